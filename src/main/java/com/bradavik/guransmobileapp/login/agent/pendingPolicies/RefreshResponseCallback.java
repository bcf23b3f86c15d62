/*
 * Receives the result of a refresh request and either installs a new PendingPoliciesAdapter on the
 * activity's list or shows a short message. The activity is reached through the owning
 * RefreshClickListener.
 */
package com.bradavik.guransmobileapp.login.agent.pendingPolicies;

import android.widget.Toast;

import com.bradavik.guransmobileapp.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RefreshResponseCallback implements Callback<List<PendingPolicyModel>> {
        RefreshClickListener owner;

        RefreshResponseCallback(RefreshClickListener refreshClickListener) {
            owner = refreshClickListener;
        }

        @Override
        public void onResponse(Call<List<PendingPolicyModel>> call, Response<List<PendingPolicyModel>> response) {
            final List<PendingPolicyModel> agentPolicies = response.body();
            if (agentPolicies != null) {
                // The new adapter replaces the activity's field, so later search text filters this
                // list; it starts unfiltered even if a query is still typed in.
                owner.activity.pendingPoliciesAdapter = new PendingPoliciesAdapter(agentPolicies, R.layout.agent_business_report_list, owner.activity.getApplicationContext());

                owner.activity.recyclerView.setAdapter(owner.activity.pendingPoliciesAdapter);


            } else {
                Toast.makeText(owner.activity, "No response", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<List<PendingPolicyModel>> call, Throwable t) {

            Toast.makeText(owner.activity, "You are not connected to Internet", Toast.LENGTH_LONG).show();
        }
    }
