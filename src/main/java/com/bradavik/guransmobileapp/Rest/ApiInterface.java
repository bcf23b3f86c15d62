/*
 * Declares the Retrofit endpoints the app calls; each method returns a Call that the caller must
 * enqueue or execute before anything is sent. There are two kinds. The GET methods all hit
 * index.php and choose the content only through the rest_route query, plus a categories or parent
 * id. The POST methods under api/ send JSON bodies and take the Authorization value as a
 * parameter. The Content-Type header is supplied by the caller on each call and is not fixed here.
 */
package com.bradavik.guransmobileapp.Rest;

import com.bradavik.guransmobileapp.Calculator.PlanModel;
import com.bradavik.guransmobileapp.Rest.model.AgentRequestBody;
import com.bradavik.guransmobileapp.Rest.model.AuthTokenBody;
import com.bradavik.guransmobileapp.Rest.model.ClientLoginBody;
import com.bradavik.guransmobileapp.Rest.model.ClientRequestBody;
import com.bradavik.guransmobileapp.Rest.model.TokenModel;
import com.bradavik.guransmobileapp.about_us.model.IntroductionModel;
import com.bradavik.guransmobileapp.branches.BranchModel;
import com.bradavik.guransmobileapp.login.agent.AgentModel;
import com.bradavik.guransmobileapp.login.agent.bussinessReport.BusinessReportModel;
import com.bradavik.guransmobileapp.login.agent.dashboard.changePassword.ChangePasswordModel;
import com.bradavik.guransmobileapp.login.agent.dashboard.changePassword.ChangePasswordRequest;
import com.bradavik.guransmobileapp.login.agent.pendingPolicies.PendingPolicyModel;
import com.bradavik.guransmobileapp.login.customer.CustomerModel;
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyModel;
import com.bradavik.guransmobileapp.login.customer.dashboard.changePasswordCustomer.ChangePasswordModelCustomer;
import com.bradavik.guransmobileapp.login.customer.dashboard.changePasswordCustomer.ChangePasswordRequestCustomer;
import com.bradavik.guransmobileapp.login.customer.dashboard.changePasswordCustomer.ForceChangePasswordRequestCustomer;
import com.bradavik.guransmobileapp.login.customer.paymentHistory.PaymentHistoryModel;
import com.bradavik.guransmobileapp.press_release.model.PhotoModel;
import com.bradavik.guransmobileapp.press_release.model.PressPost;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Both arguments become query parameters, so route R and id 5 request
     * index.php?rest_route=R&categories=5, and the response is parsed as a JSON array of posts.
     */
    @GET("index.php")
    Call<List<PressPost>> getPost(
            @Query("rest_route") String route,
            @Query("categories") int id);

    /**
     * Same endpoint as getPost, but filtered with the parent query key instead of categories, and
     * the result is parsed as a list of photo models.
     */
    @GET("index.php")
    Call<List<PhotoModel>> getPhoto(
            @Query("rest_route") String route,
            @Query("parent") int id
    );

    /**
     * getIntroduction, getFAQ and getCitizenCharter differ only in their Java names. The route
     * string alone decides what comes back, and all three parse it as IntroductionModel.
     */
    @GET("index.php")
    Call<IntroductionModel> getIntroduction(
            @Query("rest_route") String route
    );

    @GET("index.php")
    Call<IntroductionModel> getFAQ(
            @Query("rest_route") String route
    );

    @GET("index.php")
    Call<IntroductionModel> getCitizenCharter(
            @Query("rest_route") String route
    );

    /**
     * This is the only POST here that sends no Authorization header. The AuthTokenBody is
     * serialized by the converter of the Retrofit instance this interface is created from.
     */
    @POST("api/auth/token")
    Call<TokenModel> getToken(
            @Header("Content-Type") String header,
            @Body AuthTokenBody authTokenBody);

    /**
     * authorization is the complete Authorization header value. The body carries the agent code and
     * password.
     */
    @POST("api/gurans/verifyagent")
    Call<AgentModel> getAgentVerification(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body AgentRequestBody agentRequestBody
    );

    /**
     * Customer login counterpart of agent verification. It uses the same header pair, sends a
     * ClientLoginBody, and parses the response as CustomerModel, the same type getClientDetails
     * returns.
     */
    @POST("api/gurans/validateclient")
    Call<CustomerModel> validateclient(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body ClientLoginBody clientLoginBody
    );


    /**
     * getPlan and getBranches are POSTs with no body and no Content-Type, only Authorization, and
     * each returns a whole list.
     */
    @POST("api/gurans/GetPlanChildList")
    Call<List<PlanModel>> getPlan(
            @Header("Authorization") String authorization
    );

    @POST("api/gurans/GetBranchList")
    Call<List<BranchModel>> getBranches(
            @Header("Authorization") String authorization
    );

    /**
     * getClientDetails, getPaymentHistoryByClient and getPolicesByClient all send a
     * ClientRequestBody and differ only in path and response type. One body instance can therefore
     * serve all three calls.
     */
    @POST("api/gurans/validateclientdetail")
    Call<CustomerModel> getClientDetails(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body ClientRequestBody clientRequestBody
    );

    @POST("api/gurans/getPaymentHistoryByClient")
    Call<List<PaymentHistoryModel>> getPaymentHistoryByClient(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body ClientRequestBody clientRequestBody
    );

    @POST("api/gurans/getPolicesByClient")
    Call<List<CustomerPolicyModel>> getPolicesByClient(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body ClientRequestBody clientRequestBody
    );
    /**
     * The agent report calls reuse AgentRequestBody, so they carry the agent code and password
     * again rather than a separate identifier.
     */
    @POST("api/gurans/getPoliciesByAgent")
    Call<List<BusinessReportModel>> getPoliciesByAgent(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body AgentRequestBody agentRequestBody
    );
    @POST("api/gurans/getRenewalPendingPoliciesAgent")
    Call<List<PendingPolicyModel>> getRenewalPendingPoliciesAgent(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body AgentRequestBody agentRequestBody
    );

    /**
     * From here to getForeign, eleven GET methods share one signature, a route plus a categories
     * id, and all parse into IntroductionModel. Only the arguments decide which content is
     * returned.
     */
    @GET("index.php")
    Call<IntroductionModel> getAgrim(
            @Query("rest_route") String route,
            @Query("categories") int id
    );

    @GET("index.php")
    Call<IntroductionModel> getSavadhik(
            @Query("rest_route") String route,
            @Query("categories") int id
    );

    @GET("index.php")
    Call<IntroductionModel> getSurakshit(
            @Query("rest_route") String route,
            @Query("categories") int id
    );
    @GET("index.php")
    Call<IntroductionModel> getLokKalyan(
            @Query("rest_route") String route,
            @Query("categories") int id
    );
    @GET("index.php")
    Call<IntroductionModel> getBal(
            @Query("rest_route") String route,
            @Query("categories") int id
    );
    @GET("index.php")
    Call<IntroductionModel> getJeevanShree(
            @Query("rest_route") String route,
            @Query("categories") int id
    );

    @GET("index.php")
    Call<IntroductionModel> getCorporate(
            @Query("rest_route") String route,
            @Query("categories") int id
    );
    @GET("index.php")
    Call<IntroductionModel> getAnnual(
            @Query("rest_route") String route,
            @Query("categories") int id
    );
    @GET("index.php")
    Call<IntroductionModel> getJeevanRakshya(
            @Query("rest_route") String route,
            @Query("categories") int id
    );

    @GET("index.php")
    Call<IntroductionModel> getSanjeevani(
            @Query("rest_route") String route,
            @Query("categories") int id
    );

    @GET("index.php")
    Call<IntroductionModel> getForeign(
            @Query("rest_route") String route,
            @Query("categories") int id
    );

    /**
     * changepasswordagent and forcechangepasswordagent send the same ChangePasswordRequest and
     * parse the same ChangePasswordModel; only the path differs.
     */
    @POST("api/gurans/changepasswordagent")
    Call<ChangePasswordModel> changepasswordagent(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body ChangePasswordRequest changePasswordRequest
    );

    @POST("api/gurans/forcechangepassword")
    Call<ChangePasswordModel> forcechangepasswordagent(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body ChangePasswordRequest changePasswordRequest
    );
    /**
     * The customer force-change sends its own ForceChangePasswordRequestCustomer, while the normal
     * change sends ChangePasswordRequestCustomer; both parse ChangePasswordModelCustomer. Paths
     * are sent verbatim, so the capital C in this path must match the server.
     */
    @POST("api/gurans/forcechangepasswordClient")
    Call<ChangePasswordModelCustomer> forcechangepasswordclient(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body ForceChangePasswordRequestCustomer changePasswordRequestCustomer
    );
    @POST("api/gurans/changepasswordclient")
    Call<ChangePasswordModelCustomer> changepasswordclient(
            @Header("Content-Type") String header,
            @Header("Authorization") String authorization,
            @Body ChangePasswordRequestCustomer changePasswordRequestCustomer
    );
}
