/*
 * Runs the agent's home screen. onCreate reads session values from the "SessionAgent" preferences
 * and fills a pager of summary cards with them. It also wires up a list of report entries that
 * open report screens, a floating button that shows or hides an overlay menu fragment, and a
 * bottom bar for navigating the app. The back key and the notification icon both open a logout
 * dialog, which clears "SessionAgent" and returns to login. The menu fragment is always looked up
 * by the tag "A", and the count field decides whether the button adds it or only toggles it.
 */
package com.bradavik.guransmobileapp.login.agent.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.bradavik.guransmobileapp.CustomAdapterList;
import com.bradavik.guransmobileapp.MainActivity;
import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.faq.FAQActivity;
import com.bradavik.guransmobileapp.login.LoginActivity;
import com.bradavik.guransmobileapp.login.agent.bussinessReport.BusinessReportActivity;
import com.bradavik.guransmobileapp.login.agent.commisionReport.ComissionReportActivity;
import com.bradavik.guransmobileapp.login.agent.pendingPolicies.PendingPoliciesActivity;
import com.bradavik.guransmobileapp.login.customer.dashboard.AgentPagerAdapter;
import com.bradavik.guransmobileapp.press_release.PressReleaseActivity;
import com.nex3z.notificationbadge.NotificationBadge;

public class AgentDashboard extends AppCompatActivity {
    FrameLayout simpleFrameLayout;
    ListView simpleList;
    private AgentPagerAdapter agentPagerAdapter;
    TabLayout tabLayout;
    ViewPager viewPager;
    NotificationBadge mBadge;
    ImageView imageView;
    FloatingActionButton fab;
    BottomAppBar bottomAppBar;
    TextView notificationCount;
    String[] images = {"https://cdn2.iconfinder.com/data/icons/website-icons/512/User_Avatar-512.png"
    };
    String token;
    String username, password,name;
    String businessCount, agentCount;
    String businessText = "BUSINESS";
    String agentText = "AGENTS";
    /**
     * title, info and thumbnail are parallel arrays: index i gives row i's heading, subtitle and
     * icon. The click handler below acts on positions 0 to 3 in this order, so reordering entries
     * means changing that handler too.
     */
    String[] title = {"BUSINESS REPORT", "PENDING POLICIES", "COMMISION REPORT", "HIERARCHY REPORT"};
    String[] info = {" ", " ", " ", " "};
    int[] thumbnail = {R.drawable.ic_assignment_black_24dp, R.drawable.ic_replay_black_24dp, R.drawable.ic_account_box_black_24dp, R.drawable.ic_device_hub_black_24dp};
    /**
     * Stays 0 until the fab first adds the menu fragment, or until onCreate finds that fragment
     * restored after a rotation. After that the fab only attaches or detaches that same fragment,
     * so a second copy is never added.
     */
    int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check comes after super.onCreate because that call restores fragments after a
        // configuration change. A restored "A" fragment would otherwise be added a second time on
        // the next fab click.
        if (getSupportFragmentManager().findFragmentByTag("A") != null) {
            count = 1;
        }

        // Assumes the activity theme supplies an action bar; getSupportActionBar returns null when
        // it does not.
        getSupportActionBar().hide();
        setContentView(R.layout.activity_agent_dashboard);

        SharedPreferences settings = getSharedPreferences("Token", MODE_PRIVATE);
        // With no stored token, getString returns null and the concatenation gives the text
        // "Bearer null", not a null string.
        token = "Bearer " + settings.getString("token", null);
        SharedPreferences sessionPrefs = getSharedPreferences("SessionAgent", MODE_PRIVATE);
        username = sessionPrefs.getString("username", null);
        password = sessionPrefs.getString("password", null);
        name = sessionPrefs.getString("name",null);
        // The key is read exactly as spelled; whatever stores it must use the same spelling, or
        // businessCount stays null.
        businessCount = sessionPrefs.getString("busnessCount", null);
        agentCount = sessionPrefs.getString("agentCount", null);

