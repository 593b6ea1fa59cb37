/*
 * Declares the app's HTTP API as a Retrofit interface, with the companion object building the
 * implementation. Every request method returns a Retrofit Call, which the caller executes or
 * enqueues. Most endpoints take the X-Auth-Token and X-Auth-ClientId headers as arguments, so the
 * caller supplies credentials on each call rather than an interceptor adding them. Both factories
 * resolve relative paths against the shared baseUrl. create() logs request lines with default
 * timeouts, while createForBackground() uses 60-second timeouts and delivers enqueue callbacks on
 * its own single thread.
 */
package com.melrazo.benjohnson.tootootandroid.api

import com.melrazo.benjohnson.tootootandroid.FirebaseManager.RegisterRequestBody
import com.melrazo.benjohnson.tootootandroid.FirebaseManager.UnRegisterRequestBody
import com.melrazo.benjohnson.tootootandroid.MelrazoApplication
import com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails.IncidentDetailsHolder
import com.melrazo.benjohnson.tootootandroid.fragment.messageStudent.MessageBody
import com.melrazo.benjohnson.tootootandroid.fragment.selectUser.UserInvolvmentRequestBody
import com.melrazo.benjohnson.tootootandroid.resolvecase.ResolveCaseBody
import com.melrazo.benjohnson.tootootandroid.utils.NetworkingUtils
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Retrofit turns each abstract method into a request whose relative path is resolved against
 * baseUrl. Retrofit rejects a base URL that does not end in a slash, so a value supplied through
 * the system property must keep the trailing slash.
 */
interface MelrazoApiService{
    /**
     * Gson writes the string map as a flat JSON object. No auth headers are sent here, so this
     * call works without a token.
     */
    @POST("auth")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun postLogin(@Body body: HashMap<String,String>): Call<UserAuthenticationResponse>

    /**
     * Token and client id come from the caller; the client built in create() adds only a logging
     * interceptor, never auth headers.
     */
    @GET("details")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getDetails( @Header("X-Auth-Token") csrf: String,
                    @Header("X-Auth-ClientId") client_id: String) : Call<CheckDetailsResponse>

    @POST("signup")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun postRegister(@Body body: HashMap<String,String>): Call<ParentRegistrationResponse>

    /**
     * The response is decoded by Gson into BooleanResponse; any JSON that does not fit it fails
     * the call's conversion step.
     */
    @POST("tenants")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun postNewTenant(@Body body: HashMap<String,String> ): Call<BooleanResponse>

    /**
     * The query string is part of the fixed path, so type=education is sent on every call and
     * needs no parameter. Gson maps the top-level JSON array into Array<Tenant>.
     */
    @GET("tenants?type=education")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getListOfTenants(): Call<Array<Tenant>>

    /**
     * The overload below shares this path; this one sends no query and decodes the body into
     * CheckForUpdateResponse.
     */
    @GET("check-for-update")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun checkForUpdate(): Call<CheckForUpdateResponse>

    /**
     * Sends the flag as a query value, so checkForUpdate(1) requests
     * check-for-update?smart_watch_connected=1. The Void type means the response body is ignored
     * and only the status is available.
     */
    @GET("check-for-update")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun checkForUpdate(@Query("smart_watch_connected") watch_connected: Int): Call<Void>

    /**
     * Call<Void> makes success depend only on the HTTP status, since no body is parsed.
     */
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    @POST("reset")
    fun postNewPassword( @Header("X-Auth-Token") csrf: String,
                         @Header("X-Auth-ClientId") client_id: String,
                         @Body body: HashMap<String,String> ): Call<Void>

    /**
     * The path is sent exactly as spelled, so changing the spelling changes the URL the server
     * receives.
     */
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    @POST("register/pushnotifcation")
    fun postRegisterPushNotifications(@Header("X-Auth-Token") csrf: String,
                                      @Header("X-Auth-ClientId") client_id: String,
                                      @Body body: RegisterRequestBody) :  Call<BooleanResponse>

    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    @POST("unregister/pushnotifcation")
    fun unRegisterPushNotifications(@Header("X-Auth-Token") csrf: String,
                                    @Header("X-Auth-ClientId") client_id: String,
                                    @Body body: UnRegisterRequestBody) :  Call<BooleanResponse>


