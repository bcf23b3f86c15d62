/*
 * Logs a policy holder in through two chained calls to the hosted API, starting either from
 * credentials saved in the Session preferences or from the form. validateclient checks the
 * credentials; when its response code is 0, it yields a client id that getClientDetails then uses
 * to fetch counts and names. Only after that second call returns a body are the credentials and
 * profile saved and the dashboard started in place of the host activity. Wrong credentials, a null
 * body or a failed call on the first request show a toast.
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
import com.example.guransmobileapp.Rest.model.ClientLoginBody;
import com.example.guransmobileapp.Rest.model.ClientRequestBody;
import com.example.guransmobileapp.login.customer.CustomerModel;
import com.example.guransmobileapp.login.customer.dashboard.CustomerDashboard;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PolicyHolderFragment extends Fragment {
    Button btLogin;
    EditText etUsername,etPassword;
    LoginActivity loginActivity;

    /**
     * Bearer header shared by both calls; it is the text Bearer null when no token is stored.
     */
    String token;
    String username;
    String password;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view= inflater.inflate(R.layout.fragment_policy_holder,container,false);

        SharedPreferences spToken = this.getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);

        token = "Bearer "+spToken.getString("token",null);

        SharedPreferences prefs = this.getActivity().getSharedPreferences(
                "Session", Context.MODE_PRIVATE);
        // These two values decide automatic login, and they are written back to Session only by a
        // login whose details call returned a body.
        username = prefs.getString("username", null);
        password=prefs.getString("password",null);

        etUsername=view.findViewById(R.id.userid);
        etPassword=view.findViewById(R.id.user_pass);
        btLogin=view.findViewById(R.id.policy_login);

        // Log in automatically when stored credentials exist
        if(username!=null && password!=null)
        {
            // Runs before the click listener is attached; the result comes back later through the
            // callbacks.
            setLogin();
        }

        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                username = etUsername.getText().toString();
                password = etPassword.getText().toString();

                setLogin();
            }
        });

        return view;
    }

    /**
     * Uses username and password as they are at call time. The service instance is captured by the
     * first callback to issue the second request.
     */
    public void setLogin()
    {
        ApiInterface apiService =
              ApiClientHosted.getCacheEnabledRetrofit(requireContext()).create(ApiInterface.class);

      ClientLoginBody clientLoginBody=new ClientLoginBody(username,password);

      Call<CustomerModel> call=apiService.validateclient("application/json",token,clientLoginBody);

      call.enqueue(new Callback<CustomerModel>() {
          @Override
          public void onResponse(Call<CustomerModel> call, Response<CustomerModel> response) {

              CustomerModel customerModel = response.body();
              if(customerModel!=null) {

                  // Success here is the code 0, unlike the agent login in this package, which
                  // checks for 100.
                  if (customerModel.getResponseCode().equals("0")) {
                      // clientId is effectively final, so the nested callback can read it and
                      // store it with the session.
                      String clientId = customerModel.getClientId();


                      ClientRequestBody requestBody=new ClientRequestBody(clientId);

                      Call<CustomerModel>detailsCall=apiService.getClientDetails("application/json", token,requestBody);

                      detailsCall.enqueue(new Callback<CustomerModel>() {
                          @Override
                          public void onResponse(Call<CustomerModel> call, Response<CustomerModel> response) {

                              CustomerModel clientModel = response.body();

                              if(clientModel==null) {
                                  // A null details body ends the flow silently: no toast, nothing
                                  // saved, and the user stays on the login screen.
                                  return;
                              }
                              String policyCount = clientModel.getPolicyCount();
                              String paymentCount = clientModel.getPaymentCount();
                              String firstName = clientModel.getFirstName();
                              String lastName = clientModel.getLastName();
                              String middleName=clientModel.getMiddleName();
                              // A null name part becomes the text null in the joined name.
                              String name = firstName+" "+middleName+" "+lastName;


                              SharedPreferences.Editor loginPrefsEditor = PolicyHolderFragment.this.getActivity().getSharedPreferences("Session", Context.MODE_PRIVATE).edit();
                              loginPrefsEditor.putString("username", username);
                              loginPrefsEditor.putString("password", password);
                              loginPrefsEditor.putString("policyCount", policyCount);
                              loginPrefsEditor.putString("paymentCount", paymentCount);
                              loginPrefsEditor.putString("name", name);
                              loginPrefsEditor.putString("clientId", clientId);
                              loginPrefsEditor.apply();

                              // finish only schedules the close, so starting the dashboard
                              // afterwards still works from this fragment.
                              PolicyHolderFragment.this.getActivity().finish();

                              Intent intent = new Intent(PolicyHolderFragment.this.getActivity(), CustomerDashboard.class);
                              startActivity(intent);


                          }

                          @Override
                          public void onFailure(Call<CustomerModel> call, Throwable t) {
                              // Unlike the first request's failure handler, this one logs nothing.
                              Toast.makeText(PolicyHolderFragment.this.getActivity(),"You are not connected to Internet",Toast.LENGTH_LONG).show();

                          }
                      });

                  }

                  else{
                      Toast.makeText(PolicyHolderFragment.this.getActivity(),"Username / Password incorrect",Toast.LENGTH_SHORT).show();
                  }
              }
              else
              {
                  // Retrofit gives a null body for non-2xx responses, so server errors show the
                  // same wrong-password message.
                  Toast.makeText(PolicyHolderFragment.this.getActivity(),"Username / Password incorrect",Toast.LENGTH_SHORT).show();
              }
          }


          @Override
          public void onFailure(Call<CustomerModel> call, Throwable t) {
             Log.e("Constraints",t.toString());
             Toast.makeText(PolicyHolderFragment.this.getActivity(),"You are not connected to Internet",Toast.LENGTH_LONG).show();

          }

      });

    }

}
