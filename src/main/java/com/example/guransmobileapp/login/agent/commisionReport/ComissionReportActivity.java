/*
 * Shows the logged-in agent's policies as a commission report. On create it reads a bearer token
 * and the agent's stored username and password from shared preferences and posts them through a
 * cache-enabled Retrofit client. A non-null reply is handed to a ComissionReportAdapter in the
 * recycler view. The search action in the menu sends each query change to that adapter's filter,
 * which only has an effect once the reply has arrived and the adapter exists. The up arrow acts as
 * back.
 */
package com.example.guransmobileapp.login.agent.commisionReport;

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
import com.example.guransmobileapp.login.agent.bussinessReport.BusinessReportModel;
import com.example.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComissionReportActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    String token;
    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();
    String username, password;
    ComissionReportAdapter comissionReportAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar();
        setContentView(R.layout.activity_client_policy);
        getSupportActionBar().setTitle("Commission Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //Retriving Token from shredpreference

        SharedPreferences token_shared = getSharedPreferences("Token", MODE_PRIVATE);
        token = "Bearer " + token_shared.getString("token", null);

        SharedPreferences session = this.getSharedPreferences("SessionAgent", MODE_PRIVATE);
        username = session.getString("username",null);
        password = session.getString("password",null);

        //Recycler View
        recyclerView = findViewById(R.id.recycler_view);
        // A layout manager must be set before the adapter is attached, or the recycler view lays
        // out no rows; this one stacks rows vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //Calling Api
        //Creating Api
        ApiInterface apiService = ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        // Make Call
        AgentRequestBody agentRequestBody = new AgentRequestBody(username,password);
        // The call fetches the agent's policies with getPoliciesByAgent as BusinessReportModel
        // rows, and the adapter reads the commission fields from those rows.
        Call<List<BusinessReportModel>> call = apiService.getPoliciesByAgent("application/json", token, agentRequestBody);
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callbacks back on it, so views can be touched directly inside them.
        call.enqueue(new Callback<List<BusinessReportModel>>() {
            @Override
            public void onResponse(Call<List<BusinessReportModel>> call, Response<List<BusinessReportModel>> response) {
                List<BusinessReportModel>  reportPlansList = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP status as well as for an
                // empty reply, so both cases reach the toast and the list stays empty.
                if (reportPlansList != null) {
                    // The adapter is kept in a field so the search listener can reach it; it is
                    // given the application context, which is why it starts the details screen as
                    // a new task.
                    comissionReportAdapter = new ComissionReportAdapter(reportPlansList, R.layout.agent_business_report_list, getApplicationContext());
                    recyclerView.setAdapter(comissionReportAdapter);
                } else {
                    Toast.makeText(ComissionReportActivity.this, "No respone", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<BusinessReportModel>> call, Throwable t) {
                // onFailure covers transport errors and replies that fail to convert, and each
                // such case shows this same message.
                Toast.makeText(ComissionReportActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = null;
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        // Every change of text, including clearing it, refilters; an empty query restores the full
        // list inside the adapter's filter.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                if (comissionReportAdapter != null) {
                    // Before the reply arrives the adapter is null, so typing does nothing.
                    comissionReportAdapter.getFilter().filter(query);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on each keystroke.
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_search) {

            // The search item is consumed here; the expanding action view and its listener do the
            // searching.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets light status bar icons and paints the bar white; both calls exist only from API 23,
     * hence the version check.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow finishes this screen the same way the back key does.
        onBackPressed();
        return true;
    }
}
