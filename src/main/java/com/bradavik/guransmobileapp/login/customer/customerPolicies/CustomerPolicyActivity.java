/*
 * Shows the signed-in client's policies in a searchable list. onCreate reads a bearer token from
 * the "Token" preferences and the clientId from the "Session" preferences, wraps the clientId in a
 * ClientRequestBody and sends it asynchronously through ApiInterface. The response callback then
 * builds a CustomerPolicyAdapter over the returned list and attaches it to the RecyclerView. Text
 * typed into the action-bar SearchView goes to that adapter's filter, so searching has an effect
 * only after the response has arrived. The Up arrow acts as Back.
 */
package com.bradavik.guransmobileapp.login.customer.customerPolicies;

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

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerPolicyActivity extends AppCompatActivity {

    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();
    RecyclerView recyclerView;
    String token;
    String username;
    String password;
    String clientId;
    /**
     * Null until onResponse receives a body; the callback writes it and the search listener reads
     * it, both on the main thread.
     */
    CustomerPolicyAdapter customerPolicyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar();

        setContentView(R.layout.activity_client_policy);


        // These calls assume the activity theme provides an action bar, since
        // getSupportActionBar() returns null when it does not.
        getSupportActionBar().setTitle("Policies");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // If no token is stored, string concatenation makes the header the literal "Bearer null".
        SharedPreferences sharedPreferences = getSharedPreferences("Token", MODE_PRIVATE);
        token = "Bearer " + sharedPreferences.getString("token", null);


        //get current session
        SharedPreferences sharedPreferencesSession = getSharedPreferences("Session", MODE_PRIVATE);
        // Keys that were never stored come back as null; a missing clientId is passed on to
        // ClientRequestBody as null.
        username = sharedPreferencesSession.getString("username", null);
        password = sharedPreferencesSession.getString("password", null);
        clientId=sharedPreferencesSession.getString("clientId",null);


        // findViewById finds the list only after setContentView above has inflated the layout, so
        // this order must stay.
        recyclerView = findViewById(R.id.recycler_view);


        // Without a layout manager the RecyclerView lays out no rows; this one stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        ClientRequestBody customerRequest = new ClientRequestBody(clientId);
        // Building the Call sends nothing; the request goes out only when enqueue is called below.
        Call<List<CustomerPolicyModel>> polices = apiInterface.getPolicesByClient("application/json", token, customerRequest);

        // enqueue runs the request on a background thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they may touch views and show toasts.
        polices.enqueue(new Callback<List<CustomerPolicyModel>>() {
            @Override
            public void onResponse(Call<List<CustomerPolicyModel>> call, Response<List<CustomerPolicyModel>> response) {
                // body() is null for a non-2xx response or an empty body, and both cases take the
                // toast branch.
                List<CustomerPolicyModel> customerPolicyModels = response.body();
                if (customerPolicyModels != null) {
                    // The adapter is given the application context and the
                    // agent_business_report_list row layout; each successful response replaces any
                    // earlier adapter.
                    customerPolicyAdapter = new CustomerPolicyAdapter(customerPolicyModels, R.layout.agent_business_report_list, getApplicationContext());
                    recyclerView.setAdapter(customerPolicyAdapter);

                } else {
                    Toast.makeText(CustomerPolicyActivity.this, "No respone", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<CustomerPolicyModel>> call, Throwable t) {
                // Any transport error, or a body that cannot be converted, ends here and shows
                // this same message.
                Toast.makeText(CustomerPolicyActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();

            }

        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // findItem returns null when menu_main has no action_search item.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter exists only once the policies have loaded
                if (customerPolicyAdapter != null) {
                    customerPolicyAdapter.getFilter().filter(newText);
                }
                return true;
            }


        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // The search item is consumed here so it does not reach the superclass handler.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * From API 23 it adds the light-status-bar flag, which draws status-bar icons dark, and paints
     * the status bar white; older versions are left unchanged.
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
    public boolean onSupportNavigateUp() {
        // Up behaves as Back, returning to the previous screen instead of opening a parent
        // activity.
        onBackPressed();
        return true;
    }
}
