/*
 * Handles policy holder login. It takes a username and password from the form, or submits stored
 * "Session" credentials automatically when the view is created, and validates them with a bearer
 * token from the "Token" preferences. On response code "0" it saves the credentials. An id of "1"
 * opens the forced password change screen. Otherwise a second request fetches the client's details
 * by client id, stores counts and name in "Session" and opens the customer dashboard. The details
 * call is made only inside the success path of the validation call.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.Rest.ApiClientHosted;
import com.bradavik.guransmobileapp.Rest.ApiInterface;
import com.bradavik.guransmobileapp.Rest.model.ClientLoginBody;
import com.bradavik.guransmobileapp.Rest.model.ClientRequestBody;
import com.bradavik.guransmobileapp.login.customer.CustomerModel;
import com.bradavik.guransmobileapp.login.customer.ForceChangePasswordClient;
import com.bradavik.guransmobileapp.login.customer.dashboard.CustomerDashboard;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PolicyHolderFragment extends Fragment {
    EditText etUsername, etPassword;
    Button btLogin;
    String username;
    String password;
    /**
     * Built once per view creation; it becomes "Bearer null" when no token is stored.
     */
    String token;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_policy_holder, container, false);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        token = "Bearer " + sharedPreferences.getString("token", null);
        sharedPreferences = getActivity().getSharedPreferences("Session", Context.MODE_PRIVATE);
        username = sharedPreferences.getString("username", null);
        password = sharedPreferences.getString("password", null);
        etUsername = view.findViewById(R.id.userid);
        etPassword = view.findViewById(R.id.user_pass);
        btLogin = view.findViewById(R.id.policy_login);

        // Both values are stored only after successful validation, so later visits log in without
        // the form.
        if (username != null && password != null) {
            setLogin();
        }

            btLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Typed values replace any stored credentials before sending.
                    username = etUsername.getText().toString();
                    password = etPassword.getText().toString();

                    setLogin();
                }
            });
        return view;
    }

    public void setLogin() {
        // requireContext throws IllegalStateException if the fragment has been detached.
        ApiInterface apiInterface = ApiClientHosted.getCacheEnabledRetrofit(requireContext()).create(ApiInterface.class);

        ClientLoginBody loginBody = new ClientLoginBody(username, password);
        // This call only checks credentials; profile data comes from the second call.
        apiInterface.validateclient("application/json", token, loginBody).enqueue(new Callback<CustomerModel>() {
            @Override
            public void onResponse(Call<CustomerModel> call, Response<CustomerModel> response) {
                CustomerModel customerModel = response.body();
                // body() is null for non-2xx responses, which are reported as wrong credentials.
                if (customerModel != null){
                    String responseCode = customerModel.getResponseCode();
                    // Success here is "0", unlike the agent login's "100"; any other code shows
                    // the toast.
                    if (responseCode.equals("0")){
                        // Credentials are saved before branching, so the forced change path keeps
                        // them as well.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Session", Context.MODE_PRIVATE).edit();
                        editor.putString("username", username);
                        editor.putString("password", password);
                        editor.apply();

                        String newlogin = customerModel.getId();
                        // An id of "1" means the password has to be changed first
                        if (newlogin != null && newlogin.equals("1")){
                            getActivity().finish();
                            Intent intent = new Intent(getActivity(), ForceChangePasswordClient.class);
                            startActivity(intent);
                        } else {
                            // The client id from validation is the key for the details request and
                            // is also kept in the session.
                            String clientId = customerModel.getClientId();
                            ClientRequestBody requestBody = new ClientRequestBody(clientId);
                            // Reuses the same interface and token; this runs only for a valid
                            // login that needs no password change.
                            apiInterface.getClientDetails("application/json", token, requestBody).enqueue(new Callback<CustomerModel>() {
                                @Override
                                public void onResponse(Call<CustomerModel> call, Response<CustomerModel> response) {
                                    CustomerModel clientModel = response.body();
                                    if (clientModel == null) {
                                        // With no details body the user stays on the login screen
                                        // with no message, while the credentials already saved
                                        // will trigger automatic login next time.
                                        return;
                                    }
                                    String policyCount = clientModel.getPolicyCount();
                                    String paymentCount = clientModel.getPaymentCount();
                                    String firstName = clientModel.getFirstName();
                                    String lastName = clientModel.getLastName();
                                    String middleName = clientModel.getMiddleName();
                                    // A null name part appears as the word "null" in the joined
                                    // name.
                                    String name = firstName + " " + middleName + " " + lastName;

                                    // A fresh editor writes the credentials again together with
                                    // the profile fields in one apply.
                                    SharedPreferences.Editor prefsEditor = getActivity().getSharedPreferences("Session", Context.MODE_PRIVATE).edit();
                                    prefsEditor.putString("username", username);
                                    prefsEditor.putString("password", password);
                                    prefsEditor.putString("policyCount", policyCount);
                                    prefsEditor.putString("paymentCount", paymentCount);
                                    prefsEditor.putString("name", name);
                                    prefsEditor.putString("clientId", clientId);
                                    prefsEditor.apply();
                                    // Finishing before starting the dashboard removes the login
                                    // screen from the back stack.
                                    getActivity().finish();
                                    Intent intent = new Intent(getActivity(), CustomerDashboard.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onFailure(Call<CustomerModel> call, Throwable t) {
                                    // The credentials were already accepted and saved, so only the
                                    // details fetch failed here.
                                    Toast.makeText(getActivity(), "You are not connected to Internet", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    } else {
                        Toast.makeText(getActivity(), "Username / Password incorrect", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Username / Password incorrect", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<CustomerModel> call, Throwable t) {
                // Reached on timeouts, conversion errors or no network; the toast always reports a
                // lost connection.
                Log.e("Constraints", t.toString());
                Toast.makeText(getActivity(), "You are not connected to Internet", Toast.LENGTH_LONG).show();
            }
        });
    }
}
