/*
 * Handles agent login. It takes an agent id and password from the form, or submits stored
 * "SessionAgent" credentials automatically when the view is created, and posts them with a bearer
 * token from the "Token" preferences for verification. On response code "100" it saves the
 * credentials. It then either opens the forced password change screen, or stores the agent's
 * profile in preferences, rebuilds the local Realm copy of the agent hierarchy and opens the agent
 * dashboard. The Realm instance is opened in onCreateView and used inside the response callback,
 * so setLogin depends on that setup having run first.
 */
package com.bradavik.guransmobileapp.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.AgentRequestBody;
import com.bradavik.guransmobileapp.login.agent.AgentModel;
import com.bradavik.guransmobileapp.login.agent.ForceChangePasswordAgent;
import com.bradavik.guransmobileapp.login.agent.dashboard.AgentDashboard;
import com.bradavik.guransmobileapp.login.agent.hierarchyReport.AgentHierachy;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentFragment extends Fragment {
    EditText etAgentId;
    EditText etPassword;
    Button btLogin;
    /**
     * Credentials sent by setLogin; filled from the stored session, or from the form when the
     * button is clicked.
     */
    String agentId;
    String password;
    String token;
    /**
     * Opened in onCreateView; the success callback writes the hierarchy through it.
     */
    Realm realm;
    /**
     * Only refers to the most recent row created in the hierarchy loop.
     */
    AgentHierachy agentHierachy;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent, container, false);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        // getString returns null when no token is stored, so the header becomes "Bearer null".
        token = "Bearer " + sharedPreferences.getString("token", null);
        sharedPreferences = getActivity().getSharedPreferences("SessionAgent", Context.MODE_PRIVATE);
        agentId = sharedPreferences.getString("username", null);
        password = sharedPreferences.getString("password", null);
        etAgentId = view.findViewById(R.id.et_agentid);
        etPassword = view.findViewById(R.id.et_password);
        btLogin = view.findViewById(R.id.agent_login);

        Realm.init(getActivity().getApplicationContext());
        // When the schema changes, the local database is deleted instead of migrated; the
        // hierarchy table is rebuilt at each successful login anyway.
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        realm = Realm.getInstance(config);
        // Both values are written only after a successful login, so later visits skip the form.
        // Realm is opened just above because the success path writes to it.
        if (agentId != null && password != null) {
            setLogin();
        }

        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Typed values overwrite the fields, so the callback saves exactly what was sent.
                agentId = etAgentId.getText().toString();
                password = etPassword.getText().toString();
                setLogin();
            }
        });
        return view;
    }

    public void setLogin(){

        // requireContext throws IllegalStateException if the fragment is no longer attached.
        ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(requireContext()).create(ApiInterface.class);

        AgentRequestBody body = new AgentRequestBody(agentId, password);
        // enqueue sends the request asynchronously; Retrofit on Android delivers both callbacks on
        // the main thread.
        apiInterface.getAgentVerification("application/json", token, body).enqueue(new Callback<AgentModel>() {
            @Override
            public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {
                AgentModel agentModel = response.body();
                // body() is null for non-2xx responses, so server errors show the same toast as
                // wrong credentials.
                if (agentModel != null) {
                    String responseCode = agentModel.getResponseCode();
                    if (responseCode.equals("100")) {
                        // Credentials are saved before branching, so both the forced change path
                        // and the dashboard path keep them for automatic login.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("SessionAgent", Context.MODE_PRIVATE).edit();
                        editor.putString("username", agentId);
                        editor.putString("password", password);
                        editor.apply();

                        String newLogin = (String) agentModel.getId();

                        // Any id other than "0" means the password has to be changed first
                        if (newLogin != null && !newLogin.equals("0")) {
                            // Finishing the host activity before starting the next one removes the
                            // login screen from the back stack.
                            getActivity().finish();
                            Intent intent = new Intent(getActivity(), ForceChangePasswordAgent.class);
                            startActivity(intent);
                        } else {
                            String licenceNo = (String) agentModel.getLicenseNumber();
                            String branchCode = (String) agentModel.getBranchCode();
                            String firstName = (String) agentModel.getFirstname();
                            String lastName = (String) agentModel.getLastname();
                            String middleName = (String) agentModel.getMiddleName();
                            String agentCode = (String) agentModel.getAgentCode();
                            String email = (String) agentModel.getEmail();
                            String dob = (String) agentModel.getDob();
                            String address = (String) agentModel.getAddress();
                            // Parts are joined with single spaces; a null part appears as the word
                            // "null".
                            String name = firstName + " " + middleName + " " + lastName;
                            String busnessCount = (String) agentModel.getBusinessCount();
                            String agentCount = (String) agentModel.getAgentCount();

                            // The same editor is reused; credentials are put again together with
                            // the profile fields and committed by the second apply.
                            editor.putString("username", agentId);
                            editor.putString("password", password);
                            editor.putString("licenseNo", licenceNo);
                            editor.putString("branchCode", branchCode);
                            editor.putString("name", name);
                            editor.putString("agentCode", agentCode);
                            editor.putString("email", email);
                            editor.putString("dob", dob);
                            editor.putString("address", address);
                            editor.putString("busnessCount", busnessCount);
                            editor.putString("agentCount", agentCount);
                            editor.apply();

                            // Old rows are cleared in their own transaction before inserting, so
                            // the table holds only the hierarchy from this login.
                            realm.beginTransaction();
                            realm.delete(AgentHierachy.class);
                            realm.commitTransaction();

                            // All rows are inserted in one transaction; a null list leaves the
                            // table empty.
                            realm.beginTransaction();
                            if (agentModel.getAgentHierachy() != null) {
                                for (int i = 0; i < agentModel.getAgentHierachy().size(); i++) {
                                    // Each hierarchy entry is copied field by field into a new
                                    // Realm-managed object.
                                    agentHierachy = realm.createObject(AgentHierachy.class);
                                    agentHierachy.setFirstname(agentModel.getAgentHierachy().get(i).getFirstname());
                                    agentHierachy.setLastname(agentModel.getAgentHierachy().get(i).getLastname());
                                    agentHierachy.setAgentCode(agentModel.getAgentHierachy().get(i).getAgentCode());
                                    agentHierachy.setBranchCode(agentModel.getAgentHierachy().get(i).getBranchCode());
                                    agentHierachy.setBranchName(agentModel.getAgentHierachy().get(i).getBranchName());
                                    agentHierachy.setAddress(agentModel.getAgentHierachy().get(i).getAddress());
                                    agentHierachy.setDob(agentModel.getAgentHierachy().get(i).getDob());
                                }
                            }
                            realm.commitTransaction();

                            getActivity().finish();
                            Intent intent = new Intent(getActivity(), AgentDashboard.class);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getActivity(), "UserName / Password incorrect", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(getActivity(), "UserName / Password incorrect", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<AgentModel> call, Throwable t) {
                // Reached when no usable response arrives, including timeouts and body conversion
                // errors, yet the message always blames connectivity.
                Log.e("Constraints", t.toString());
                Toast.makeText(getActivity(), "You are not connected to Internet", Toast.LENGTH_LONG).show();
            }
        });
    }
}
