/*
 * Loads the signed-in client's payment history and shows it as a list. It reads the token and
 * client id from shared preferences as the due-payment screen does, then calls the payment-history
 * endpoint. A PaymentHistoryAdapter is built inside the callback, and this screen has no search.
 * The action bar title and up button are set in onResume, so they are applied again each time the
 * screen returns to the foreground.
 */
package com.bradavik.guransmobileapp.login.customer.paymentHistory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.ClientRequestBody;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentHistoryActivity extends AppCompatActivity {

    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();
    String token, username, password, clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_policy);

        SharedPreferences sharedPreferences = getSharedPreferences("Token", Context.MODE_PRIVATE);
        // A missing token turns into the header text "Bearer null" through string concatenation.
        token = "Bearer " + sharedPreferences.getString("token", null);

        SharedPreferences sharedPreferencesSession = getSharedPreferences("Session", Context.MODE_PRIVATE);
        username = sharedPreferencesSession.getString("username", null);
        password = sharedPreferencesSession.getString("password", null);
        clientId = sharedPreferencesSession.getString("clientId", null);
        // A local variable that is never reassigned, so the anonymous callback below can capture
        // it.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        ClientRequestBody clientRequestBody = new ClientRequestBody(clientId);
        // Sends the JSON content type, the bearer token and a body that carries only the client
        // id.
        Call<List<PaymentHistoryModel>> call = apiInterface.getPaymentHistoryByClient("application/json", token, clientRequestBody);

        // Asynchronous, so the list stays empty until the callback runs on the main thread.
        call.enqueue(new Callback<List<PaymentHistoryModel>>() {
            @Override
            public void onResponse(Call<List<PaymentHistoryModel>> call, Response<List<PaymentHistoryModel>> response) {

                List<PaymentHistoryModel> paymentHistoryModelList = response.body();

                // Null covers both an unsuccessful HTTP status and an empty body.
                if (paymentHistoryModelList != null) {

                    // The adapter is not kept in a field, because nothing else on this screen
                    // needs it.
                    recyclerView.setAdapter(new PaymentHistoryAdapter(paymentHistoryModelList, R.layout.agent_business_report_list, getApplicationContext()));

                } else
                    Toast.makeText(PaymentHistoryActivity.this, "No respone", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<List<PaymentHistoryModel>> call, Throwable t) {
                // Any transport or conversion error shows the same connection message.
                Toast.makeText(PaymentHistoryActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        getSupportActionBar().setTitle("Payment History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //add back button
        getSupportActionBar().setDisplayShowHomeEnabled(true); //show back button
    }

    @Override
    public boolean onSupportNavigateUp(){
        // The up arrow behaves like back.
        onBackPressed();
        return true;
    }
}
