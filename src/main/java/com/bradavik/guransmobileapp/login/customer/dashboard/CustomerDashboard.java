/*
 * Builds the policy holder's home screen on the agent dashboard layout. It has a header pager with
 * the stored name and the policy and payment counts, a menu list whose rows open the policy
 * holder's screens, and a bottom bar for home, press releases, FAQ and calling. Nothing is fetched
 * here; the three values are read once in onCreate. Logging out, from the back button or the top
 * icon, empties the session and returns to the login screen.
 */
package com.bradavik.guransmobileapp.login.customer.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.bradavik.guransmobileapp.CustomAdapterList;
import com.bradavik.guransmobileapp.MainActivity;
import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.faq.FAQActivity;
import com.bradavik.guransmobileapp.login.LoginActivity;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyActivity;
import com.bradavik.guransmobileapp.login.customer.dashboard.changePasswordCustomer.ChangePasswordActivityCustomer;
import com.bradavik.guransmobileapp.login.customer.dashboard.customerProfile.CustomerProfileActivity;
import com.bradavik.guransmobileapp.login.customer.duePayment.DuePaymentActivity;
import com.bradavik.guransmobileapp.login.customer.paymentHistory.PaymentHistoryActivity;
import com.bradavik.guransmobileapp.press_release.PressReleaseActivity;

/**
 * Policy holder home screen, laid out like the agent's. Its values come from the "Session"
 * preferences that PolicyHolderFragment writes, and the back button asks whether to log out.
 */
public class CustomerDashboard extends AppCompatActivity {
    ListView simpleList;
    private AgentPagerAdapter customerPagerAdapter;
    ViewPager viewPager;
    ImageView imageView;
    BottomAppBar bottomAppBar;
    /**
     * There is one picture URL, so the header pager has exactly one page.
     */
    String[] images = {"https://cdn2.iconfinder.com/data/icons/website-icons/512/User_Avatar-512.png"
    };
    String name;
    String policyNum, paymentNum;
    /**
     * These labels are shown under the policy count and the payment count in the header.
     */
    String policyText = "POLICIES";
    String paymentText = "PAYMENTS";
    /**
     * title, info and thumbnail are parallel arrays, in the order of the position checks in the
     * list click listener.
     */
    String[] title = {"MY POLICIES", "PAYMENT HISTORY", "DUE PAYMENT", "VIEW PROFILE", "CHANGE PASSWORD"};
    String[] info = {" ", " ", " ", " ", " "};
    int[] thumbnail = {R.drawable.ic_assignment_black_24dp, R.drawable.ic_replay_black_24dp, R.drawable.ic_account_box_black_24dp, R.drawable.ic_person_outline_black_24dp, R.drawable.ic_lock_outline_black_24dp};
    /**
     * The click listener indexes this array by list position, so it must keep the same length and
     * order as title; a row past its end would throw ArrayIndexOutOfBoundsException.
     */
    Class<?>[] screens = {CustomerPolicyActivity.class, PaymentHistoryActivity.class, DuePaymentActivity.class, CustomerProfileActivity.class, ChangePasswordActivityCustomer.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the action bar, since the layout brings its own bottom bar.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agent_dashboard);

        SharedPreferences settings = getSharedPreferences("Session", MODE_PRIVATE);
        // Each key defaults to null when the session has not been written; the header then shows
        // that text empty, because a TextView treats null as empty text.
        name = settings.getString("name", null);
        policyNum = settings.getString("policyCount", null);
        paymentNum = settings.getString("paymentCount", null);

        // Every screen of the policy holder is in the list, so the fab's menu is not needed here.
        findViewById(R.id.fab).setVisibility(View.GONE);

        simpleList = findViewById(R.id.dashboard_list);
        simpleList.setAdapter(new CustomAdapterList(getApplicationContext(), title, info, thumbnail));
        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Starts the screen at the same index as the tapped row, with the dashboard kept
                // underneath so that back returns here.
                startActivity(new Intent(CustomerDashboard.this, screens[position]));
            }
        });

        imageView = findViewById(R.id.notification_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As on the agent's dashboard, the icon opens the logout prompt.
                onBackPressed();
            }
        });

        bottomAppBar = findViewById(R.id.bottom_app_bar);
        bottomAppBar.replaceMenu(R.menu.navigation);
        bottomAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        // Home closes the dashboard before opening MainActivity, so back from
                        // there does not come back here. The other items open on top of the
                        // dashboard.
                        finish();
                        startActivity(new Intent(CustomerDashboard.this, MainActivity.class));
                        break;

                    case R.id.navigation_press_release:
                        startActivity(new Intent(CustomerDashboard.this, PressReleaseActivity.class));
                        break;

                    case R.id.navigation_faq:
                        startActivity(new Intent(CustomerDashboard.this, FAQActivity.class));
                        break;

                    case R.id.navigation_call:
                        // ACTION_DIAL only fills the number into the dialer; the user still places
                        // the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + getString(R.string.phone_no)));
                        startActivity(intent);
                        break;
                }
                // Returning true marks every item as handled, matched or not.
                return true;
            }
        });

        viewPager = findViewById(R.id.dashboard_pager);
        customerPagerAdapter = new AgentPagerAdapter(this, images, policyNum, policyText, paymentNum, paymentText, name);
        viewPager.setAdapter(customerPagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // This override never calls super, so back only shows this prompt, and the dashboard stays
        // open until Yes is chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Log Out ?");
        // Because the dialog is cancelable, back or a tap outside closes the prompt the same way
        // as No.
        builder.setCancelable(true);
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Clears every key in "Session", so the login screen no longer logs in by itself.
                SharedPreferences.Editor editor = getSharedPreferences("Session", MODE_PRIVATE).edit();
                editor.clear();
                // apply writes to disk in the background, but the in-memory preferences are
                // already empty when LoginActivity starts.
                editor.apply();
                finish();
                startActivity(new Intent(CustomerDashboard.this, LoginActivity.class));
            }
        });
        builder.create().show();
    }
}
