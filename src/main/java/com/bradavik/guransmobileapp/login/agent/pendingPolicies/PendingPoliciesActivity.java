/*
 * Lists an agent's renewal-pending policies fetched from the server. onCreate shows the
 * date-filter row and search button, parses the default range, wires each date field to a picker
 * whose listener writes back into this activity, reads the token and agent credentials from
 * preferences, and enqueues the request. PendingPoliciesAdapter is set on the list when a body
 * arrives. RefreshClickListener repeats the same request, and SearchQueryListener forwards the
 * text typed in the search action to the adapter's filter. The helper classes reach into the
 * package-private fields directly, so those fields are the state that every piece of this screen
 * shares.
 */
package com.bradavik.guransmobileapp.login.agent.pendingPolicies;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.AgentRequestBody;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingPoliciesActivity extends AppCompatActivity {
    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();
    RecyclerView recyclerView;
    PendingPoliciesAdapter pendingPoliciesAdapter;
    /**
     * Authorization header value, built in onCreate and reused by every refresh.
     */
    String token;
    String username, password;
    LinearLayout llFilter;
    Button btSearch;
    EditText etFromDate, etToDate;
    /**
     * Default range in day/month/year text; the date listeners overwrite it with the same unpadded
     * form.
     */
    String fromDateText = "01/01/2000", toDateText = "10/10/2029";
    /**
     * Parsed forms of the range text, kept in step by the date listeners and by onCreate.
     */
    Date startDate, endDate;
    /**
     * Holds the most recently opened picker; each tap on a date field creates a new one.
     */
    DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar();
        setContentView(R.layout.activity_client_policy);

        getSupportActionBar().setTitle("Pending Policies");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        etFromDate = findViewById(R.id.from_date);
        etToDate = findViewById(R.id.to_date);
        btSearch = findViewById(R.id.bt_search);
        llFilter = findViewById(R.id.ll_filter);
        // The filter row and the search button are made visible for this screen.
        llFilter.setVisibility(View.VISIBLE);
        btSearch.setVisibility(View.VISIBLE);
        // Parsing the defaults up front means both dates are set before any picker is used.
        startDate = convertString(fromDateText);
        endDate = convertString(toDateText);

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date, not on the current from date; the chosen value
                // comes back through FromDateSetListener.
                datePickerDialog = new DatePickerDialog(PendingPoliciesActivity.this, new FromDateSetListener(PendingPoliciesActivity.this),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(PendingPoliciesActivity.this, new ToDateSetListener(PendingPoliciesActivity.this),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // The search button runs the server request again through RefreshClickListener.
        btSearch.setOnClickListener(new RefreshClickListener(this));

        SharedPreferences tokenPrefs = getSharedPreferences("Token", MODE_PRIVATE);
        // Header value is Bearer followed by the token saved under the Token preferences.
        token = "Bearer " + tokenPrefs.getString("token", null);
        SharedPreferences sharedPreferences = getSharedPreferences("SessionAgent", MODE_PRIVATE);
        // Agent credentials from the SessionAgent preferences form the request body, both here and
        // on each refresh.
        username = sharedPreferences.getString("username", null);
        password = sharedPreferences.getString("password", null);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        AgentRequestBody agentRequestBody = new AgentRequestBody(username, password);

        // enqueue runs the call off the main thread, and on Android Retrofit delivers the callback
        // on the main thread, so the views can be touched directly inside it.
        Call<List<PendingPolicyModel>> call = apiInterface.getRenewalPendingPoliciesAgent("application/json", token, agentRequestBody);
        call.enqueue(new Callback<List<PendingPolicyModel>>() {
            @Override
            public void onResponse(Call<List<PendingPolicyModel>> call, Response<List<PendingPolicyModel>> response) {
                final List<PendingPolicyModel> agentPolicies = response.body();
                // Retrofit gives a null body when the response is not successful, so the adapter
                // is created only when a list arrived; until then pendingPoliciesAdapter stays
                // null.
                if (agentPolicies != null) {
                    // The application context is passed in, so taps on rows start activities with
                    // FLAG_ACTIVITY_NEW_TASK.
                    pendingPoliciesAdapter = new PendingPoliciesAdapter(agentPolicies, R.layout.agent_business_report_list, getApplicationContext());

                    recyclerView.setAdapter(pendingPoliciesAdapter);

                } else {
                    Toast.makeText(PendingPoliciesActivity.this, "No response", Toast.LENGTH_SHORT).show();
                }
            }

            // Runs when no HTTP response was obtained, for example on a network error; error
            // status codes reach onResponse instead.
            @Override
            public void onFailure(Call<List<PendingPolicyModel>> call, Throwable t) {

                Toast.makeText(PendingPoliciesActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Adds the search action and sends its text changes to the adapter filter through
     * SearchQueryListener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = null;
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A tap on the search item is reported as handled; other items fall through to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On API 23 and above, sets the light-status-bar flag so status icons draw dark, then paints
     * the status bar white; on lower levels it does nothing.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Makes the action bar Up arrow behave like Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Parses day/month/year text into a Date; a single-digit day or month also parses, since
     * SimpleDateFormat is lenient by default. On a parse error it prints the stack trace and
     * returns null.
     */
    Date convertString(String oldFormatDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = inputFormat.parse(oldFormatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }
}
