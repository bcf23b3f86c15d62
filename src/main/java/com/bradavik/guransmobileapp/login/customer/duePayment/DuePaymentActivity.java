/*
 * Shows the signed-in client's policies as a searchable list with premium, late fee and next due
 * date. onCreate reads the bearer token and client id from shared preferences and posts the client
 * id to the policy endpoint without blocking. A non-null response body becomes a
 * DuePaymentAdapter, which the Retrofit callback installs on the recycler view. The search field
 * in the options menu sends each text change to that adapter's filter. Typing has no effect until
 * the response has arrived, because the adapter field stays null until then.
 */
package com.bradavik.guransmobileapp.login.customer.duePayment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.ClientRequestBody;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuePaymentActivity extends AppCompatActivity {

    private static final String TAG = DuePaymentActivity.class.getSimpleName();
    RecyclerView recyclerView;
    /**
     * Set only by the response callback and read by the search listener, so it links the two and
     * is null until a non-null body arrives.
     */
    DuePaymentAdapter duePaymentAdapter;
    String token, username, password, clientId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar();
        setContentView(R.layout.activity_client_policy);
        getSupportActionBar().setTitle("Due Payment");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //add back button
        getSupportActionBar().setDisplayShowHomeEnabled(true); //show back button

        // With no stored token, getString returns null and the concatenation yields the text
        // "Bearer null".
        SharedPreferences sharedPreferences = getSharedPreferences("Token", Context.MODE_PRIVATE);
        token = "Bearer " + sharedPreferences.getString("token", null);

        SharedPreferences sharedPreferencesSession = getSharedPreferences("Session", Context.MODE_PRIVATE);
        username = sharedPreferencesSession.getString("username", null);
        password = sharedPreferencesSession.getString("password", null);
        // Of the session values, only clientId is sent with the request.
        clientId = sharedPreferencesSession.getString("clientId", null);
        recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        ClientRequestBody clientRequestBody = new ClientRequestBody(clientId);
        // Sends the JSON content type, the bearer token and a body that carries only the client
        // id.
        Call<List<CustomerPolicyModel>> call = apiInterface.getPolicesByClient("application/json", token, clientRequestBody);

        // enqueue returns at once, so onCreate finishes with an empty list. Retrofit delivers the
        // callback on the main thread, which makes touching views there allowed.
        call.enqueue(new Callback<List<CustomerPolicyModel>>() {
            @Override
            public void onResponse(Call<List<CustomerPolicyModel>> call, Response<List<CustomerPolicyModel>> response) {
                List<CustomerPolicyModel> policyResponse = response.body();

                // Retrofit leaves body() null for an unsuccessful HTTP status as well as for an
                // empty body, so both cases show the toast.
                if (policyResponse != null) {
                    // The row layout is shared with other report lists, which is why the adapter
                    // sets its own caption text on each row.
                    duePaymentAdapter = new DuePaymentAdapter(policyResponse, R.layout.agent_business_report_list, getApplicationContext());
                    recyclerView.setAdapter(duePaymentAdapter);
                } else
                    Toast.makeText(DuePaymentActivity.this, "No respone", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<List<CustomerPolicyModel>> call, Throwable t) {
                // onFailure covers transport and conversion errors alike, but the message always
                // blames the connection.
                Toast.makeText(DuePaymentActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();

            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search);

        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }


        // A new listener is attached each time the menu is created. It closes over the activity,
        // so it reads whatever adapter exists at the moment the text changes.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering is
                // driven only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter only exists once the policies have been loaded
                if (duePaymentAdapter != null) {
                    duePaymentAdapter.getFilter().filter(newText);
                }
                // The change is reported as handled even when no adapter exists yet.
                return true;
            }
        });



        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // A click on the search item is consumed here and not passed on to the superclass.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * On API 23 and above it sets the light-status-bar flag, so the system draws dark icons, and
     * paints the status bar white. Below API 23 it does nothing.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public boolean onSupportNavigateUp(){
        // The up arrow in the action bar behaves exactly like the back button.
        onBackPressed();
        return true;
    }
}
