/*
 * Shows the signed-in agent's business report. On creation it reads the stored bearer token and
 * the agent's username and password from shared preferences, posts them to getPoliciesByAgent
 * through a cache-enabled Retrofit client, and fills the recycler view with a BusnessReportAdapter
 * when the list arrives. The search view in the options menu feeds each text change to that
 * adapter's filter, which is why the adapter field starts null and the listener checks it. Tapping
 * a row is handled inside the adapter, which opens BusinessReportDetails.
 */
package com.example.guransmobileapp.login.agent.bussinessReport;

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
import com.example.guransmobileapp.Rest.model.AgentRequestBody;
import com.example.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessReportActivity extends AppCompatActivity {
    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();
    String token, username, password;
    /**
     * Stays null until a non-null response body arrives; the search listener relies on that to
     * skip filtering before loading ends.
     */
    BusnessReportAdapter busnessReportAdapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar();
        // Reuses the client policy screen layout, which must contain the recycler_view id looked
        // up below.
        setContentView(R.layout.activity_client_policy);
        getSupportActionBar().setTitle("Bussiness Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // When no token is stored, getString returns null and Java string concatenation turns the
        // header into the literal text Bearer null.
        SharedPreferences tokenSharedPreference = getSharedPreferences("Token", MODE_PRIVATE);
        token = "Bearer " + tokenSharedPreference.getString("token", null);


        // Both values are null if the agent session was never saved; they are sent as they are in
        // the request body.
        SharedPreferences mSharedPreferenceAgent = getSharedPreferences("SessionAgent", MODE_PRIVATE);
        username = mSharedPreferenceAgent.getString("username", null);
        password = mSharedPreferenceAgent.getString("password", null);

        recyclerView = findViewById(R.id.recycler_view);
        // A layout manager must be attached before the adapter, or the RecyclerView lays out no
        // rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ApiInterface apiService = ApiClientHosted.getCacheEnabledRetrofit(BusinessReportActivity.this)
                .create(ApiInterface.class);

        AgentRequestBody agentRequestBody =
                new AgentRequestBody(username,password);
        // The first argument is sent as the content type and the second as the authorization
        // header built above.
        Call<List<BusinessReportModel>> call = apiService.getPoliciesByAgent("application/json",token,agentRequestBody);
        // The call runs asynchronously and Retrofit delivers the callback on the main thread, so
        // the views can be touched directly inside it.
        call.enqueue(new Callback<List<BusinessReportModel>>() {
            @Override
            public void onResponse(Call<List<BusinessReportModel>> call, Response<List<BusinessReportModel>> response) {

                // Retrofit returns a null body for a non-success HTTP status, which is what the
                // else branch reports.
                List<BusinessReportModel> policyModels =response.body();

                if(policyModels!=null){
                    // The adapter receives the application context rather than the activity, which
                    // is why it adds FLAG_ACTIVITY_NEW_TASK before starting the details screen.
                    busnessReportAdapter = new BusnessReportAdapter(policyModels, R.layout.agent_business_report_list, getApplicationContext());
                    recyclerView.setAdapter(busnessReportAdapter);
                }else {
                    Toast.makeText(BusinessReportActivity.this, "No response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<BusinessReportModel>> call, Throwable t) {
                // Any transport or conversion failure ends up here, and each one shows this same
                // connectivity message.
                Toast.makeText(BusinessReportActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = null;
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        // Every keystroke re-runs the adapter's filter on the full list, so results follow the
        // current text and not only a submitted query.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter only exists once the report has been loaded
                if (busnessReportAdapter != null) {
                    busnessReportAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consuming the search item's click lets its action view expand in place instead of
        // passing the event on.
        if (item.getItemId() == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * On API 23 and later, adds the light-status-bar flag so status icons turn dark, then paints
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
    public boolean onSupportNavigateUp(){
        // Up navigation behaves exactly like the back button, returning to whichever screen opened
        // this one.
        onBackPressed();
        return true;
    }
}
