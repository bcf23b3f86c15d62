/*
 * Shows the signed-in customer's profile. onCreate reads the bearer token and clientId from shared
 * preferences and posts the clientId to the client-details API through Retrofit. On a matching
 * reply it fills five text views with the name, policy number, converted birth date, mobile number
 * and client id. Any other outcome only shows a toast, and onResume sets the action bar title and
 * up arrow.
 */
package com.bradavik.guransmobileapp.login.customer.dashboard.customerProfile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.ClientRequestBody;
import com.bradavik.guransmobileapp.login.customer.CustomerModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerProfileActivity extends AppCompatActivity {

    TextView tvFullName, tvPolicyNO, tvDob, tvMobileNo, tvId;
    /**
     * These are read once in onCreate from the Token and Session preferences.
     */
    String token, username, password, clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_profile);

        tvFullName = findViewById(R.id.tv_name);
        tvPolicyNO = findViewById(R.id.tv_policy_no);
        tvDob = findViewById(R.id.tv_dob);
        tvMobileNo = findViewById(R.id.tv_mobile_no);
        tvId = findViewById(R.id.tv_id);

        SharedPreferences tokenPrefs = this.getSharedPreferences("Token", Context.MODE_PRIVATE);
        token = "Bearer " + tokenPrefs.getString("token", null);

        SharedPreferences sharedPrefs = this.getSharedPreferences("Session", Context.MODE_PRIVATE);
        username = sharedPrefs.getString("username", null);
        password = sharedPrefs.getString("password", null);
        clientId = sharedPrefs.getString("clientId", null);

        // The request is sent as soon as the screen is created, so the views stay empty until the
        // asynchronous reply arrives.
        ApiInterface apiService = ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        ClientRequestBody body = new ClientRequestBody(clientId);
        Call<CustomerModel> call = apiService.getClientDetails("application/json", token, body);
        call.enqueue(new Callback<CustomerModel>() {
            @Override
            public void onResponse(Call<CustomerModel> call, Response<CustomerModel> response) {
                // Retrofit returns a null body for non-2xx responses, so HTTP errors land in the
                // "No respone" branch below.
                CustomerModel model = response.body();
                if (model != null) {
                    // The match is exact and case-sensitive against the spelling "Sucess User
                    // Exists". Any other description shows "Failed".
                    if (model.getResponseDescription().equals("Sucess User Exists")) {

                        String firstname = model.getFirstName();
                        String lastname = model.getLastName();
                        String policyNo = model.getPolicyNo();
                        String dob = convertTime(model.getDob());
                        String mobileNo = model.getMobileNo();
                        String userid = model.getClientId();

                        // First and last name are joined with a single space; for example, "A" and
                        // "B" give "A B".
                        String fullname = firstname + " " + lastname;

                        tvFullName.setText(fullname);
                        tvPolicyNO.setText(policyNo);
                        tvDob.setText(dob);
                        tvMobileNo.setText(mobileNo);
                        tvId.setText(userid);
                    } else {
                        Toast.makeText(CustomerProfileActivity.this, "Failed", Toast.LENGTH_SHORT).show();

                    }

                } else {
                    Toast.makeText(CustomerProfileActivity.this, "No respone", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<CustomerModel> call, Throwable t) {
                // This is also shown when Retrofit cannot convert the reply, not only on network
                // errors.
                Toast.makeText(CustomerProfileActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The up arrow delegates to back, so it closes this screen. Returning true marks the event as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Reorders a day/month/year string into year-month-day. For example, "05/03/1990" is parsed
     * with the pattern dd/MM/yyy, and the Date is then formatted by a second formatter as
     * "1990-03-05".
     */
    private String convertTime(String date) {
        SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yyy");
        Date d = null;
        try {
            d = spf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        spf = new SimpleDateFormat("yyyy-MM-dd");
        date = spf.format(d);
        return date;
    }


}
