/*
 * Declares the Retrofit endpoints the app calls. There are two groups. The POST methods send JSON
 * bodies to paths under api/ and return typed models. The GET methods hit index.php and choose
 * content only through query parameters. Each method returns an unexecuted Call, so the caller
 * chooses between execute and enqueue, then reads the converted body. Paths are relative and
 * resolve against the base URL of the Retrofit instance that creates this interface.
 */
package com.example.guransmobileapp.Rest;

import com.example.guransmobileapp.Calculator.PlanModel;
import com.example.guransmobileapp.Rest.model.AgentRequestBody;
import com.example.guransmobileapp.Rest.model.AuthTokenBody;
import com.example.guransmobileapp.Rest.model.ClientLoginBody;
import com.example.guransmobileapp.Rest.model.ClientRequestBody;
import com.example.guransmobileapp.Rest.model.TokenModel;
import com.example.guransmobileapp.about_us.model.IntroductionModel;
import com.example.guransmobileapp.branches.BranchModel;
import com.example.guransmobileapp.login.agent.AgentModel;
import com.example.guransmobileapp.login.agent.bussinessReport.BusinessReportModel;
import com.example.guransmobileapp.login.agent.dashboard.changePassword.ChangePasswordModel;
import com.example.guransmobileapp.login.agent.dashboard.changePassword.ChangePasswordRequest;
import com.example.guransmobileapp.login.agent.pendingPolicies.PendingPolicyModel;
import com.example.guransmobileapp.login.customer.CustomerModel;
import com.example.guransmobileapp.login.customer.customerPolicies.CustomerPolicyModel;
import com.example.guransmobileapp.login.customer.dashboard.changePasswordCustomer.ChangePasswordModelCustomer;
import com.example.guransmobileapp.login.customer.dashboard.changePasswordCustomer.ChangePasswordRequestCustomer;
import com.example.guransmobileapp.login.customer.paymentHistory.PaymentHistoryModel;
import com.example.guransmobileapp.press_release.model.PhotoModel;
import com.example.guransmobileapp.press_release.model.PressPost;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Only this POST method takes no Authorization parameter, so it can be called before any token
     * exists. It returns a TokenModel carrying the token string and its expiry as text.
     */
    @POST("api/auth/token")
    Call<TokenModel> getToken(@Header("Content-Type") String content_type, @Body AuthTokenBody authTokenBody);

    /**
     * Takes the same AgentRequestBody as getAgentVerification and getRenewalPendingPoliciesAgent.
     * The agent code and password therefore reach all three endpoints under the same JSON keys.
     */
    @POST("api/gurans/getPoliciesByAgent")
    Call<List<BusinessReportModel>> getPoliciesByAgent(@Header("Content-Type") String content_type, @Header("Authorization") String token, @Body AgentRequestBody agentRequestBody);

    /**
     * In these GETs, rest_route names the resource and Retrofit URL-encodes it into the query
     * string. This method also filters by the categories id.
     */
    @GET("index.php")
    Call<List<PressPost>> getPost(@Query("rest_route") String route, @Query("categories") int category_id);

    /**
     * The same route parameter as getPost, but the integer goes out as parent rather than
     * categories.
     */
    @GET("index.php")
    Call<List<PhotoModel>> getPhoto(@Query("rest_route") String route, @Query("parent") int category_id);

    /**
     * getIntroduction, getCitizenCharter and getFAQ have identical signatures and return types.
     * What comes back depends only on the route string the caller passes.
     */
    @GET("index.php")
    Call<IntroductionModel> getIntroduction(@Query("rest_route") String route);

    @GET("index.php")
    Call<IntroductionModel> getCitizenCharter(@Query("rest_route") String route);

    @GET("index.php")
    Call<IntroductionModel> getFAQ(@Query("rest_route") String route);

    /**
     * The methods from here through getAnnual differ only in name. Each sends a route and a
     * categories id and expects one IntroductionModel, so the caller's arguments alone decide the
     * content.
     */
    @GET("index.php")
    Call<IntroductionModel> getSurakshit(@Query("rest_route") String route, @Query("categories") int category_id);

    @GET("index.php")
    Call<IntroductionModel> getSavadhik(@Query("rest_route") String route, @Query("categories") int category_id);

    @GET("index.php")
    Call<IntroductionModel> getSanjeevani(@Query("rest_route") String route, @Query("categories") int category_id);

    @GET("index.php")
    Call<IntroductionModel> getJeevanShree(@Query("rest_route") String route, @Query("categories") int category_id);

    @GET("index.php")
    Call<IntroductionModel> getJeevanRakshya(@Query("rest_route") String route, @Query("categories") int category_id);

    @GET("index.php")
    Call<IntroductionModel> getAgrim(@Query("rest_route") String route, @Query("categories") int category_id);

    @GET("index.php")
    Call<IntroductionModel> getForeign(@Query("rest_route") String route, @Query("categories") int category_id);

    @GET("index.php")
    Call<IntroductionModel> getAnnual(@Query("rest_route") String route, @Query("categories") int category_id);

    /**
     * Sends only the Authorization header. It declares no body parameter and no Content-Type
     * header, and getPlan has the same shape.
     */
    @POST("api/gurans/GetBranchList")
    Call<List<BranchModel>> getBranches(@Header("Authorization") String token);

    /**
     * The body is a ClientLoginBody. Its JSON keys come from that class's SerializedName values.
     */
    @POST("api/gurans/validateclient")
    Call<CustomerModel> validateclient(@Header("Content-Type") String content_type, @Header("Authorization") String token, @Body ClientLoginBody clientLoginBody);

    /**
     * getClientDetails, getPolicesByClient and getPaymentHistoryByClient all post a
     * ClientRequestBody. validateclient returns the same CustomerModel type from a different body.
     */
    @POST("api/gurans/validateclientdetail")
    Call<CustomerModel> getClientDetails(@Header("Content-Type") String content_type, @Header("Authorization") String token, @Body ClientRequestBody clientRequestBody);

    @POST("api/gurans/verifyagent")
    Call<AgentModel> getAgentVerification(@Header("Content-Type") String content_type, @Header("Authorization") String token, @Body AgentRequestBody agentRequestBody);

    @POST("api/gurans/getPolicesByClient")
    Call<List<CustomerPolicyModel>> getPolicesByClient(@Header("Content-Type") String content_type, @Header("Authorization") String token, @Body ClientRequestBody clientRequestBody);

    @POST("api/gurans/getRenewalPendingPoliciesAgent")
    Call<List<PendingPolicyModel>> getRenewalPendingPoliciesAgent(@Header("Content-Type") String content_type, @Header("Authorization") String token, @Body AgentRequestBody agentRequestBody);

    @POST("api/gurans/getPaymentHistoryByClient")
    Call<List<PaymentHistoryModel>> getPaymentHistoryByClient(@Header("Content-Type") String content_type, @Header("Authorization") String token, @Body ClientRequestBody clientRequestBody);

    /**
     * The customer and agent password changes use separate request and response types, so each
     * side's JSON shape can be changed without touching the other.
     */
    @POST("api/gurans/changepasswordclient")
    Call<ChangePasswordModelCustomer> changepasswordclient(@Header("Content-Type") String content_type, @Header("Authorization") String token, @Body ChangePasswordRequestCustomer changePasswordRequest);

    @POST("api/gurans/changepasswordagent")
    Call<ChangePasswordModel> changepasswordagent(@Header("Content-Type") String content_type, @Header("Authorization") String token, @Body ChangePasswordRequest changePasswordRequest);

    @POST("api/gurans/GetPlanChildList")
    Call<List<PlanModel>> getPlan(@Header("Authorization") String token);

}
