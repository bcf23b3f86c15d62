/*
 * Shows the list of branches with a search box, loading it from the server when a network is up
 * and from a local Realm copy otherwise. Online, a Retrofit call carrying a token from shared
 * preferences returns BranchModel objects; on success they go straight into a BranchAdapter and
 * are then copied into BranchModelOff rows that replace the cache. Offline, cached rows are turned
 * back into BranchModel so the same adapter and row layout serve both paths, and a notice asks for
 * a connection. Search text goes to the adapter's filter, and on destroy the call is cancelled
 * before the Realm is closed.
 */
package com.bradavik.guransmobileapp.branches;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranchesActivity extends AppCompatActivity {

    private static final String TAG = BranchesActivity.class.getSimpleName();
    private SearchView searchView;
    /**
     * Null until branches are shown, which the search listener checks before filtering.
     */
    BranchAdapter branchAdapter;
    BranchModelOff cachedBranch;
    List<BranchModelOff> branchModels;
    RecyclerView recyclerView;
    Realm realm;
    String token;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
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

        SharedPreferences prefs = this.getSharedPreferences("Token", MODE_PRIVATE);
        String prefsToken=prefs.getString("token",null);

        // The stored value gets the "Bearer " prefix before being passed to the request.
        token = "Bearer "+prefsToken;

        // Realm must be initialised before a configuration is built; with
        // deleteRealmIfMigrationNeeded a schema change wipes the stored cache instead of migrating
        // it.
        Realm.init(getApplicationContext());
        RealmConfiguration realmConfig= new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded().build();
        realm=Realm.getInstance(realmConfig);

        if (isOnline()) {

            // The request runs asynchronously; only the callback below touches the views and the
            // Realm.
            ApiInterface apiService = ApiClientHosted.getCacheEnabledRetrofit(this).create(ApiInterface.class);
            call = apiService.getBranches(token);
            call.enqueue(new Callback<List<BranchModel>>() {
                @Override
                public void onResponse(Call<List<BranchModel>> call, Response<List<BranchModel>> response) {

                    // Only a 2xx answer replaces the list and the cache. An error status has a
                    // null body and leaves both as they are.
                    if (response.isSuccessful()) {

                        List<BranchModel> branchModels = response.body();
                        branchAdapter = new BranchAdapter(branchModels, R.layout.activity_branches_list, getApplicationContext());
                        recyclerView.setAdapter(branchAdapter);

                        // Old rows are removed in a transaction of their own, committed before the
                        // new rows are written, so the cache never mixes old and new branches.
                        realm.beginTransaction();
                        //delete old cached branches
                        realm.delete(BranchModelOff.class);
                        realm.commitTransaction();

                        realm.beginTransaction();

                        // A 2xx answer without a body still leaves the cache empty after the delete
                        // above.
                        if (branchModels != null) {

                            for (int i = 0; i < branchModels.size(); i++) {

                                // Each server branch becomes one new managed row; name, address,
                                // both phones and email are copied within the same write
                                // transaction.
                                cachedBranch = realm.createObject(BranchModelOff.class);
                                cachedBranch.setBranchName(branchModels.get(i).getBranchName());
                                cachedBranch.setBranchLocation(branchModels.get(i).getBranchAdd());
                                cachedBranch.setTel1(branchModels.get(i).getTel());
                                cachedBranch.setTel2(branchModels.get(i).getTelNep());
                                cachedBranch.setBranchEmail(branchModels.get(i).getEmail());
                            }
                        }
                        realm.commitTransaction();
                    }
                }
                @Override
                public void onFailure(Call<List<BranchModel>> call, Throwable t) {
                    Log.e(TAG, t.toString());

                }
            });
        }

        if(!isOnline()){
            // Reads every cached row; with nothing cached yet the list is empty and the screen
            // shows only the notice.
            branchModels = realm.where(BranchModelOff.class).findAll();

            List<BranchModel> branchOff = new ArrayList<>();

            for (int i=0;i<branchModels.size();i++){

                // Each cached row becomes a plain BranchModel so the adapter handles one type; for
                // example three cached rows give three list entries.
                BranchModel branch= new BranchModel();
                branch.setBranchName(branchModels.get(i).getBranchName());
                branch.setBranchAdd(branchModels.get(i).getBranchLocation());
                branch.setTel(branchModels.get(i).getTel1());
                branch.setTelNep(branchModels.get(i).getTel2());
                branch.setEmail(branchModels.get(i).getBranchEmail());
                branchOff.add(branch);
            }

            branchAdapter = new BranchAdapter(branchOff, R.layout.activity_branches_list, getApplicationContext());
            recyclerView.setAdapter(branchAdapter);
            TextView notText=findViewById(R.id.net_text);
            notText.setText("Please connect to the Internet");
        }
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled first, so its callback does not write through the closed Realm.
        if (call != null) {
            call.cancel();
        }
        realm.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = null;
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }

        // Each change of the search text re-runs the adapter's filter, whose result arrives
        // asynchronously.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit to the SearchView's default handling; filtering
                // has already happened while typing.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // the adapter is only set once branches have been loaded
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
        int id = item.getItemId();

        if (id == R.id.action_search) {
            // Consumes taps on the search item so they go no further; the item's action view
            // handles the search itself.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * From API level 23 sets the status bar white with the light-status-bar flag so its icons are
     * drawn dark; on older levels it does nothing.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * True only when there is an active network that is connected or connecting; no active network
     * gives null and thus false.
     */
    protected boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
