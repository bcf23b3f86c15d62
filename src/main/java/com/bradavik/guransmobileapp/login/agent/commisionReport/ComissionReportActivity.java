/*
 * Shows an agent's commission report. When the search button is pressed, it fetches all of the
 * agent's policy records from the API using the stored token and credentials. It hands those
 * records, with the chosen from and to dates, to ComissionReportAdapter, which hides rows whose
 * paid date falls outside that range. The two date fields open pickers that update both the shown
 * text and the parsed Date fields. The action-bar search box then filters whatever adapter the
 * latest successful response created.
 */
package com.bradavik.guransmobileapp.login.agent.commisionReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.AgentRequestBody;
import com.bradavik.guransmobileapp.login.agent.bussinessReport.BusinessReportModel;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComissionReportActivity extends AppCompatActivity {
    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();
    ComissionReportAdapter comissionReportAdapter;
    RecyclerView recyclerView;
    LinearLayout llFilter;
    DatePickerDialog datePickerDialog;
    EditText etFromDate, etToDate;
    Button btSearch;
    /**
     * Default filter bounds, used until the user picks dates; both follow the dd/MM/yyyy pattern
     * that convertString parses.
     */
    String fromDateText = "01/01/2000";
    String toDateText = "21/10/2029";
    /**
     * Parsed forms of the two texts; the search callback reads them only when a response arrives,
     * so a date picked while a search is in flight still applies to its result.
     */
    Date startDate, endDate;
    /**
     * Read once in onCreate from shared preferences; token already carries the Bearer prefix by
     * the time a search uses it.
     */
    String token,username,password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar();
        setContentView(R.layout.activity_client_policy);
        getSupportActionBar().setTitle("Commission Report");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        etFromDate = findViewById(R.id.from_date);
        etToDate = findViewById(R.id.to_date);
        btSearch = findViewById(R.id.bt_search);
        llFilter = findViewById(R.id.ll_filter);

        // Both are switched visible in code, so this screen always offers the date filter and the
        // search button whatever the layout itself sets.
        llFilter.setVisibility(View.VISIBLE);
        btSearch.setVisibility(View.VISIBLE);
        // Parse the defaults up front so the adapter gets a valid range even if the user searches
        // without opening either picker.
        startDate = convertString(fromDateText);
        endDate = convertString(toDateText);

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date, and the same Calendar is then moved back 66
                // years for the lower bound, so day, month and year must be read before that
                // shift.
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(ComissionReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1: month index 2 is written as 3.
                        // Day and month are not zero-padded, which dd/MM/yyyy still parses because
                        // the slashes separate the fields.
                        fromDateText = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        etFromDate.setText(fromDateText);
                        // Keep the Date in step with the text; this Date, not the text, is what
                        // the adapter compares paid dates against.
                        startDate = convertString(fromDateText);
                    }
                }, year, month, day);
                // selectable range: from 66 years ago up to today
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                cldr.add(Calendar.YEAR, -66);
                datePickerDialog.getDatePicker().setMinDate(cldr.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar cldr = Calendar.getInstance();
                int day = cldr.get(Calendar.DAY_OF_MONTH);
                int month = cldr.get(Calendar.MONTH);
                int year = cldr.get(Calendar.YEAR);
                datePickerDialog = new DatePickerDialog(ComissionReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same handling as the from date: zero-based month plus one, with the text
                        // and the parsed end date updated together.
                        toDateText = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        etToDate.setText(toDateText);
                        endDate = convertString(toDateText);
                    }
                }, year, month, day);
                // The to date is capped at today as well, so a picked range can never end in the
                // future.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                cldr.add(Calendar.YEAR, -66);
                datePickerDialog.getDatePicker().setMinDate(cldr.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        // The stored token is turned into a Bearer value for the request's authorization argument.
        SharedPreferences preferences = this.getSharedPreferences("Token", Context.MODE_PRIVATE);
        token = preferences.getString("token",null);
        token = "Bearer " + token ;
        SharedPreferences sharedPreferences = getSharedPreferences("SessionAgent", Context.MODE_PRIVATE);
        // Agent username and password from the SessionAgent preferences; they go in the request
        // body, while the date range never reaches the server.
        username = sharedPreferences.getString("username", null);
        password = sharedPreferences.getString("password", null);

        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is looked up and given a fresh LinearLayoutManager on every press,
                // before the new adapter arrives.
                recyclerView = findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(ComissionReportActivity.this));

                // A new service is built per search; the call returns all of the agent's records,
                // and the date range is applied later, in the adapter at bind time.
                ApiInterface apiService = ApiClientHosted.getCacheEnabledRetrofit(ComissionReportActivity.this).create(ApiInterface.class);
                AgentRequestBody body = new AgentRequestBody(username,password);
                final Call<List<BusinessReportModel>> call = apiService.getPoliciesByAgent("application/json", token,body);

                // enqueue runs the call off the main thread, and Retrofit on Android delivers
                // these callbacks on the main thread, so views can be touched directly.
                call.enqueue(new Callback<List<BusinessReportModel>>() {
                    @Override
                    public void onResponse(Call<List<BusinessReportModel>> call, Response<List<BusinessReportModel>> response) {
                        // A non-success HTTP status also arrives here with a null body, and so
                        // takes the No response branch.
                        final List<BusinessReportModel> businessReportModels = response.body();
                        if (businessReportModels != null) {
                            // A new adapter replaces any earlier one, and startDate and endDate
                            // are read now, at response time; the application context is passed,
                            // which is why the adapter adds FLAG_ACTIVITY_NEW_TASK when it opens
                            // the details screen.
                            comissionReportAdapter = new ComissionReportAdapter(businessReportModels, R.layout.agent_business_report_list, getApplicationContext(), startDate, endDate);

                            recyclerView.setAdapter(comissionReportAdapter);
                        } else {
                            Toast.makeText(ComissionReportActivity.this, "No response", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<BusinessReportModel>> call, Throwable t) {
                        // Retrofit calls onFailure for network errors and for errors while
                        // building or reading the call, so every such case shows this same
                        // message.
                        Toast.makeText(ComissionReportActivity.this, "You are not connected to Internet", Toast.LENGTH_LONG).show();

                    }
                });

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
        // Filtering follows each keystroke; submit returns false, so the SearchView keeps its
        // default submit behaviour.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter exists only after a search has returned data
                if (comissionReportAdapter != null) {
                    comissionReportAdapter.getFilter().filter(newText);
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The search item is consumed here because its action view does the work; every other item
        // goes to the default handler.
        int id = item.getItemId();
        if (id == R.id.action_search) {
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

    /**
     * The action-bar Up arrow acts like Back and returns to whatever started this activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Returns null, after printing the stack trace, when the text does not match dd/MM/yyyy;
     * otherwise the result is midnight of that day in the default time zone.
     */
    private Date convertString(String date) {

        SimpleDateFormat sdfSource = new SimpleDateFormat("dd/MM/yyyy");
        // parse the date string into Date object
        Date parsedDate = null;
        try {
            parsedDate = sdfSource.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }
}
