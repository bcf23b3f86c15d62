/*
 * Lets a logged-in customer change their password. A button click reads the three text fields and
 * the stored token and session values, checks them locally, and only then sends a change-password
 * request through Retrofit. The response code in the reply decides the outcome. On success the
 * whole Session preferences file is cleared and the user is sent back to the login screen, so they
 * must sign in again with the new password. Every failure is reported only through a toast, and
 * the screen's Up button behaves like Back.
 */
package com.example.guransmobileapp.login.customer.dashboard.changePasswordCustomer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.guransmobileapp.R;
import com.example.guransmobileapp.Rest.ApiClientHosted;
import com.example.guransmobileapp.Rest.ApiInterface;
import com.example.guransmobileapp.login.LoginActivity;
import com.example.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivityCustomer extends AppCompatActivity {
    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();

    EditText etOldPassword;
    EditText etNewPassword;
    EditText etConfirmPassword;
    Button btChangePassword;
    String username;
    String password;
    String clientId;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        etOldPassword = (EditText) findViewById(R.id.et_old_password);
        etNewPassword = (EditText) findViewById(R.id.et_new_password);
        etConfirmPassword = (EditText) findViewById(R.id.et_confirm_password);
        btChangePassword = (Button) findViewById(R.id.bt_change_password);

        btChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPassword = etOldPassword.getText().toString();
                String newPassword = etNewPassword.getText().toString();
                String confirmPassword = etConfirmPassword.getText().toString();

                // The token and session values are read again on every click rather than once in
                // onCreate, so each request uses whatever the preferences hold at that moment. If
                // the token key is missing, the header text becomes "Bearer null".
                SharedPreferences sharedpreferences = getSharedPreferences("Token", Context.MODE_PRIVATE);
                token = "Bearer " + sharedpreferences.getString("token", null);

                SharedPreferences sessionPreferences = getSharedPreferences("Session", Context.MODE_PRIVATE);
                username = sessionPreferences.getString("username", null);
                password = sessionPreferences.getString("password", null);
                clientId = sessionPreferences.getString("clientId", null);

                // The new password is compared with the password saved in the session, not with
                // the typed old password. For example, if the session holds abc and the user types
                // abc as the new password, no request is sent. Otherwise the new and confirm
                // fields must match exactly, case-sensitively, before any network call is made.
                if (newPassword.equals(password)) {
                    Toast.makeText(ChangePasswordActivityCustomer.this, "Old password and new password cannot be same", Toast.LENGTH_SHORT).show();
                } else if (newPassword.equals(confirmPassword)) {
                    ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(getApplicationContext()).create(ApiInterface.class);
                    // confirmPassword is passed as the new password. In this branch it equals
                    // newPassword, so either value sends the same text.
                    ChangePasswordRequestCustomer requestBody = new ChangePasswordRequestCustomer(clientId, oldPassword, confirmPassword);
                    //Calling changePassword
                    apiInterface.changepasswordclient("application/json", token, requestBody).enqueue(new Callback<ChangePasswordModelCustomer>() {

                        @Override
                        public void onResponse(Call<ChangePasswordModelCustomer> call, Response<ChangePasswordModelCustomer> response) {
                            // Only a 2xx reply reaches the response-code checks; any other HTTP
                            // status shows the "No respone" toast.
                            if (response.isSuccessful()) {
                                ChangePasswordModelCustomer model = response.body();
                                // Code "0" is shown as a rejected old password and "1" as success.
                                // Any other code shows nothing and leaves the screen open.
                                if (model.getResponseCode().equals("0")) {
                                    Toast.makeText(ChangePasswordActivityCustomer.this, "Old Password Doesn't Match", Toast.LENGTH_LONG).show();
                                } else if (model.getResponseCode().equals("1")) {
                                    Toast.makeText(ChangePasswordActivityCustomer.this, "Password Changed Successfully. Please login again", Toast.LENGTH_LONG).show();
                                    Intent intent = new Intent(ChangePasswordActivityCustomer.this, LoginActivity.class);
                                    SharedPreferences pref = getSharedPreferences("Session", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = pref.edit();
                                    // Clearing removes every key in Session, including username,
                                    // password and clientId, while the Token file is left
                                    // untouched. apply() writes to disk in the background, but the
                                    // keys are gone from the in-memory preferences at once.
                                    editor.clear();
                                    editor.apply();
                                    // Finishing removes this screen from the back stack, so
                                    // pressing Back on the login screen does not return here.
                                    ChangePasswordActivityCustomer.this.finish();
                                    startActivity(intent);
                                }
                            } else {
                                Toast.makeText(ChangePasswordActivityCustomer.this, "No respone", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ChangePasswordModelCustomer> call, Throwable t) {
                            // Retrofit calls this for network errors and for exceptions while
                            // building the request or converting the reply. Each of these cases
                            // shows the same connectivity message.
                            Toast.makeText(ChangePasswordActivityCustomer.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast.makeText(ChangePasswordActivityCustomer.this, "New password and confirm password is not same", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // The action bar is set up on every resume: the title is applied again and the Up arrow is
        // shown, which onSupportNavigateUp handles.
        super.onResume();
        //Navigation Bar "Back to" option
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed to normal back handling, so the previous screen resumes instead of a parent
        // activity being launched. Returning true marks the event as handled.
        onBackPressed();

        return true;
    }
}