    /** User Methods**/
    @GET("user/cases")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getCases( @Header("X-Auth-Token") csrf: String,
                  @Header("X-Auth-ClientId") client_id: String): Call<List<Case>>

    /**
     * Retrofit URL-encodes the id and substitutes it into the path, so id "42" requests
     * user/cases/42.
     */
    @GET("user/cases/{id}")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getCaseData(@Header("X-Auth-Token") csrf: String,
                @Header("X-Auth-ClientId") client_id: String,
                @Path("id") id: String ): Call<SpecificCaseResponse>

    /**
     * The case id is a String here, while the mentor title endpoint takes a Long. Gson converts
     * the response body into String.
     */
    @PUT("user/cases/{id}/title")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun postNewTitle(@Header("X-Auth-Token") csrf: String,
                     @Header("X-Auth-ClientId") client_id: String,
                     @Path("id") id: String,
                     @Body body: HashMap<String,String> ): Call<String>

    /**
     * Decodes the JSON object into a single Message.
     */
    @GET("user/message")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getStudentMessage(@Header("X-Auth-Token") csrf: String,
                          @Header("X-Auth-ClientId") client_id: String ): Call<Message>


    /**
     * Returns the list of locations, decoded element by element into LocationResponse.
     */
    @GET("mentor/locations")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getListSchoolLocations(@Header("X-Auth-Token") csrf: String,
                               @Header("X-Auth-ClientId") client_id: String): Call<List<LocationResponse>>

    /** Profile Methods**/
     @GET("profile")
     @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
     fun getProfile(@Header("X-Auth-Token") csrf: String,
                 @Header("X-Auth-ClientId") client_id: String ): Call<ProfileResponse>

     @PUT("profile")
     @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
     fun postUpdateProfile( @Header("X-Auth-Token") csrf: String,
                            @Header("X-Auth-ClientId") client_id: String,
                            @Body body: Map<String, @JvmSuppressWildcards Any>): Call<String>

    /** Create Case Methods**/
    @POST("user/cases")
    @Multipart
    fun postCreateCase(@Header("X-Auth-Token") csrf: String,
            @Header("X-Auth-ClientId") client_id: String,
            @Header("Content-Type") content_type: String,
            @Header("X-Update") x_update: String,
            @Part("attachment") file: RequestBody,
            @Part("message") message: RequestBody ): Call<NewCaseResponse>

     /**
      * Gson decodes a JSON array of strings into the returned array.
      */
     @GET("images")
     @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
     fun getMentorBannerPics( @Header("X-Auth-Token") csrf: String,
                              @Header("X-Auth-ClientId") client_id: String ): Call<Array<String>>


    /** Admin Dashboard Methods**/

    @GET("stats/dashboard")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getAdminDashboardData(  @Header("X-Auth-Token") csrf: String,
                                    @Header("X-Auth-ClientId") client_id: String,
                                    @Query("start_date") start_date: String,
                                    @Query("end_date") end_date: String  ) : Call<Array<AdminStatField>>

    @GET
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getAdminDashboardDetails(  @Url parameterURL: String,
                                   @Header("X-Auth-Token") csrf: String,
                                   @Header("X-Auth-ClientId") client_id: String,
                                   @Query("start_date") start_date: String,
                                   @Query("end_date") end_date: String): Call<Array<AdminStatField>>


    /**
     * Gson reads a JSON object into a HashMap of string keys to string values.
     */
    @GET("admin/message")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getAdminDashboardStudentMessage( @Header("X-Auth-Token") csrf: String,
                                         @Header("X-Auth-ClientId") client_id: String ): Call<HashMap<String,String>>

    /**
     * Sends the map as a JSON object and decodes the reply the same way as the GET on the same
     * path.
     */
    @PUT("admin/message")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun putUpdatedSchoolMessage( @Header("X-Auth-Token") csrf: String,
                                 @Header("X-Auth-ClientId") client_id: String,
                                 @Body body: Map<String,String>
    ): Call<HashMap<String,String>>


    /** Mentor Methods**/

    @GET("mentor/incidents")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getIncidents(@Header("X-Auth-Token") csrf: String,
                     @Header("X-Auth-ClientId") client_id: String ): Call<List<MentorCase>>


