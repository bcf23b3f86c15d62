package com.bradavik.guransmobileapp.login.agent.dashboard.changePassword;

import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.login.agent.ForceChangePasswordAgent;

import retrofit2.Call;

/**
 * The agent's change of password from the dashboard menu: the forced change's screen and checks,
 * calling changepasswordagent. On success the session is cleared and the agent logs in again with
 * the new password.
 */
public class ChangePassword extends ForceChangePasswordAgent {

    @Override
    protected Call<ChangePasswordModel> passwordCall(ApiInterface apiService, String token, ChangePasswordRequest changePasswordRequest) {
        return apiService.changepasswordagent("application/json", token, changePasswordRequest);
    }
}
