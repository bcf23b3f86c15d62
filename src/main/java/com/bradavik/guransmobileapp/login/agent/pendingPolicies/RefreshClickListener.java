/*
 * Handles taps on the search button of PendingPoliciesActivity by sending the pending-policies
 * request again with the activity's stored token and credentials. The response goes to
 * RefreshResponseCallback, which replaces the list's adapter.
 */
package com.bradavik.guransmobileapp.login.agent.pendingPolicies;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.AgentRequestBody;

import java.util.List;

import retrofit2.Call;

class RefreshClickListener implements View.OnClickListener {
    PendingPoliciesActivity activity;

        RefreshClickListener(PendingPoliciesActivity pendingPoliciesActivity) {
            activity = pendingPoliciesActivity;
        }

        @Override
        public void onClick(View v) {
            // Looks the list up again and gives it a new LinearLayoutManager, replacing the one
            // set in onCreate.
            activity.recyclerView = activity.findViewById(R.id.recycler_view);
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(activity).create(ApiInterface.class);

            // The request body holds only the stored username and password, the same as in
            // onCreate.
            AgentRequestBody agentRequestBody = new AgentRequestBody(activity.username, activity.password);
            Call<List<PendingPolicyModel>> call = apiInterface.getRenewalPendingPoliciesAgent("application/json", activity.token, agentRequestBody);
            // Passing this listener lets the callback reach the activity through it.
            call.enqueue(new RefreshResponseCallback(this));
        }
    }
