/*
 * Forwards each change of the search text to the current adapter's filter.
 */
package com.bradavik.guransmobileapp.login.agent.pendingPolicies;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

        PendingPoliciesActivity activity;

        SearchQueryListener(PendingPoliciesActivity pendingPoliciesActivity) {
            activity = pendingPoliciesActivity;
        }

        /**
         * Filters on every keystroke, and returning true marks the change as handled.
         */
        public boolean onQueryTextChange(String str) {
            // the adapter exists only once the server has returned the list
            if (activity.pendingPoliciesAdapter != null) {
                activity.pendingPoliciesAdapter.getFilter().filter(str);
            }
            return true;
        }

        /**
         * Returning false leaves submit to SearchView's default handling; the filtering has
         * already happened on each text change.
         */
        public boolean onQueryTextSubmit(String str) {
            return false;

        }
    }
