/*
 * Shows the signed-in agent's profile by copying seven strings from the "SessionAgent" preferences
 * into TextViews, once, in onCreate. A missing key yields null, and setText(null) shows empty
 * text, so an absent field appears blank rather than failing. Because values are read only in
 * onCreate, changes saved while this screen is open appear only after it is recreated. onResume
 * titles the action bar and shows the up arrow, and onSupportNavigateUp routes that arrow to the
 * back handling.
 */
package com.bradavik.guransmobileapp.login.agent.dashboard;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradavik.guransmobileapp.R;

public class AgentProfileActivity extends AppCompatActivity {
    TextView tvFullName, tvLicenseNo, tvDob,tvAgentCode, tvEmail,tvAddress,tvBranchCode;
String token, username, password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agent_profile);

        tvFullName=findViewById(R.id.tv_name);
        tvLicenseNo=findViewById(R.id.tv_license_no);
        tvDob=findViewById(R.id.tv_dob);
        tvAgentCode=findViewById(R.id.tv_agent_code);
        tvEmail=findViewById(R.id.tv_email);
        tvAddress=findViewById(R.id.tv_address);
        tvBranchCode=findViewById(R.id.tv_branch_code);

        SharedPreferences token_shared = getSharedPreferences("Token", MODE_PRIVATE);
        token = "Bearer " + token_shared.getString("token", null);
        SharedPreferences session_shared = getSharedPreferences("SessionAgent", MODE_PRIVATE);
        username = session_shared.getString("username", null);
        password = session_shared.getString("password", null);
        String name = session_shared.getString("name", null);
        String licencse_no = session_shared.getString("licenseNo", null);
        String dobb = session_shared.getString("dob", null);
        String agent_code = session_shared.getString("agentCode", null);
        String email = session_shared.getString("email", null);
        String address = session_shared.getString("address", null);
        String branch_code = session_shared.getString("branchCode", null);

        tvFullName.setText(name);
        tvLicenseNo.setText(licencse_no);
        tvDob.setText(dobb);
        tvAgentCode.setText(agent_code);
        tvEmail.setText(email);
        tvAddress.setText(address);
        tvBranchCode.setText(branch_code);

    }

    @Override
    public void onResume() {
        super.onResume();
        // These calls assume the theme provides an action bar; getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Pressing up acts like back and closes this screen, returning to whatever started it;
        // returning true marks the event handled.
        onBackPressed();
        return true;
    }
}