    /**
     * Decodes into the same MentorCase list type as getIncidents.
     */
    @GET("mentor/cases")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getMentorCases(@Header("X-Auth-Token") csrf: String,
                       @Header("X-Auth-ClientId") client_id: String ): Call<List<MentorCase>>


    /**
     * Unlike the list endpoints, this one decodes the full case model, MentorCaseFull.
     */
    @GET("mentor/cases/{id}")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getSpecificCaseData(@Header("X-Auth-Token") csrf: String,
                        @Header("X-Auth-ClientId") client_id: String,
                        @Path("id") id: String): Call<MentorCaseFull>


    /**
     * Gson serialises MessageBody as the JSON request body.
     */
    @POST("mentor/cases")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun postNewCase(@Header("X-Auth-Token") csrf: String,
                       @Header("X-Auth-ClientId") client_id: String,
                       @Body body: MessageBody) : Call<BooleanResponse>


    @PUT("mentor/cases/{id}/assign")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun putAssignCaseToMentor( @Header("X-Auth-Token") csrf: String,
                                   @Header("X-Auth-ClientId") client_id: String,
                                   @Path("id") case_id: Long): Call<BooleanResponse>


    /**
     * No Content-Type is listed here, so the header sent is the media type of the caller's
     * RequestBody.
     */
    @POST("mentor/cases/{id}")
    @Headers("X-Update:1.5.6","X-Platform:Android")
    fun postNewMentorMessage( @Header("X-Auth-Token") csrf: String,
                                    @Header("X-Auth-ClientId") client_id: String,
                                    @Path("id") case_id: String,
                                    @Body  body: RequestBody): Call<BooleanResponse>

    /**
     * Same path as postIncidentWithEvidence, but the incident is sent here as a JSON body built
     * from IncidentDetailsHolder.
     */
    @POST("mentor/incidents")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun postNewIncident(@Header("X-Auth-Token") csrf: String,
                         @Header("X-Auth-ClientId") client_id: String,
                         @Body  body: IncidentDetailsHolder ): Call<BooleanResponse>

    /**
     * Only the attachment travels in the multipart body; every other field is a query parameter.
     * The multipart encoding sets its own Content-Type with a boundary, which is why none is fixed
     * here. Each list element repeats its key, so victims [3, 5] becomes victims[]=3&victims[]=5,
     * and an empty list sends no key at all. A null category, location or severity value leaves
     * that parameter out.
     */
    @POST("mentor/incidents")
    @Headers("X-Update:1.5.6","X-Platform:Android")
    @Multipart
    fun postIncidentWithEvidence(        @Part("attachment") file: RequestBody?,
                                         @Query("linked_mentors[]") linked_mentors: List<Int>,
                                         @Query("title") title: String,
                                         @Query("details") details: String,
                                         @Query("datetime") datetime: String,
                                         @Query("assign") assign: Int,
                                         @Query("resolved") resolved: Int,
                                         @Query("victims[]") victims: List<Int>,
                                         @Query("aggressors[]") aggressors: List<Int>,
                                         @Query("participants[]") participants: List<Int>,
                                         @Query("category_id") category_id: Int?,
                                         @Query("location_id") location_id: Int?,
                                         @Query("severity_id") severity_id: Long?,
                                         @Header("X-Auth-Token") csrf: String,
                                         @Header("X-Auth-ClientId") client_id: String
    ): Call<Void>

    /**
     * Returns the categories, each decoded into CategoryResponse.
     */
    @GET("mentor/categories")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getListOfCategories(
        @Header("X-Auth-Token") csrf: String,
        @Header("X-Auth-ClientId") client_id: String): Call<List<CategoryResponse>>


    /**
     * Returns the students, each decoded into StudentResponse.
     */
    @GET("mentor/users")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getListOfStudents( @Header("X-Auth-Token") csrf: String,
                           @Header("X-Auth-ClientId") client_id: String ) : Call<List<StudentResponse>>

    /**
     * Returns all mentors as SimpleUser entries. The endpoint below returns the same type but only
     * for one case.
     */
    @GET("mentor/incidents/mentors")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getListOfMentors(  @Header("X-Auth-Token") csrf: String,
                           @Header("X-Auth-ClientId") client_id: String): Call<List<SimpleUser>>

