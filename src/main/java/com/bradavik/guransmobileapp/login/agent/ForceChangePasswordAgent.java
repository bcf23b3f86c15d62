/*
 * Shows a password-change form for a logged-in agent and sends the change to the server. On each
 * button press it reads the three fields, takes the bearer token from the Token preferences and
 * the username and password from SessionAgent, checks the input, and then sends the request built
 * by passwordCall asynchronously. A response code of 100 clears the SessionAgent session and opens
 * LoginActivity, while 101 reports a wrong old password. onResume sets the action bar title and
 * the Up button, and Up behaves like Back.
 */
package com.bradavik.guransmobileapp.login.agent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.login.LoginActivity;
import com.bradavik.guransmobileapp.login.agent.dashboard.changePassword.ChangePasswordModel;
import com.bradavik.guransmobileapp.login.agent.dashboard.changePassword.ChangePasswordRequest;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForceChangePasswordAgent extends AppCompatActivity {

    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();
    EditText etOldPassword;
    EditText etNewPassword;
    EditText etConfirmPassword;
    Button btChangePassword;
    /**
     * These are refilled from preferences on every button press rather than once in onCreate.
     */
    String token,username,password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        etConfirmPassword= findViewById(R.id.et_confirm_password);
        btChangePassword = findViewById(R.id.bt_change_password);

        btChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String  oldpass = etOldPassword.getText().toString();
                String  newpass = etNewPassword.getText().toString();
                String  confirmpass = etConfirmPassword.getText().toString();

                //Token
                SharedPreferences tokenpref = getSharedPreferences("Token", Context.MODE_PRIVATE);
                // A missing token is read as null, and string concatenation turns that into the
                // text "Bearer null".
                token = "Bearer "+tokenpref.getString("token", null);

                //Session
                SharedPreferences userpref = getSharedPreferences("SessionAgent", Context.MODE_PRIVATE);
                username = userpref.getString("username",null);
                password = userpref.getString("password",null);

                // Compares the new password with the one saved in the session, not with the
                // old-password field. A null saved password never equals it, so the check is
                // passed.
                if (newpass.equals(password)) {
                    Toast.makeText(ForceChangePasswordAgent.this, "Old password and new password cannot be same", Toast.LENGTH_SHORT).show();
                } else if (newpass.equals(confirmpass)) {

                    ApiInterface apiService = ApiClientHosted.getCacheEnabledRetrofit(getApplicationContext()).create(ApiInterface.class);
                    // Sends confirmpass as the new password; in this branch it equals newpass, so
                    // either would build the same request.
                    ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(username,oldpass,
                            confirmpass);
                    // Goes through passwordCall so that a subclass can send the same request to
                    // another endpoint without copying this handler.
                    Call<ChangePasswordModel> call = passwordCall(apiService, token, changePasswordRequest);
                    // enqueue runs the request off the main thread, and on Android Retrofit
                    // delivers the callback on the main thread, so the Toast and activity calls
                    // inside run on the UI thread.
                    call.enqueue(new Callback<ChangePasswordModel>() {
                        @Override
                        public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> response) {


                            if (response.isSuccessful()) {

                                ChangePasswordModel changePasswordModel = response.body();

                                // Only codes 101 and 100 are handled; any other code, or an
                                // unsuccessful HTTP status, shows nothing and leaves the form
                                // unchanged.
                                if(changePasswordModel.getResponseCode().equals("101")){
                                    Toast.makeText(ForceChangePasswordAgent.this, "Old Password Doesn't Match", Toast.LENGTH_LONG).show();
                                }
                                else if(changePasswordModel.getResponseCode().equals("100")){

                                    Toast.makeText(ForceChangePasswordAgent.this, "Password Changed Successfully. Please login again", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(ForceChangePasswordAgent.this, LoginActivity.class);
                                    SharedPreferences preferences = getSharedPreferences("SessionAgent", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    // Removes every SessionAgent key, including the saved username
                                    // and password, so LoginActivity starts with no stored
                                    // session; apply writes to disk in the background.
                                    editor.clear();
                                    editor.apply();
                                    ForceChangePasswordAgent.this.finish();
                                    startActivity(intent);

                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
                            // Retrofit calls this whenever no usable response arrived, whether
                            // from a network error or a body that could not be read, and each such
                            // case shows this same message.
                            Toast.makeText(ForceChangePasswordAgent.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();

                        }
                    });

                } else {
                    Toast.makeText(ForceChangePasswordAgent.this, "New password and confirm password is not same", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /** The server call that changes the password; the dashboard menu's ChangePassword makes its own. */
    protected Call<ChangePasswordModel> passwordCall(ApiInterface apiService, String token, ChangePasswordRequest changePasswordRequest) {
        return apiService.forcechangepasswordagent("application/json", token, changePasswordRequest);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Relies on the activity theme providing an action bar; without one, getSupportActionBar
        // returns null.
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    @Override
    public boolean onSupportNavigateUp(){
        // Returns to the previous screen and ends this activity, as the Back button would.
        onBackPressed();
        return true;
    }

}
