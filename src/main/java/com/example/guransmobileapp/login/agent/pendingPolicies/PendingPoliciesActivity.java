/*
 * A screen that loads the logged-in agent's renewal-pending policies from the server and lists
 * them with a search box. `onCreate` reads the saved bearer token and agent credentials from
 * shared preferences and sends them through a Retrofit call. When the call returns a non-null
 * body, it builds a `PendingPoliciesAdapter` and attaches it. The search menu feeds typed text
 * into that adapter's filter, but only once the adapter exists. Up navigation behaves like the
 * back button.
 */
package com.example.guransmobileapp.login.agent.pendingPolicies;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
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

public class PendingPoliciesActivity extends AppCompatActivity {
    /**
     * The layout manager is set in `onCreate`, but the adapter is attached only in the network
     * callback, so the list is empty until a response arrives.
     */
    RecyclerView recyclerView;
    /**
     * Stays null until a response body arrives; the search listener checks for this before
     * filtering.
     */
    PendingPoliciesAdapter pendingPoliciesAdapter;
    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();
    String token;
    String username;
    String password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar();

        setContentView(R.layout.activity_client_policy);
        getSupportActionBar().setTitle("Pending Policies");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        SharedPreferences token_shared=getSharedPreferences("Token",MODE_PRIVATE);
        // The token is sent with a "Bearer " prefix. If no token was saved, `getString` yields
        // null and the result is the text "Bearer null".
        token = "Bearer "+token_shared.getString("token",null);

        SharedPreferences sessionAgent=getSharedPreferences("SessionAgent",MODE_PRIVATE);
        // Username and password come from the "SessionAgent" preferences; each is null if absent.
        // Both go into the request body.
        username=sessionAgent.getString("username",null);
        password=sessionAgent.getString("password",null);

        recyclerView= findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        String content_type="application/json";
        // The Retrofit instance from `ApiClientHosted` creates the implementation of
        // `ApiInterface`.
        ApiInterface apiInterface= ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        AgentRequestBody agentRequestBody=new AgentRequestBody(username,password);
        // The content type and token are passed as call arguments next to the credentials body.
        Call<List<PendingPolicyModel>> pendingPolicyCall=apiInterface.getRenewalPendingPoliciesAgent(content_type,token,agentRequestBody);
        // `enqueue` runs the request off the main thread. On Android, Retrofit delivers these
        // callbacks on the main thread, so views and toasts can be touched directly.
        pendingPolicyCall.enqueue(new Callback<List<PendingPolicyModel>>() {
            @Override
            public void onResponse(Call<List<PendingPolicyModel>> call, Response<List<PendingPolicyModel>> response) {
                // Retrofit's `body()` is also null for non-2xx responses, so error statuses end in
                // the "No response" toast.
                List<PendingPolicyModel> pendingPolicyModels= response.body();
                if(pendingPolicyModels!=null){
                    // The application context is passed in; the adapter's click handler starts
                    // activities with `FLAG_ACTIVITY_NEW_TASK`, which a non-activity context
                    // needs.
                    pendingPoliciesAdapter= new PendingPoliciesAdapter(pendingPolicyModels,R.layout.agent_business_report_list,
                            getApplicationContext());
                    recyclerView.setAdapter(pendingPoliciesAdapter);
                }else{
                    Toast.makeText(PendingPoliciesActivity.this,"No response",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PendingPolicyModel>> call, Throwable t) {
                // Any network or conversion failure lands here and is reported as having no
                // internet connection.
                Toast.makeText(PendingPoliciesActivity.this,"You are not connected to Internet",Toast.LENGTH_LONG).show();
            }
        });



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate menu
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);

        // The search item's action view is the SearchView that drives filtering.
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = null;
        if (item != null) {
            searchView = (SearchView) item.getActionView();
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering has
                // already happened on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke. The work runs off the main thread, and the results
                // are published back on it. The adapter exists only once the list has arrived.
                if (pendingPoliciesAdapter != null) {
                    // Each call replaces any filter request still pending.
                    pendingPoliciesAdapter.getFilter().filter(newText);
                }
                // True marks the text change as handled.
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id= item.getItemId();
        // Selecting the search item is consumed here; its action view expands on its own.
        if(id==R.id.action_search){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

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
        // The Up arrow behaves like back, returning to the previous screen on the stack.
        onBackPressed();
        return true;
    }

}