    /**
     * The id is a String path value, substituted like the other case ids.
     */
    @GET("mentor/cases/{id}/mentors")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getListOfMentorsForCurrentCase( @Header("X-Auth-Token") csrf: String,
                                        @Header("X-Auth-ClientId") client_id: String,
                                        @Path("id") id: String) : Call<List<SimpleUser>>

    /**
     * Gson writes the map as a JSON object of integer arrays, so a key with array [4, 9] gives
     * {"key": [4, 9]}.
     */
    @PUT("mentor/cases/{id}/link-mentors")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun puLinkNewMentors (      @Header("X-Auth-Token") csrf: String,
                                @Header("X-Auth-ClientId") client_id: String,
                                @Path("id") case_id: String,
                                @Body body: Map<String,Array<Int>>): Call<BooleanResponse>

    /**
     * Takes a Long id, unlike the user-side postNewTitle, which takes a String.
     */
    @PUT("mentor/cases/{id}/title")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun postNewTitleMentor(@Header("X-Auth-Token") csrf: String,
                           @Header("X-Auth-ClientId") client_id: String,
                           @Path("id") id: Long,
                           @Body body: HashMap<String,String> ): Call<BooleanResponse>

    /**
     * Gson serialises ResolveCaseBody as the JSON body of the PUT.
     */
    @PUT("mentor/cases/{id}/resolve")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun putResolveCase( @Header("X-Auth-Token") csrf: String,
                        @Header("X-Auth-ClientId") client_id: String,
                        @Path("id") id: String,
                        @Body body: ResolveCaseBody): Call<BooleanResponse>

    /**
     * Gson decodes the revealed identity into a map of string keys to string values.
     */
    @GET("mentor/cases/{id}/reveal")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getRevealIdentitiy ( @Header("X-Auth-Token") csrf: String,
                             @Header("X-Auth-ClientId") client_id: String,
                             @Path("id") id: Long,): Call<HashMap<String,String>>

    /**
     * No body parameter means Retrofit sends an empty PUT body, and Void discards the response
     * body.
     */
    @PUT("mentor/cases/{id}/reopen")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun putReOpenCase( @Header("X-Auth-Token") csrf: String,
                       @Header("X-Auth-ClientId") client_id: String,
                       @Path("id") id: Long,): Call<Void>

    /**
     * The map is sent as a JSON object with integer values.
     */
    @PUT("mentor/cases/{id}/location")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun putNewCaseLocation( @Header("X-Auth-Token") csrf: String,
                            @Header("X-Auth-ClientId") client_id: String,
                            @Path("id") case_id: String,
                            @Body body: Map<String,Int>): Call<BooleanResponse>

    /**
     * Gson decodes a JSON array into a list of StudentInvolvement.
     */
    @GET("mentor/cases/{id}/involvement")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getStudentInvolvement (    @Header("X-Auth-Token") csrf: String,
                                   @Header("X-Auth-ClientId") client_id: String,
                                   @Path("id") id: String ): Call<List<StudentInvolvement>>

    /**
     * Both path values are URL-encoded, so a role containing a slash is sent as %2F rather than
     * adding a path segment.
     */
    @DELETE("mentor/cases/{id}/involvement/{role}")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun deleterStudentInvolvment ( @Header("X-Auth-Token") csrf: String,
                                   @Header("X-Auth-ClientId") client_id: String,
                                   @Path("id") id: String,
                                   @Path("role") role: String): Call<BooleanResponse>

    /**
     * Each map value is serialised as a JSON array of UserInvolvmentRequestBody objects.
     */
    @PUT("mentor/cases/{id}/involvement")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun putStudentInvolvment ( @Header("X-Auth-Token") csrf: String,
                               @Header("X-Auth-ClientId") client_id: String,
                               @Path("id") id: String,
                               @Body body: Map<String, Array<UserInvolvmentRequestBody>>): Call<BooleanResponse>


    /**
     * The string map becomes the JSON body of the reassign request.
     */
    @PUT("mentor/cases/{id}/reassign")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun putNewMentorAssignedToCase ( @Header("X-Auth-Token") csrf: String,
                               @Header("X-Auth-ClientId") client_id: String,
                               @Path("id") id: String,
                               @Body body: HashMap<String, String>): Call<BooleanResponse>


