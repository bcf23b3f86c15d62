/*
 * Shows the branch list with a search box, loading it from the network when a connection is
 * present and from a Realm cache when not. Online, a Retrofit call fetches the branches with the
 * stored token, and a successful reply both fills the list and replaces the cache. Offline, cached
 * rows are copied into BranchModel objects so the same adapter can show them, and a notice asks
 * for a connection. Each change to the search text goes to the adapter's filter, and onDestroy
 * cancels the pending call before closing Realm.
 */
package com.example.guransmobileapp.branches;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.example.guransmobileapp.R;
import com.example.guransmobileapp.Rest.ApiClientHosted;
import com.example.guransmobileapp.Rest.ApiInterface;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchesActivity extends AppCompatActivity {

    private static final String TAG = BranchesActivity.class.getSimpleName();
    RecyclerView recyclerView;
    BranchAdapter branchAdapter;
    BranchModelOff cachedBranch;

    private SearchView searchView;

    Realm realm;
    List<BranchModelOff> branchModels;

    String token;
    Call<List<BranchModel>> call;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar();

        setContentView(R.layout.press_release);


        getSupportActionBar().setTitle("Branches");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        recyclerView = findViewById(R.id.recycler_press);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        // The value saved under "token" in the "Token" preferences is passed to getBranches with a
        // "Bearer " prefix.
        SharedPreferences sharedPreferences = getSharedPreferences("Token", MODE_PRIVATE);
        token = "Bearer " + sharedPreferences.getString("token", null);

        ///Initialising the Realm database
        Realm.init(getApplicationContext());
        // Realm.init must run before the configuration is built. With
        // deleteRealmIfMigrationNeeded, a change to the stored classes wipes the database instead
        // of migrating it, and the cache is refilled on the next successful fetch.
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        realm = Realm.getInstance(config);


        /// getting branches from API
        if (isOnline()) {

            ApiInterface apiService =
                    ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
            call = apiService.getBranches(token);
            // Retrofit runs the request in the background and calls back on the main thread. That
            // is the thread that opened realm, so the callback may use it.
            call.enqueue(new Callback<List<BranchModel>>() {
                @Override
                public void onResponse(Call<List<BranchModel>> call, final Response<List<BranchModel>> response) {

                    // Only a 2xx status goes down this path. Any other has a null body and keeps
                    // the cached branches.
                    if (response.isSuccessful()) {

                        List<BranchModel> branchModels = response.body();
                        branchAdapter = new BranchAdapter(branchModels, R.layout.activity_branches_list, getApplicationContext());
                        recyclerView.setAdapter(branchAdapter);


                        /// Clearing old values if available.
                        realm.beginTransaction();
                        realm.delete(BranchModelOff.class);
                        realm.commitTransaction();

                        ///Writing values from API to Realm Database for offline viewing
                        realm.beginTransaction();
                        // A 2xx answer with no body writes nothing, and the cache stays empty
                        // after the delete.
                        if (branchModels != null)

                            for (int i = 0; i < branchModels.size(); i++) {
                                // createObject adds an empty managed row, and each setter then
                                // writes one field. getBranchAdd maps to branchLocation, and
                                // getTel and getTelNep map to tel1 and tel2. A reply of three
                                // branches leaves exactly three cached rows.
                                cachedBranch = realm.createObject(BranchModelOff.class);
                                cachedBranch.setBranchName(branchModels.get(i).getBranchName());
                                cachedBranch.setBranchLocation(branchModels.get(i).getBranchAdd());
                                cachedBranch.setTel1(branchModels.get(i).getTel());
                                cachedBranch.setTel2(branchModels.get(i).getTelNep());
                                cachedBranch.setBranchEmail(branchModels.get(i).getEmail());

                            }
                        realm.commitTransaction();


                    }

                }

                @Override
                public void onFailure(Call<List<BranchModel>> call, Throwable t) {
                    // A failed request is only logged, and the cache is left as it was.
                    Log.e(TAG, t.toString());
                }
            });
        }

        // isOnline is checked again here instead of using an else, so this branch runs only when
        // the second check also finds no network.
        if (!isOnline()) {
            // findAll returns every cached row. With an empty cache, the loop below does nothing
            // and the list shows empty.
            branchModels = realm.where(BranchModelOff.class).findAll();

            List<BranchModel> branchModelList= new ArrayList<>();
            for (int i=0;i<branchModels.size();i++){

                // Each cached row becomes a plain BranchModel by the reverse mapping, so the
                // adapter and its filter work on the same type as online data.
                BranchModel branch=new BranchModel();

                branch.setBranchName(branchModels.get(i).getBranchName());
                branch.setBranchAdd(branchModels.get(i).getBranchLocation());
                branch.setTel(branchModels.get(i).getTel1());
                branch.setTelNep(branchModels.get(i).getTel2());
                branch.setEmail(branchModels.get(i).getBranchEmail());

                branchModelList.add(branch);

            }



            branchAdapter = new BranchAdapter(branchModelList, R.layout.activity_branches_list, getApplicationContext());
            recyclerView.setAdapter(branchAdapter);

            TextView net=findViewById(R.id.net_text);

            net.setText("Please connect to the Internet");
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelled first, so the callback does not write through the closed Realm.
        if (call != null) {
            call.cancel();
        }
        realm.close();
        super.onDestroy();
    }

    ///For Searchview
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
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The filter runs on every keystroke. Returning true marks the change as handled.
                // branchAdapter is only set once branches are loaded or read from the cache.
                if (branchAdapter != null) {
                    branchAdapter.getFilter().filter(s);
                }
                return true;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        switch (item.getItemId()) {
            // Returning true consumes the tap on the search item, while its action view handles
            // expanding and typing.
            case R.id.action_search:
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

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
        // The Up arrow enabled in onCreate acts like the back button, and returning true marks the
        // event as handled.
        onBackPressed();
        return true;
    }


    ///method for CheckingInternet Connection
    protected boolean isOnline() {
        // A network counts as online when it is connected or still connecting. With no active
        // network, getActiveNetworkInfo returns null and the result is false.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

}
