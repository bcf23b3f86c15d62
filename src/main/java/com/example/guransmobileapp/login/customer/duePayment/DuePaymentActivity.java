/*
 * Shows the signed-in client's policies in a list that can be searched. On creation it reads a
 * bearer token and a client id from private shared preferences and posts the client id through a
 * Retrofit client with caching enabled. The asynchronous callback wraps the returned list in a
 * DuePaymentAdapter and attaches it to the RecyclerView. The search field in the options menu
 * sends each text change to that adapter's filter, so a search only has an effect once a
 * successful response has set duePaymentAdapter. The up arrow behaves like the back button.
 */
package com.example.guransmobileapp.login.customer.duePayment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.example.guransmobileapp.R;
import com.example.guransmobileapp.Rest.ApiClientHosted;
import com.example.guransmobileapp.Rest.ApiInterface;
import com.example.guransmobileapp.Rest.model.ClientRequestBody;
import com.example.guransmobileapp.login.customer.customerPolicies.CustomerPolicyModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuePaymentActivity extends AppCompatActivity {

    private static final String TAG = DuePaymentActivity.class.getSimpleName();
    /**
     * Stays null until the policy call returns a non-null body, which is why the search listener
     * checks it before filtering.
     */
    DuePaymentAdapter duePaymentAdapter;
    RecyclerView recyclerView;

    String username,clientId, password, token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar();


        setContentView(R.layout.activity_client_policy);

        getSupportActionBar().setTitle("Due Payment");
        // Shows the up arrow; tapping it calls onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // Private mode, so the stored token and session are visible only to this app.
        SharedPreferences sptoken = getSharedPreferences("Token", MODE_PRIVATE);
        String tokenString = sptoken.getString("token", null);

        // The header value takes the bearer scheme form, so a stored token "abc" is sent as
        // "Bearer abc".
        token = "Bearer " + tokenString;

        //Session Storage : contains username and password
        SharedPreferences sharedpreferences = getSharedPreferences("Session", MODE_PRIVATE);
        username = sharedpreferences.getString("username", null);
        password = sharedpreferences.getString("password", null);
        // The client id is the only one of these values that goes into the request below, and it
        // decides whose policies the server returns.
        clientId = sharedpreferences.getString("clientId", null);


        recyclerView = findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(DuePaymentActivity.this);
        recyclerView.setLayoutManager(layoutManager);


        // Built with this activity as its context; every request in this screen goes through this
        // interface.
        ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(DuePaymentActivity.this).create(ApiInterface.class);

        ClientRequestBody clientRequestBody = new ClientRequestBody(clientId);
        // The arguments are the content-type header, the authorization header and a JSON body
        // carrying the client id.
        Call<List<CustomerPolicyModel>> call = apiInterface.getPolicesByClient("application/json", token,clientRequestBody);

        // enqueue sends the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so views and toasts can be touched directly inside them.
        call.enqueue(new Callback<List<CustomerPolicyModel>>() {
            @Override
            public void onResponse(Call<List<CustomerPolicyModel>> call, Response<List<CustomerPolicyModel>> response) {
                List<CustomerPolicyModel> customerPolicyModels = response.body();
                // body() is null for a non-success HTTP status, such as a rejected token, so that
                // case ends here with a toast rather than in onFailure.
                if (customerPolicyModels != null) {
                    // Reuses the row layout of the agent business report list; the adapter fills
                    // its views and filters over this list.
                    duePaymentAdapter = new DuePaymentAdapter(customerPolicyModels, R.layout.agent_business_report_list, getApplicationContext());
                    recyclerView.setAdapter(duePaymentAdapter);
                } else {
                    Toast.makeText(DuePaymentActivity.this, "No respone", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<List<CustomerPolicyModel>> call, Throwable t) {
                // Retrofit calls this when no HTTP response is obtained or the body cannot be
                // converted; every such failure shows this same message.
                Toast.makeText(DuePaymentActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);


        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves a submit to the SearchView's default handling, because
                // the filtering already runs on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter only exists once the policies have been loaded
                if (duePaymentAdapter != null) {
                    duePaymentAdapter.getFilter().filter(newText);
                }
                // Returning true marks the text change as handled by this listener.
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_search:
                // The search item opens its own action view, so here the click is only consumed.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * From API 23 on, the light-status-bar flag draws the status bar icons dark so they stay
     * visible on the white bar colour; older versions are left unchanged.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            this.getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow returns to whatever screen was there before, just as the back button does.
        onBackPressed();
        return true;
    }


}