    /**
     * Both Long ids are substituted in order, so id 12 and reply_id 7 request
     * mentor/cases/12/replies/7.
     */
    @DELETE("mentor/cases/{id}/replies/{reply_id}")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun deleteReply( @Header("X-Auth-Token") csrf: String,
                     @Header("X-Auth-ClientId") client_id: String,
                     @Path("id") id: Long,
                     @Path("reply_id") reply_id: Long ): Call<BooleanResponse>

    /**
     * Gson sends the string map as a flat JSON object.
     */
    @POST("mentor/cases/{id}/escalate")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun postEscalateCase(@Header("X-Auth-Token") csrf: String,
                        @Header("X-Auth-ClientId") client_id: String,
                        @Path("id") id: String,
                        @Body body: HashMap<String,String > ): Call<BooleanResponse>

    /**
     * Same body shape as postEscalateCase, posted to the remind sub-path.
     */
    @POST("mentor/cases/{id}/remind")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun postSetReminder(@Header("X-Auth-Token") csrf: String,
                         @Header("X-Auth-ClientId") client_id: String,
                         @Path("id") id: String,
                         @Body body: HashMap<String,String > ): Call<BooleanResponse>


    /**
     * Kotlin computes the default header values at each call, before the proxy sees them, from
     * MelrazoApplication.instance. Calling this with no arguments therefore needs that instance to
     * be available, while Java callers must pass both values.
     */
    @GET("mentor/severities")
    @Headers("Content-Type:application/json", "X-Update:1.5.6","X-Platform:Android")
    fun getSeverities(@Header("X-Auth-Token") csrf: String=NetworkingUtils.getAuthToken(MelrazoApplication.instance),
                      @Header("X-Auth-ClientId") client_id: String = NetworkingUtils.getClientId(MelrazoApplication.instance)): Call<List<Severity>>


    /**
     * Each factory call builds a new OkHttpClient and Retrofit instance; nothing here is cached or
     * shared between calls.
     */
    companion object {

        /** The API's base URL; the system property melrazo.api.url points the app at another server. */
        val baseUrl: String
            get() = System.getProperty("melrazo.api.url", "https://api.melrazo.co.uk/1.0/")

        // Only builds the client. The interceptors and timeouts it carries are whatever the caller
        // set on the builder beforehand.
        private fun addHttpLogsInterceptor(httpClient: OkHttpClient.Builder):OkHttpClient {
            return httpClient.build()
        }

        // No call adapter is added, so only Call return types are supported. Every method in this
        // interface returns one.
        fun create(): MelrazoApiService {

            // BASIC logs only request and response lines, not headers or bodies, so the auth
            // headers do not reach the log.
            val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BASIC
            val httpClient = OkHttpClient.Builder()
            // The interceptor must be on the builder before addHttpLogsInterceptor builds it.
            // Anything added afterwards would not reach this client.
            httpClient.addInterceptor(interceptor)

            // Gson handles every body and response conversion for this instance. The builder calls
            // may come in any order, as long as build() is last.
            val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(baseUrl)
                    .client(addHttpLogsInterceptor(httpClient))
                    .build()

            // Retrofit validates a method's annotations when it is first invoked, so a malformed
            // declaration fails at that call rather than here.
            return retrofit.create(MelrazoApiService::class.java)
        }

        // Longer timeouts and a single-threaded callback executor for background work
        fun createForBackground(): MelrazoApiService {
            // OkHttp's default timeouts are ten seconds, and each of the three set below raises
            // one of them to sixty.
            val builder = OkHttpClient.Builder()
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.connectTimeout(60, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)

            // The RxJava2 adapter allows Rx return types, although Call still works. The callback
            // executor moves enqueue callbacks off the main thread, so UI work done in them has to
            // be posted back. No logging interceptor is added on this path.
            val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .callbackExecutor(Executors.newSingleThreadExecutor())
                    .client(addHttpLogsInterceptor(builder))
                    .baseUrl(baseUrl)
                    .build()
            // Builds the proxy from this background Retrofit instance, with the same interface and
            // base URL as create().
            return retrofit.create(MelrazoApiService::class.java)
        }

    }



}
