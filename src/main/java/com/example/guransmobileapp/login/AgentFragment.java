/*
 * Logs an agent in against the hosted API, either automatically from credentials saved in the
 * SessionAgent preferences or from the form when the button is tapped. onCreateView loads the
 * bearer token and stored credentials and opens Realm, then setLogin sends the request
 * asynchronously. Only a body whose response code is 100 counts as success. On success the agent's
 * profile goes into SessionAgent, the hierarchy rows in Realm are replaced with the received list,
 * and the host activity is finished before the dashboard starts. Any other body, a null body or a
 * failed call only shows a toast.
 */
package com.example.guransmobileapp.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.guransmobileapp.R;
import com.example.guransmobileapp.Rest.ApiClientHosted;
import com.example.guransmobileapp.Rest.ApiInterface;
import com.example.guransmobileapp.Rest.model.AgentRequestBody;
import com.example.guransmobileapp.login.agent.AgentModel;
import com.example.guransmobileapp.login.agent.dashboard.AgentDashboard;
import com.example.guransmobileapp.login.agent.hierarchyReport.AgentHierachy;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgentFragment extends Fragment {
    Button btLogin;
    EditText etAgentId,etPassword;
    /**
     * Holds the most recently created hierarchy row during the copy loop; the same field is reused
     * for each entry.
     */
    AgentHierachy agentHierachy;
    /**
     * Credentials sent by setLogin; they are filled from preferences on creation and overwritten
     * from the form on each tap.
     */
    String agentId,password;
    String token;
    Realm realm;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_agent,container,false);

        SharedPreferences spToken = this.getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        // When no token is stored, the concatenation yields the header text Bearer null.
        token="Bearer "+spToken.getString("token",null);

        SharedPreferences prefs = this.getActivity().getSharedPreferences(
                "SessionAgent", Context.MODE_PRIVATE);
        agentId = prefs.getString("username", null);
        password=prefs.getString("password",null);

        etAgentId=view.findViewById(R.id.et_agentid);
        etPassword=view.findViewById(R.id.et_password);
        btLogin=view.findViewById(R.id.agent_login);


        Realm.init(getActivity().getApplicationContext());
        // Realm must be initialised before getInstance. With deleteRealmIfMigrationNeeded, a
        // schema change wipes the local data instead of requiring a migration.
        realm = Realm.getInstance(new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build());

        // Log in automatically when stored credentials exist
        if(agentId!=null && password!=null)
        {
            // The request is queued before the click listener is set, but its callback runs later,
            // after the view has been returned.
            setLogin();
        }

        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agentId=etAgentId.getText().toString();
                password=etPassword.getText().toString();

                setLogin();

            }
        });

        return view;
    }

    /**
     * Reads agentId and password at call time, so callers must set them first. Each call builds a
     * new Retrofit service and queues one verification request.
     */
    public void setLogin()
    {
        ApiInterface apiService =
                ApiClientHosted.getCacheEnabledRetrofit(requireContext()).create(ApiInterface.class);

        AgentRequestBody agentRequestBody=new AgentRequestBody(agentId,password);

        Call<AgentModel> call=apiService.getAgentVerification("application/json",token,agentRequestBody);

        call.enqueue(new Callback<AgentModel>() {
            @Override
            public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {


                AgentModel agentModel = response.body();

                if(agentModel!=null) {
                    if (agentModel.getResponseCode().equals("100")) {

                        String licenseNo = (String) agentModel.getLicenseNumber();
                        String branchCode = (String) agentModel.getBranchCode();
                        String firstName = (String) agentModel.getFirstname();
                        String lastName = (String) agentModel.getLastname();
                        String middleName=(String) agentModel.getMiddleName();
                        // A null part is joined as the text null, so a missing middle name gives
                        // first null last.
                        String name = firstName+" "+middleName+" "+lastName;
                        String busnessCount=(String) agentModel.getBusinessCount();
                        String agentCount=(String) agentModel.getAgentCount();
                        String agentCode = (String) agentModel.getAgentCode();
                        String email = (String) agentModel.getEmail();
                        String dob = (String) agentModel.getDob();
                        String address = (String) agentModel.getAddress();

                        SharedPreferences.Editor loginPrefsEditor = AgentFragment.this.getActivity().getSharedPreferences("SessionAgent", Context.MODE_PRIVATE).edit();
                        loginPrefsEditor.putString("username", agentId);
                        loginPrefsEditor.putString("password", password);
                        loginPrefsEditor.putString("licenseNo", licenseNo);
                        loginPrefsEditor.putString("branchCode", branchCode);
                        loginPrefsEditor.putString("name", name);
                        loginPrefsEditor.putString("agentCode", agentCode);
                        loginPrefsEditor.putString("email", email);
                        loginPrefsEditor.putString("dob", dob);
                        loginPrefsEditor.putString("address",address);
                        loginPrefsEditor.putString("busnessCount",busnessCount);
                        loginPrefsEditor.putString("agentCount",agentCount);
                        // apply writes in the background. The saved username and password are what
                        // trigger automatic login the next time this fragment's view is created.
                        loginPrefsEditor.apply();


                        // Replace the stored hierarchy with the one just received
                        realm.beginTransaction();
                        realm.delete(AgentHierachy.class);
                        // The delete is committed in its own transaction, so if copying the new
                        // list fails, the old rows are already gone.
                        realm.commitTransaction();

                        realm.beginTransaction();
                        // A null hierarchy leaves the table empty after the delete. createObject
                        // is only allowed inside the open transaction.
                        if(agentModel.getAgentHierachy()!=null) {
                            for (int i = 0; i < agentModel.getAgentHierachy().size(); i++) {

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
                        // finish only marks the activity to close, so the fragment can still start
                        // the dashboard right after it.
                        AgentFragment.this.getActivity().finish();
                        Intent intent = new Intent(AgentFragment.this.getActivity(), AgentDashboard.class);
                        startActivity(intent);
                    } else {

                       Toast.makeText(AgentFragment.this.getActivity(),"UserName / Password incorrect",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // Retrofit gives a null body for non-2xx responses, so those get the same
                    // message as a wrong password.
                    Toast.makeText(AgentFragment.this.getActivity(),"UserName / Password incorrect",Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<AgentModel> call, Throwable t) {
                // onFailure covers network errors and conversion failures, and all of them are
                // reported to the user as a missing Internet connection.
                Log.e("Constraints",t.toString());
                Toast.makeText(AgentFragment.this.getActivity(),"You are not connected to Internet",Toast.LENGTH_LONG).show();


            }
        });
    }
}