            fab = findViewById(R.id.fab);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On the first click the fragment is created and added. On later clicks it is
                    // detached when visible or reattached when not, and the icon switches between
                    // the clear and person drawables to match.
                    if (count == 0) {
                        count++;
                        DashListFragment startFragment = new DashListFragment();
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Adds into dash_frame_layout on top of the existing content. The tag "A"
                        // is the key that onCreate and the else branch below use to find it.
                        fragmentTransaction.add(R.id.dash_frame_layout, startFragment, "A");
                        // commit only schedules the transaction, so the fragment is added when the
                        // main thread next runs pending transactions, not on this line.
                        fragmentTransaction.commit();
                        fab.setImageResource(R.drawable.ic_clear_black_24dp);
                    } else {
                        FragmentManager fm = getSupportFragmentManager();
                        Fragment fragment = fm.findFragmentByTag("A");
                        if (fragment.isVisible() && fragment != null) {
                            FragmentManager fragment_manager = getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragment_manager.beginTransaction();
                            // Detach tears down the fragment's view but keeps the instance
                            // registered under "A". isVisible then returns false, so the next
                            // click takes the attach branch.
                            fragmentTransaction.detach(fragment);
                            fragmentTransaction.commit();
                            fab.setImageResource(R.drawable.ic_person_black_24dp);
                        } else {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.attach(fragment);
                            fragmentTransaction.commit();
                            fab.setImageResource(R.drawable.ic_clear_black_24dp);
                        }
                    }
                }
            });

            simpleList = findViewById(R.id.dashboard_list);
            CustomAdapterList customAdapterList = new CustomAdapterList(getApplicationContext(), title, info, thumbnail);
            simpleList.setAdapter(customAdapterList);

            simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions follow the title array: 0 business report, 1 pending policies, 2
                    // commission report. Position 3, the hierarchy report, only shows a toast.
                    if (position==0)
                    {
                        Intent businessReportIntent = new Intent(AgentDashboard.this, BusinessReportActivity.class);
                        startActivity(businessReportIntent);
                    }

                    if (position==1)
                    {
                        Intent pendingPoliciesIntent = new Intent(AgentDashboard.this, PendingPoliciesActivity.class);
                        startActivity(pendingPoliciesIntent);
                    }
                    if (position==2)
                    {
                        Intent commissionReportIntent = new Intent(AgentDashboard.this, ComissionReportActivity.class);
                        startActivity(commissionReportIntent);
                    }
                    if (position==3)
                    {
                        Toast.makeText(AgentDashboard.this, "Coming soon !!!", Toast.LENGTH_SHORT).show();
                    }

                }
            });

            imageView = findViewById(R.id.notification_icon);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the notification icon goes through onBackPressed, so it opens the
                    // logout confirmation.
                    onBackPressed();
                }
            });
            mBadge = findViewById(R.id.badge);
            // The badge starts at zero and nothing in this class changes it afterwards.
            mBadge.setNumber(0);


            bottomAppBar = findViewById(R.id.bottom_app_bar);
            // Inflates R.menu.navigation into the bar; every id handled in the switch must exist
            // in that menu.
            bottomAppBar.replaceMenu(R.menu.navigation);
            bottomAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            // Only the home item finishes this activity, so back from MainActivity
                            // does not return here. The other items leave the dashboard on the
                            // back stack.
                            finish();
                            Intent homeActivity = new Intent(AgentDashboard.this, MainActivity.class);
                            startActivity(homeActivity);
                            break;

                        case R.id.navigation_press_release:
                            Intent pressRelease = new Intent(AgentDashboard.this, PressReleaseActivity.class);
                            startActivity(pressRelease);
                            break;

                        case R.id.navigation_faq:
                            Intent faq = new Intent(AgentDashboard.this, FAQActivity.class);
                            startActivity(faq);
                            break;

                        case R.id.navigation_call:
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL opens the dialer with the number filled in and places no
                            // call, so no call permission is needed.
                            intent.setData(Uri.parse("tel:" + getString(R.string.phone_no)));
                            startActivity(intent);
                            break;
                    }
                    // Returns true for every item, including ids the switch does not match, so
                    // each click counts as handled.
                    return true;
                }
            });

        viewPager = findViewById(R.id.dashboard_pager);
        // Counts are paired with labels: businessCount with "BUSINESS" and agentCount with "AGENTS".
        // The images array holds a single entry.
        agentPagerAdapter = new AgentPagerAdapter(this, images, businessCount, businessText, agentCount, agentText,name);
        // Either count may be null when its key was never stored.
        viewPager.setAdapter(agentPagerAdapter);
        }

        @Override
        public void onBackPressed () {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("Do you want to Log Out ?");
            builder.setCancelable(true);

            builder.setNegativeButton(
                    "No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            builder.setPositiveButton(
                    "Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            SharedPreferences settings = getSharedPreferences("SessionAgent", MODE_PRIVATE);
                            SharedPreferences.Editor editor = settings.edit();
                            // Only the "SessionAgent" preferences are cleared; the "Token"
                            // preferences are left as they are. apply updates memory at once and
                            // writes to disk in the background.
                            editor.clear();
                            editor.apply();
                            finish();
                            Intent loginIntent = new Intent(AgentDashboard.this, LoginActivity.class);
                            startActivity(loginIntent);
                        }
                    });


            AlertDialog alert = builder.create();
            alert.show();
        }
}
