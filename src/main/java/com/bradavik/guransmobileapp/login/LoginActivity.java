/*
 * Builds the login screen as a tab bar over a swipeable pager. LoginPagerAdapter makes the agent
 * page at position 0 and the policy holder page for any other position, and the tab bar takes its
 * labels from the adapter's page titles.
 */
package com.bradavik.guransmobileapp.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bradavik.guransmobileapp.R;

/**
 * Login screen: the agent's form and the policy holder's form as two tabs.
 */
public class LoginActivity extends AppCompatActivity {
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        tabLayout = findViewById(R.id.login_tabs);
        viewPager = findViewById(R.id.login_pager);
        viewPager.setAdapter(new LoginPagerAdapter(getSupportFragmentManager()));
        // This must come after setAdapter, because setupWithViewPager builds one tab per page from
        // the adapter's count and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    static class LoginPagerAdapter extends FragmentPagerAdapter {
        String[] titles = {"Agent", "Policy Holder"};

        LoginPagerAdapter(FragmentManager fm) {
            // Only the page on screen is resumed; the other fragment stays started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new AgentFragment();
            }
            return new PolicyHolderFragment();
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
