/*
 * Serves as the menu panel that AgentDashboard's floating button places over its content. It
 * inflates a four-row list whose positions map, in order, to reloading the dashboard, viewing the
 * profile, changing the password and logging out. The logout path asks for confirmation and then
 * clears the "SessionAgent" preferences before opening the login screen. Every action goes through
 * getActivity(), so it expects the fragment to be attached to its host when a row is tapped.
 */
package com.bradavik.guransmobileapp.login.agent.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.login.LoginActivity;
import com.bradavik.guransmobileapp.login.agent.dashboard.changePassword.ChangePassword;
import com.bradavik.guransmobileapp.login.customer.dashboard.DashListAdapter;

public class DashListFragment extends Fragment {

    ListView simpleList;
    /**
     * title and thumbnail are parallel arrays, and their index order is the position order the
     * click handler tests.
     */
    String[] title = {"Dashboard","View Profile","Change Password", "Logout",};
    int[] thumbnail = {R.drawable.ic_dashboard_black_24dp,R.drawable.ic_person_outline_black_24dp,R.drawable.ic_lock_outline_black_24dp, R.drawable.ic_exit_to_app_black_24dp};

    /**
     * The fragment framework recreates fragments through a public no-argument constructor when
     * restoring state, so this one must keep it.
     */
    public DashListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_dash_list, container, false);
        simpleList=view.findViewById(R.id.dash_list);
        DashListAdapter customAdapterList = new DashListAdapter(getContext(), title,  thumbnail);
        simpleList.setAdapter(customAdapterList);

        simpleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    // Finishing and starting a new AgentDashboard rebuilds the screen with count
                    // back at 0 and no "A" fragment, so the menu is closed.
                    getActivity().finish();
                    Intent agentDashboard = new Intent(getActivity(), AgentDashboard.class);
                    startActivity(agentDashboard);

                }
                if (position == 1) {
                    Intent viewProfile = new Intent(getActivity(), AgentProfileActivity.class);
                    startActivity(viewProfile);

                }
                if (position == 2) {
                    Intent changePassword = new Intent(getActivity(), ChangePassword.class);
                    startActivity(changePassword);

                }
                if (position == 3) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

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
                                    // Clears only the "SessionAgent" preferences, which hold the
                                    // agent's session values; the "Token" preferences stay.
                                    SharedPreferences settings = getActivity().getSharedPreferences("SessionAgent", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = settings.edit();
                                    editor.clear();
                                    editor.apply();

                                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(loginIntent);
                                    // startActivity runs before finish, while getActivity() still
                                    // returns the host that supplied the context.
                                    getActivity().finish();
                                }
                            });


                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }
        });

        return view;
    }
}
