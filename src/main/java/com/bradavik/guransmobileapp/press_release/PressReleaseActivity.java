/*
 * Shows the site's latest press posts in a vertical list. onCreate asks the cache-backed WordPress
 * client for the posts and builds a PressAdapter over them when the reply arrives. A failed or
 * non-2xx reply leaves the list empty. The offline notice comes from a separate connectivity check
 * and does not wait for the request.
 */
package com.bradavik.guransmobileapp.press_release;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientOffline;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.press_release.model.PressPost;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the site's press release posts. A tap on a row opens PressItemOnClicked with that post.
 */
public class PressReleaseActivity extends AppCompatActivity {

    private static final String TAG = PressReleaseActivity.class.getSimpleName();
    RecyclerView recyclerView;
    PressAdapter pressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.press_release);

        recyclerView = findViewById(R.id.recycler_press);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The cache-enabled client still answers from its cache without a network, so the list is
        // asked for either way and only a notice is added when offline.
        ApiInterface apiInterface = ApiClientOffline.getCacheEnabledRetrofit(this).create(ApiInterface.class);
        // Each onCreate builds a new Retrofit, but the OkHttpClient and its cache folder are
        // shared through ApiClientHosted.
        Call<List<PressPost>> call = apiInterface.getPost("/wp/v2/posts", 5);
        // enqueue runs the request off the main thread, and the callbacks are posted to the main
        // looper, so they can touch the views.
        call.enqueue(new Callback<List<PressPost>>() {
            @Override
            public void onResponse(Call<List<PressPost>> call, Response<List<PressPost>> response) {
                List<PressPost> pressPosts = response.body();
                // A non-2xx reply has a null body and leaves the list empty.
                if (pressPosts == null) {
                    return;
                }
                // The application context is handed over, so PressAdapter must start its detail
                // screen as a new task.
                pressAdapter = new PressAdapter(pressPosts, R.layout.press_list_row, getApplicationContext());
                recyclerView.setAdapter(pressAdapter);
            }

            @Override
            public void onFailure(Call<List<PressPost>> call, Throwable t) {
                // Failures are only logged, and no message is shown.
                Log.e(TAG, t.toString());
            }
        });

        // This check runs right after enqueue, not from the request's result, so with a cached
        // copy the notice and the list can both show.
        if (!isOnline()) {
            TextView notText = findViewById(R.id.net_text);
            notText.setText("Please connect to the Internet");
        }
    }

    public void onResume() {
        super.onResume();
        this.getSupportActionBar().setTitle("Press Release");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow acts like back and closes this screen.
        onBackPressed();
        return true;
    }

    protected boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is null when none is active, which counts as offline.
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
