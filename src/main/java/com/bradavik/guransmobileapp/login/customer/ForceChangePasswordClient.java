/*
 * Lets a customer replace their password. Each button tap reads the three input fields, takes the
 * stored bearer token from the Token preferences and the saved username and password from the
 * Session preferences, then checks the new password against both the saved one and the
 * confirmation. Only when both checks pass is a request sent asynchronously through Retrofit. A
 * reply with code 100 wipes the Session preferences and sends the user to LoginActivity, while
 * code 101 reports a wrong old password.
 */
package com.bradavik.guransmobileapp.login.customer;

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
import com.bradavik.guransmobileapp.login.customer.dashboard.changePasswordCustomer.ChangePasswordModelCustomer;
import com.bradavik.guransmobileapp.login.customer.dashboard.changePasswordCustomer.ForceChangePasswordRequestCustomer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForceChangePasswordClient extends AppCompatActivity {

    /**
     * The input fields and button are looked up once in onCreate and read on every tap.
     */
    EditText etOldPassword, etNewPassword, etConfirmPassword;
    Button btChangePassword;
private static final String TAG = CustomerPolicyActivity.class.getSimpleName();

/**
 * Reloaded from the preferences on each tap, so they hold whatever is stored at that moment.
 */
String token,username,password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        etOldPassword=findViewById(R.id.et_old_password);
        etNewPassword=findViewById(R.id.et_new_password);
        etConfirmPassword=findViewById(R.id.et_confirm_password);
        btChangePassword=findViewById(R.id.bt_change_password);

        btChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String oldPassword=etOldPassword.getText().toString();
                final String newPassword=etNewPassword.getText().toString();
                final String confirmPassword=etConfirmPassword.getText().toString();


                SharedPreferences sharedPreferences = getSharedPreferences("Token", MODE_PRIVATE);
                token = sharedPreferences.getString("token", null);
                // With no stored token, getString returns null and the header text becomes "Bearer
                // null".
                token = "Bearer " + token;
                SharedPreferences sessionPreferences = getSharedPreferences("Session", MODE_PRIVATE);
                username = sessionPreferences.getString("username", null);
                password = sessionPreferences.getString("password", null);


                // Compares against the password saved in Session, not the typed old password; a
                // null saved password never equals the input, so this check then passes.
                if(newPassword.equals(password)){

                    Toast.makeText(ForceChangePasswordClient.this,"Old password and new password cannot be same",Toast.LENGTH_SHORT).show();

                }
               else if(newPassword.equals(confirmPassword)){

                    final ApiInterface apiService =  ApiClientHosted.getCacheEnabledRetrofit(getApplicationContext()).create(ApiInterface.class);

                    // At this point confirmPassword equals newPassword, so it carries the new
                    // password alongside the typed old one.
                    ForceChangePasswordRequestCustomer forceChangePasswordRequestCustomer=new ForceChangePasswordRequestCustomer(username,oldPassword,confirmPassword);
                    Call<ChangePasswordModelCustomer> call = apiService.forcechangepasswordclient("application/json",token,forceChangePasswordRequestCustomer);
                    // enqueue returns at once; Retrofit delivers the callback on the Android main
                    // thread, which lets it show toasts directly.
                    call.enqueue(new Callback<ChangePasswordModelCustomer>() {
                        @Override
                        public void onResponse(Call<ChangePasswordModelCustomer>call, Response<ChangePasswordModelCustomer> response) {

                            // Non-2xx replies, and codes other than 100 and 101, end here without
                            // any message to the user.
                            if(response.isSuccessful()){
                                ChangePasswordModelCustomer model=response.body();

                                if(model.getResponseCode().equals("101")){

                                    Toast.makeText(ForceChangePasswordClient.this,"Old Password Doesn't Match", Toast.LENGTH_LONG).show();
                                }
                                else if(model.getResponseCode().equals("100")){

                                    Toast.makeText(ForceChangePasswordClient.this,"Password Changed Successfully. Please login again", Toast.LENGTH_LONG).show();

                                    // clear removes every key in Session, including username and
                                    // password, and leaves the Token preferences untouched; apply
                                    // writes in the background.
                                    SharedPreferences.Editor editor = getSharedPreferences("Session", MODE_PRIVATE).edit();
                                    editor.clear();

                                    editor.apply();
                                    // Finishing before LoginActivity starts removes this screen
                                    // from the back stack, so pressing back on the login screen
                                    // does not return here.
                                    finish();
                                    Intent intent = new Intent(ForceChangePasswordClient.this, LoginActivity.class);
                                    startActivity(intent);

                                }

                            }}

                        @Override
                        public void onFailure(Call<ChangePasswordModelCustomer>call, Throwable t) {
                            // Retrofit calls onFailure for any error without an HTTP reply,
                            // including a failed conversion of the body, yet the message always
                            // names the connection.
                            Toast.makeText(ForceChangePasswordClient.this,"You are not connected to Internet", Toast.LENGTH_LONG).show();
                        }
                    });

                }
                else
                    Toast.makeText(ForceChangePasswordClient.this,"New password and confirm password is not same",Toast.LENGTH_LONG).show();

            }// for onClick
        }); //for click listener
    }

    public void onResume(){
        super.onResume();
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The up arrow enabled in onResume acts as back; returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


}
