/*
 * Shows an agent's business report: the agent's policies are fetched from the server and listed,
 * limited to those whose last paid date falls between a start date and an end date. The two date
 * fields open pickers that update both the text shown and the parsed Date fields, and these start
 * out as a fixed wide range until the user picks dates. The search button sends the stored agent
 * username and password with the bearer token. It then hands the returned list and the current
 * dates to a BusnessReportAdapter, whose filter the action bar search box narrows by text.
 */
package com.bradavik.guransmobileapp.login.agent.bussinessReport;

import android.app.DatePickerDialog;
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
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusinessReportActivity extends AppCompatActivity {

    private static final String TAG = CustomerPolicyActivity.class.getSimpleName();
    DatePickerDialog datePickerDialog;

    RecyclerView recyclerView ;
    EditText etFromDate;
    EditText etToDate;
    LinearLayout llFilter;
    Button btSearch;
    String  token, username, password;
    BusnessReportAdapter busnessReportAdapter;
    /**
     * Default range used when no date is picked, so a search before any picking lists every row
     * whose last paid date lies between these two days.
     */
    String fromDateText = "01/01/2000";
    String toDateText = "21/10/2029";
    /**
     * Parsed forms of the two texts; they are read only when the search button builds the adapter,
     * so a date picked after a search takes effect only on the next search.
     */
    Date startDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar();
        setContentView(R.layout.activity_client_policy);

        getSupportActionBar().setTitle("Bussiness Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        etFromDate = findViewById(R.id.from_date);
        etToDate = findViewById(R.id.to_date);
        btSearch =findViewById(R.id.bt_search);

        llFilter =findViewById(R.id.ll_filter);
        llFilter.setVisibility(View.VISIBLE);
        btSearch.setVisibility(View.VISIBLE);

        // Parses the defaults up front so startDate and endDate are set even if the user never
        // opens a picker.
        startDate = convertString(fromDateText);
        endDate = convertString(toDateText);

        etFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling DatePicker dialog to select start date and end date for statement.
                // Getting Current Year, Month & Day
                Calendar calendar = Calendar.getInstance();
                int Year = calendar.get(Calendar.YEAR);
                int Month = calendar.get(Calendar.MONTH);
                int Day = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(BusinessReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at zero, so May arrives as 4 and is written as
                        // 5; day and month are not zero-padded, giving for example 5/5/2021, which
                        // the dd/MM/yyyy parser still reads.
                        int month = monthOfYear + 1;
                        fromDateText =dayOfMonth + "/"+month+"/"+year;
                        etFromDate.setText(fromDateText);
                        startDate = convertString(fromDateText);
                    }
                }, Year, Month, Day);
                // Only dates from 66 years ago up to today can be picked; the calendar is moved
                // back only after its fields were read, so the dialog still opens on today.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                calendar.add(Calendar.YEAR, -66);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        etToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling DatePicker dialog to select start date and end date for statement.
                // Getting Current Year, Month & Day
                Calendar calendar = Calendar.getInstance();
                int Year = calendar.get(Calendar.YEAR);
                int Month = calendar.get(Calendar.MONTH);
                int Day = calendar.get(Calendar.DAY_OF_MONTH);

                datePickerDialog = new DatePickerDialog(BusinessReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        int month = monthOfYear + 1;
                        // Same conversion as for the start date; if the end is picked before the
                        // start, the adapter's inclusive range holds no date and every row is
                        // hidden.
                        toDateText = dayOfMonth + "/"+month+"/"+year;
                        etToDate.setText(toDateText);
                        endDate = convertString(toDateText);
                    }
                }, Year, Month, Day);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                calendar.add(Calendar.YEAR, -66);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.show();
            }
        });


        SharedPreferences mPrefs = getSharedPreferences("Token", MODE_PRIVATE);
        // The saved token is prefixed with the bearer scheme once here, and the same header is
        // reused by every search.
        token = "Bearer " + mPrefs.getString("token", null);

        SharedPreferences sharedPreferences = getSharedPreferences("SessionAgent",MODE_PRIVATE);
        // Agent credentials saved under the SessionAgent preferences are sent in the request body
        // with each search.
        username = sharedPreferences.getString("username",null);
        password = sharedPreferences.getString("password",null);

        btSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press looks up the list and gives it a fresh layout manager before the
                // request, so the list is set up even on the first search.
                recyclerView = findViewById(R.id.recycler_view);
                recyclerView.setLayoutManager(new LinearLayoutManager(BusinessReportActivity.this));
                ApiInterface apiService = ApiClientHosted.getCacheEnabledRetrofit(BusinessReportActivity.this).create(ApiInterface.class);
                AgentRequestBody agentRequestBody = new AgentRequestBody(username,password);

                // The server returns the agent's policies without any date range; the range is
                // applied only when the adapter binds rows.
                Call<List<BusinessReportModel>> call = apiService.getPoliciesByAgent("application/json",token, agentRequestBody);
                call.enqueue(new Callback<List<BusinessReportModel>>() {
                    @Override
                    public void onResponse(Call<List<BusinessReportModel>> call, Response<List<BusinessReportModel>> response) {
                        // Retrofit gives a null body for an unsuccessful status, which shows the
                        // No response message and leaves any earlier list in place.
                        List<BusinessReportModel> mList = response.body();
                        if (mList != null) {

                            // A new adapter is built for each result with the dates as they stand
                            // now, so any text filter applied to the previous adapter no longer
                            // applies until the search text changes.
                            busnessReportAdapter = new BusnessReportAdapter(mList,R.layout.agent_business_report_list, getApplicationContext(),startDate, endDate);
                            recyclerView.setAdapter(busnessReportAdapter);

                        } else
                            Toast.makeText(BusinessReportActivity.this,"No response", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<List<BusinessReportModel>> call, Throwable t) {
                        // onFailure runs when no response could be obtained or read, and every
                        // such case shows this same connection message.
                        Toast.makeText(BusinessReportActivity.this ,"You are not connected to Internet", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = null;
        if (searchMenuItem != null) {
            searchView  = (SearchView) searchMenuItem.getActionView();
        }

        // Each change of the search text refilters the current adapter; submit returns false so
        // the search view keeps its default handling of the enter key.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                // the adapter exists only after a search has returned results
                if (busnessReportAdapter != null) {
                    busnessReportAdapter.getFilter().filter(text);
                }
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The search item is consumed here because its action view does the searching; other items
        // are left to the superclass.
        switch (item.getItemId()) {
            case R.id.action_search:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Switches the status bar to white with dark icons; the light status bar flag exists only from
     * API 23, hence the version check.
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
        // The up arrow behaves like the back key and returns to the previous screen.
        onBackPressed();
        return true;
    }

    /**
     * Parses dd/MM/yyyy text into a Date and returns null when the text does not parse; the parser
     * is lenient by default, so 31/02/2020 becomes 2 March 2020.
     */
    private Date convertString(String date) {
        Date parsedDate=null;
        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy");

        try {
            parsedDate = parser.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return parsedDate;
    }
}
