/*
 * Shows the logged-in customer's profile. onCreate reads the bearer token and client id saved in
 * preferences, requests the client's details once through Retrofit, and fills five text views from
 * the reply. convertTime reformats the date of birth before it is displayed. Because the request
 * is made in onCreate, the data is fetched again only when the activity is recreated, such as
 * after rotation, and not on every resume.
 */
package com.example.guransmobileapp.login.customer.dashboard.customerProfile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.example.guransmobileapp.R;
import com.example.guransmobileapp.Rest.ApiClientHosted;
import com.example.guransmobileapp.Rest.ApiInterface;
import com.example.guransmobileapp.Rest.model.ClientRequestBody;
import com.example.guransmobileapp.login.customer.CustomerModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerProfileActivity extends AppCompatActivity {
    String username;
    String password;
    String clientId;
    String token;

    TextView tvFullName, tvPolicyNO, tvDob, tvMobileNo, tvId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_profile);

        tvFullName = (TextView) findViewById(R.id.tv_name);
        tvPolicyNO = (TextView) findViewById(R.id.tv_policy_no);
        tvDob = (TextView) findViewById(R.id.tv_dob);
        tvMobileNo = (TextView) findViewById(R.id.tv_mobile_no);
        tvId = (TextView) findViewById(R.id.tv_id);

        // If the token key is missing, the header becomes "Bearer null"; a missing clientId is
        // passed as null into the request body.
        SharedPreferences sharedpreferences = getSharedPreferences("Token", Context.MODE_PRIVATE);
        token = "Bearer " + sharedpreferences.getString("token", null);

        SharedPreferences sessionPreferences = getSharedPreferences("Session", Context.MODE_PRIVATE);
        username = sessionPreferences.getString("username", null);
        password = sessionPreferences.getString("password", null);
        clientId = sessionPreferences.getString("clientId", null);

        ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        ClientRequestBody requestBody = new ClientRequestBody(clientId);
        //Calling customer Api
        apiInterface.getClientDetails("application/json", token, requestBody).enqueue(new Callback<CustomerModel>() {

            @Override
            public void onResponse(Call<CustomerModel> call, Response<CustomerModel> response) {
                // body() is null for non-2xx replies, so those replies fall to the "No respone"
                // toast.
                CustomerModel customerModel = response.body();
                if (customerModel != null) {
                    // Success is recognised only by this exact description text, spelling
                    // included. Any other description, even in a 2xx reply, shows "Failed".
                    if (customerModel.getResponseDescription().equals("Sucess User Exists")) {
                        String firstName = customerModel.getFirstName();
                        String lastName = customerModel.getLastName();
                        String policyNumber = customerModel.getPolicyNo();
                        String dob = convertTime(customerModel.getDob());
                        String mobNo = customerModel.getMobileNo();
                        String clientId = customerModel.getClientId();
                        // The names are joined with a single space. A null part appears as the
                        // literal text null.
                        String fullName = firstName + " " + lastName;
                        tvFullName.setText(fullName);
                        tvPolicyNO.setText(policyNumber);
                        tvDob.setText(dob);
                        tvMobileNo.setText(mobNo);
                        tvId.setText(clientId);
                    } else {

                        Toast.makeText(CustomerProfileActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CustomerProfileActivity.this, "No respone", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerModel> call, Throwable t) {
                // Retrofit routes network errors and conversion exceptions here, and all of them
                // get the same connectivity message.
                Toast.makeText(CustomerProfileActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //Navigation Bar "Back to" option
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed to normal back handling, so the previous screen resumes rather than a
        // parent activity being started.
        onBackPressed();

        return true;
    }

    private String convertTime(String dateObject) {
        // With yyy, the year is parsed like yyyy, because SimpleDateFormat reads all the year
        // digits when the pattern count is not two. For example, "05/03/1990" becomes
        // "1990-03-05". Parsing is lenient by default, so "31/02/1990" rolls over to 1990-03-03
        // instead of failing, and any text after the year is ignored.
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        //dateObject is string representation of date
        try {
            date = inputFormat.parse(dateObject);
        } catch (ParseException e) {
            // The stack trace goes only to standard error. date stays null, so the raw input is
            // what the user sees.
            e.printStackTrace();
        }
        // Unparseable dates are shown as received
        if (date == null) {
            return dateObject;
        }
        return outputFormat.format(date);
    }
}
