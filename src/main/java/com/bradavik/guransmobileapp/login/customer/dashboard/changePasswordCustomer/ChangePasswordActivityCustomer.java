/*
 * Lets a signed-in customer change their password. On each button press it reads the three typed
 * fields, loads the bearer token from the Token preferences and the session values from Session,
 * checks the input locally, and then posts a change request through Retrofit. The asynchronous
 * reply decides the outcome. Code "1" clears the Session preferences, closes this screen and opens
 * the login screen, while code "0" and transport errors only show a toast. onResume and
 * onSupportNavigateUp set the action bar title and make its up arrow act as back.
 */
package com.bradavik.guransmobileapp.login.customer.dashboard.changePasswordCustomer;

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
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivityCustomer extends AppCompatActivity {
    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();

    EditText etOldPassword, etNewPassword, etConfirmPassword;
    Button btChangePassword;
    /**
     * These fields are reloaded from shared preferences on every click, so values saved elsewhere
     * since the screen opened are used.
     */
    String token, username, password, clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        etOldPassword = findViewById(R.id.et_old_password);
        etNewPassword = findViewById(R.id.et_new_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        btChangePassword = findViewById(R.id.bt_change_password);
        btChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPassword = etOldPassword.getText().toString();
                String newPassword = etNewPassword.getText().toString();
                String confirmPassword = etConfirmPassword.getText().toString();

                SharedPreferences tokenPrefs = ChangePasswordActivityCustomer.this.getSharedPreferences("Token", Context.MODE_PRIVATE);
                // The stored token is prefixed with the Bearer scheme before it is passed to the
                // API call.
                token = "Bearer " + tokenPrefs.getString("token", null);

                SharedPreferences sharedPrefs = ChangePasswordActivityCustomer.this.getSharedPreferences("Session", Context.MODE_PRIVATE);
                username = sharedPrefs.getString("username", null);
                password = sharedPrefs.getString("password", null);
                clientId = sharedPrefs.getString("clientId", null);


                // The new password is checked against the password kept in the Session
                // preferences, not against the typed old password. If they match, no request is
                // sent.
                if (newPassword.equals(password)){
                    Toast.makeText(ChangePasswordActivityCustomer.this, "Old password and new password cannot be same", Toast.LENGTH_SHORT).show();

                }else {
                    // The request is made only when the new and confirmation fields match exactly.
                    // The comparison is case-sensitive, and two empty fields count as matching.
                    if (newPassword.equals(confirmPassword)) {

                        // A Retrofit service is created from the cache-enabled client on each
                        // press, and nothing is reused between presses.
                        ApiInterface apiService = ApiClientHosted.getCacheEnabledRetrofit(getApplicationContext()).create(ApiInterface.class);
                        // confirmPassword is sent as the new password. At this point it equals
                        // newPassword, so either one would give the same request.
                        ChangePasswordRequestCustomer requestCustomer = new ChangePasswordRequestCustomer(clientId, oldPassword, confirmPassword);
                        Call<ChangePasswordModelCustomer> call = apiService.changepasswordclient("application/json", token, requestCustomer);
                        call.enqueue(new Callback<ChangePasswordModelCustomer>() {
                            @Override
                            public void onResponse(Call<ChangePasswordModelCustomer> call, Response<ChangePasswordModelCustomer> response) {
                                // Retrofit delivers these callbacks on the Android main thread, so
                                // toasts and activity calls can be made directly here.
                                if (response.isSuccessful()) {
                                    ChangePasswordModelCustomer model = response.body();
                                    String responsedcode = model.getResponseCode();

                                    // The server's responseCode decides the result: "0" is shown
                                    // as a wrong old password and "1" as success. Any other code
                                    // leaves the screen as it is, with no message.
                                    if (responsedcode.equals("0")){
                                        Toast.makeText(ChangePasswordActivityCustomer.this, "Old Password Doesn't Match", Toast.LENGTH_LONG).show();
                                    }else if (responsedcode.equals("1")){
                                        Toast.makeText(ChangePasswordActivityCustomer.this, "Password Changed Successfully. Please login again", Toast.LENGTH_LONG).show();
                                        Intent intent = new Intent(ChangePasswordActivityCustomer.this, LoginActivity.class);

                                        SharedPreferences preferences = getSharedPreferences("Session", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        // Clearing removes every Session key, including the
                                        // username, password and clientId read above, so the user
                                        // must log in again. apply writes the change in the
                                        // background.
                                        editor.clear();
                                        editor.apply();
                                        finish();
                                        startActivity(intent);


                                    }
                                } else {
                                    // Reached for any non-2xx HTTP status.
                                    Toast.makeText(ChangePasswordActivityCustomer.this, "No respone", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ChangePasswordModelCustomer> call, Throwable t) {
                                // Retrofit calls this on network errors and also when the reply
                                // can't be converted. Both cases show the same connection message.
                                Toast.makeText(ChangePasswordActivityCustomer.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
                            }
                        });
                    }else {
                        Toast.makeText(ChangePasswordActivityCustomer.this, "New password and confirm password is not same", Toast.LENGTH_LONG).show();
                    }

                }

            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Makes the action bar's up arrow behave like the back button. Returning true marks the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
