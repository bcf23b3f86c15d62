/*
 * Lists the signed-in client's payment history. It reads the token and client id from the same
 * shared preferences as the due payment screen, posts the client id, and in the asynchronous
 * callback sets a PaymentHistoryAdapter on the RecyclerView. It reuses the client policy screen
 * layout and the agent business report row layout. The action bar title and up arrow are set in
 * onResume, and up navigation acts as back.
 */
package com.example.guransmobileapp.login.customer.paymentHistory;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.example.guransmobileapp.R;
import com.example.guransmobileapp.Rest.ApiClientHosted;
import com.example.guransmobileapp.Rest.ApiInterface;
import com.example.guransmobileapp.Rest.model.ClientRequestBody;
import com.example.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistoryActivity extends AppCompatActivity {

    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();

    String username,clientId, password, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Only recycler_view is looked up from this shared layout.
        setContentView(R.layout.activity_client_policy);


        SharedPreferences sptoken = getSharedPreferences("Token", MODE_PRIVATE);
        String tokenString = sptoken.getString("token", null);

        // The stored token is sent with the bearer scheme, for example "abc" becomes "Bearer abc".
        token = "Bearer " + tokenString;

        //Session Storage : contains username and password
        SharedPreferences sharedpreferences = getSharedPreferences("Session", MODE_PRIVATE);
        username = sharedpreferences.getString("username", null);
        password = sharedpreferences.getString("password", null);
        // The client id becomes the request body that selects whose payments come back.
        clientId = sharedpreferences.getString("clientId", null);


        // Declared final so that the anonymous callback below can set the adapter on it.
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PaymentHistoryActivity.this);
        recyclerView.setLayoutManager(layoutManager);


        ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(PaymentHistoryActivity.this).create(ApiInterface.class);

        ClientRequestBody clientRequestBody = new ClientRequestBody(clientId);

        // The content type, the authorization header and the client id body are passed the same
        // way as for the policies call.
        Call<List<PaymentHistoryModel>> call = apiInterface.getPaymentHistoryByClient("application/json", token,clientRequestBody);
        call.enqueue(new Callback<List<PaymentHistoryModel>>() {
            @Override
            public void onResponse(Call<List<PaymentHistoryModel>> call, Response<List<PaymentHistoryModel>> response) {
                List<PaymentHistoryModel> paymentHistoryModels = response.body();
                // A non-success HTTP status gives a null body and ends in the toast below, not in
                // onFailure.
                if(paymentHistoryModels != null){
                    // The adapter is not stored in a field, because this screen has no search or
                    // filter.
                    recyclerView.setAdapter(new PaymentHistoryAdapter(paymentHistoryModels,R.layout.agent_business_report_list,getApplicationContext()));
                }else{
                    Toast.makeText(PaymentHistoryActivity.this, "No respone", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<PaymentHistoryModel>> call, Throwable t) {
                // Reached when no HTTP response arrives or the body cannot be converted; each such
                // failure shows this message.
                Toast.makeText(PaymentHistoryActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs every time the activity comes to the foreground, so the title and up arrow are set
        // again after each return.
        getSupportActionBar().setTitle("Payment History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back and returns to the previous screen.
        onBackPressed();
        return true;
    }


}
