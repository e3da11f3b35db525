/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps one server endpoint
 * to a typed call. Retrofit builds the implementation at runtime. It turns each annotated
 * parameter into a query parameter, url-encoded form field, header or JSON body, and parses the
 * reply into the declared model type with the converter registered on the Retrofit instance. A
 * method returns an unexecuted Call, so nothing is sent until the caller executes or enqueues it,
 * and each Call runs once unless cloned. Relative paths resolve against the instance's base URL,
 * while methods taking an @Url argument use the caller's URL, which may be absolute and point at
 * another host. Several paths are declared more than once with different parameters or response
 * models.
 */
package app.api;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.BharatXResponseModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseLiveDoubtResponseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.FAQResponseModel;
import com.tornevo.core.model.FacultyResponseModel;
import com.tornevo.core.model.FeedResponseModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.JobNotificationResponse;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PincodeResponseModel;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.TeacherCourseResponseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.core.model.TelegramResponse;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestTermsResponse;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.core.model.TimeTableResponse;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.model.UserHelpResponseModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.tornevo.core.model.ZoomResponseModel;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Holds no state of its own; base URL, converters, interceptors and any default headers all come
 * from the Retrofit instance that creates the proxy.
 */
public interface AppApiService {
    /**
     * Both parameters are primitive ints, so both keys are always present; getJobNotifications(0,
     * 5) requests get/job_notifications?start=0&category=5.
     */
    @GET("get/job_notifications")
    Call<JobNotificationResponse> getJobNotifications(@Query("start") int start,
                                                      @Query("category") int category);

    /**
     * Every map entry becomes one form field; Retrofit rejects a null map, key or value with
     * IllegalArgumentException while building the request, so callers must leave entries out
     * rather than store null.
     */
    @FormUrlEncoded
    @POST("post/userSignup")
    Call<SignUpResponse> signUpUser(@FieldMap Map<String, String> params);

    /**
     * A null email or otp is dropped from the query string instead of being sent as an empty
     * value.
     */
    @GET("get/otpverifysignup")
    Call<SignUpResponse> verifySignUpOtp(@Query("useremail") String userEmail, @Query("otp") String otp);

    /**
     * userId is a primitive int here, so an unset id still goes out as user_id=0 rather than being
     * omitted.
     */
    @GET("get/userhelp")
    Call<UserHelpResponseModel> getUserHelpData(@Query("start") int start, @Query("user_id") int userId);

    /**
     * Boxed Integer: a null userId removes the userid key entirely, where an int would have sent
     * 0.
     */
    @GET("get/get_user_dt")
    Call<GeneralResponse> getUserDetails(@Query("userid") Integer userId);

    /**
     * Same null rule as signUpUser's field map; the parameter type is HashMap, so callers holding
     * another Map implementation must copy it first.
     */
    @FormUrlEncoded
    @POST("post/update_profile")
    Call<StatusResponseModel> updateProfile(@FieldMap HashMap<String, String> params);

    /**
     * Any of the six fields passed as null is skipped, so the server sees only the filled ones;
     * photo travels as plain text in a url-encoded form, not as a file part.
     */
    @FormUrlEncoded
    @POST("post/help")
    Call<HelpResponseModel> postHelpData(@Field("email") String email,
                                         @Field("reason") String reason,
                                         @Field("phone") String phone,
                                         @Field("issue") String issue,
                                         @Field("username") String username,
                                         @Field("photo") String photo);


    /**
     * Identity fields and device fields share one form; null ones are simply absent from the body.
     */
    @FormUrlEncoded
    @POST("post/social_login")
    Call<SocialSignInResponse> socialSignIn(@Field("name") String name, @Field("uid") String uid, @Field("mydeviceid") String deviceId,
                                            @Field("devicetoken") String deviceToken, @Field("phone") String phone, @Field("email") String email);

    /**
     * Credentials and device identifiers are posted in the form body, not the URL; null values are
     * skipped.
     */
    @FormUrlEncoded
    @POST("post/userLogin")
    Call<SignInResponse> signInUser(@Field("email") String email,
                                    @Field("password") String password,
                                    @Field("devicetoken") String deviceToken,
                                    @Field("mydeviceid") String deviceID);

    /**
     * userid is a String here while other methods take an int; both serialize to the same text, so
     * 42 and "42" each produce userid=42.
     */
    @FormUrlEncoded
    @POST("post/changesecurity")
    Call<UpdateNameResponse> changePassword(@Field("userid") String userId,
                                            @Field("newpassword") String newPassword,
                                            @Field("currentpassword") String currentPassword,
                                            @Field("confirmpassword") String confirmPassword);

    /**
     * Returns UpdateNameResponse, the same model changePassword, postName and
     * changePasswordWithOtp use, so one status handler can read all four.
     */
    @GET("get/checkemailforresetpassword")
    Call<UpdateNameResponse> checkEmailForResetPassword(@Query("useremail") String userEmail);

    /**
     * Shares get/otpverify with verifyOtpWithDevice but never sends device_id.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> verifyOtp(@Query("useremail") String userEmail, @Query("otp") String otp);

    /**
     * Passing null as deviceId drops the device_id key and yields exactly the request verifyOtp
     * builds.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> verifyOtpWithDevice(@Query("useremail") String userEmail, @Query("otp") String otp,
                                                @Query("device_id") String deviceId);

    /**
     * Declared POST despite the get/ prefix because the search model is sent as a JSON body, which
     * Retrofit does not allow on a GET; getAllSearchData posts the same model type to this path
     * and reads the reply as StoreSearchResponseModel.
     */
    @POST("get/search")
    Call<SearchResponseModel> getSearchData(@Body SearchRequestModel searchRequestModel);

    /**
     * The category is passed as a String query value; a null value requests the path without any
     * zoomcategory key.
     */
    @GET("get/zoomcategory_courselist")
    Call<OfflineCenterCourseResponse> getZoomCategoryCourses(@Query("zoomcategory") String zoomCategory);

    /**
     * Takes no parameters, so the request is the bare relative path joined to the base URL.
     */
    @GET("get/coursecategories")
    Call<CourseCategoriesModel> getCourseCategories();

    @GET("get/mydemocourse")
    Call<DemoRequestResponseModel> getMyDemoCourse(@Query("userid") String userId);

    /**
     * A null device id omits device_id; phone is always expected by name but likewise dropped if
     * null.
     */
    @GET("get/sendotp")
    Call<StatusResponseModel> generateOtp(@Query("phone") String phone, @Query("device_id") String deviceId);


    /**
     * Identifies the item by userid, itemid and itemtype, the same three keys
     * requestDemoVerification sends.
     */
    @FormUrlEncoded
    @POST("post/request_demo")
    Call<StatusResponseModel> requestDemo(@Field("userid") String userId,
                                          @Field("itemid") String itemId,
                                          @Field("itemtype") String itemType,
                                          @Field("phone") String phone);

    /**
     * Swaps phone for democode but keeps the item keys of requestDemo, so both requests describe
     * the same item in the same way.
     */
    @FormUrlEncoded
    @POST("post/request_demo_verification")
    Call<StatusResponseModel> requestDemoVerification(@Field("userid") String userId,
                                                      @Field("itemid") String itemId,
                                                      @Field("itemtype") String itemType,
                                                      @Field("democode") String demoCode);


    /**
     * Six string fields; any passed as null is left out of the form.
     */
    @FormUrlEncoded
    @POST("post/emi_request")
    Call<StatusResponseModel> emiRequest(@Field("userid") String userId,
                                         @Field("itemid") String itemId,
                                         @Field("itemtype") String itemType,
                                         @Field("email") String email,
                                         @Field("phone") String phone,
                                         @Field("name") String name);

    /**
     * int userId is always sent; getPurchasedTestSeriesByUrl takes the same key on a caller-chosen
     * URL.
     */
    @GET("get/purchasedtest_series")
    Call<TestSeriesResponseModel> getPurchasedTestSeries(@Query("userid") int userId);

    /**
     * getTestSeriesSubjectByUrl1 sends the same testseries_id key to a caller-supplied URL instead
     * of this path.
     */
    @GET("get/testseries_subjects")
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjects(@Query("testseries_id") String testSeriesId);

    /**
     * Each map entry is appended as a url-encoded query parameter; null keys or values throw when
     * the request is built.
     */
    @GET("get/getposts")
    Call<FeedResponseModel> getPostsResponse(@QueryMap Map<String, String> data);

    /**
     * get/courselist is declared three times: here with no query, getCourseListByExam adds
     * exam_id, and getPaidCoursesByEndpoint adds endpoint and parses into
     * TeacherPaidCourseResponseModel.
     */
    @GET("get/courselist")
    Call<CourseResponseModel> getPaidCoursesResponse();

    /**
     * exam_id is a primitive int, so it is always sent, including exam_id=0.
     */
    @GET("get/courselist")
    Call<CourseResponseModel> getCourseListByExam(@Query("exam_id") int examId);

    @GET("get/courselistsubscription")
    Call<CourseResponseModel> getSubscriptionCourseList();

    @GET("get/freecourselist")
    Call<CourseResponseModel> getFreeCourseList();

    /**
     * Shares get/mycourse with getMyCourse, which also sends exam_id.
     */
    @GET("get/mycourse")
    Call<CourseResponseModel> getSubscribedCourseList(@Query("userid") String userId);

    /**
     * Same path as getCourseListByTeacher; this variant parses the reply as
     * TeacherPaidCourseResponseModel rather than CourseResponseModel.
     */
    @GET("get/course_by_teacher_id")
    Call<TeacherPaidCourseResponseModel> getPaidCoursesResponseByTeacher(@Query("teacher_id")String teacherId);

    /**
     * The JsonObject is written to the body as it stands, so the keys are whatever the caller put
     * in it; postLiveDoubtEnd takes the same kind of argument.
     */
    @POST("post/livedoubt_post")
    Call<CustomResponse> postLiveDoubt(@Body JsonObject model);

    @POST("post/livedoubttimerend_post")
    Call<CustomResponse> postLiveDoubtEnd(@Body JsonObject model);

    @GET("get/livedoubt_examsubtopic")
    Call<CourseLiveDoubtResponseModel> getLiveDoubtExamSubTopics();

    @GET("get/get_all_purchases")
    Call<MyPurchaseResponse>getMyPurchasedList(@Query("userid")String userId);

    @GET("get/product_by_id")
    Call<ProductByIdResponse> getProductById(@Query("product_id") String product_id);

    @GET("get/productlist")
    Call<ProductResponse> getProductList();

    /**
     * start is a primitive int and always sent.
     */
    @GET("get/zoomclasses")
    Call<ZoomResponseModel> getOfflineClasses(@Query("start") int start);

    /**
     * The argument named version is sent under the userid key: getPopUpResponse(0, "17") requests
     * ?start=0&userid=17.
     */
    @GET("get/popupslider")
    Call<PopUpResponseModel> getPopUpResponse(@Query("start") int start, @Query("userid") String version);

    /**
     * The request model is serialized into the JSON body; the reply uses
     * TestAttemptServerResponseModel, the type getTestAttemptResponse also returns.
     */
    @POST("Test_Series/end_test_attemptv4")
    Call<TestAttemptServerResponseModel> getTestEndAttemptPostResponse(@Body UpdateTestAttemptRequestModel model);

    /**
     * start is always sent; a null language is omitted.
     */
    @GET("get/current_affairs_byte")
    Call<CurrentAffairBytesResponseModel> getCurrentAffairBytes(@Query("start") int start, @Query("language") String language);

    @GET("get/course_multiple_categories")
    Call<CourseCategoriesModel> getCourseMultipleCategories();

    /**
     * Shares get/course_by_id with getSliderCourse, which sends an open query map and parses into
     * SliderCourseResponse.
     */
    @GET("get/course_by_id")
    Call<CourseResponseModel> getCourseById(@Query("id") String course_id);


    /*
     * Youtube all classes
     */
    @GET("get/examslist")
    Call<YoutubeClassExamListResponse> getExamsList();

    /**
     * Query keys are not fixed here; each caller supplies them through the map under the usual
     * null rules.
     */
    @GET("get/youtubeclassbyexamandtypev2")
    Call<YoutubeClassResponse> getYoutubeClasses(@QueryMap Map<String, String> data);

    @GET("get/youtubeclassstudyapi")
    Call<YoutubeClassStudyResponse> getYoutubeClassStudyResponse(@QueryMap Map<String, String> data);

    @GET("get/freeclassmaterialexamslist")
    Call<YoutubeClassExamListResponse> getFreeClassMaterialExamList();

    /**
     * Returns the same AllTopicYoutubeResponse as getFreeClassTopic, so one parser handles both
     * topic lists.
     */
    @GET("get/youtubeclasstopicapi")
    Call<AllTopicYoutubeResponse> getYoutubeTopicResponse(@QueryMap Map<String, String> data);

    /**
     * Returns the same AllRecordYoutubeClassResponse as getFreeClassRecord.
     */
    @GET("get/youtubeclassbyexamsubtopconceptapiv2")
    Call<AllRecordYoutubeClassResponse> getYoutubeRecordClasses(@QueryMap Map<String, String> data);

    @GET("get/freeclassmaterialtopicapi")
    Call<AllTopicYoutubeResponse> getFreeClassTopic(@QueryMap Map<String, String> data);

    @GET("get/freeclassmaterialbyexamsubtopapiv2")
    Call<AllRecordYoutubeClassResponse> getFreeClassRecord(@QueryMap Map<String, String> data);


    /**
     * userId, itemId and itemType are boxed Integers, so a null drops that field rather than
     * sending 0; amount is a String and arrives exactly as formatted, e.g. "499.00" stays
     * "499.00".
     */
    @FormUrlEncoded
    @POST("post/purchaseapiv5")
    Call<PaymentResponse> insertPurchase(
            @Field("userid") Integer userId,
            @Field("itemid") Integer itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") Integer  itemType,
            @Field("amount") String amount,
            @Field("is_studymaterial_selected") String isStudymaterialSelected,
            @Field("is_book_selected") String isBookSelected ,
            @Field("pricing_plan_id") String pricingPlanId

    );

    /**
     * Reports the state of a payment that did not complete (for example "Purchase Table not
     * Updated"), so the server can reconcile the purchase. itemid and itemtype are always sent.
     */
    @FormUrlEncoded
    @POST("post/update_payment_status")
    Call<StatusResponseModel> updatePaymentStatus(@Field("userid") String userId,
                                                  @Field("itemid") int itemId,
                                                  @Field("itemtype") int itemType,
                                                  @Field("transactionid") String transactionId);

    /**
     * Uses item_type and item_id with underscores, unlike the itemid and itemtype keys of the
     * purchase endpoints.
     */
    @FormUrlEncoded
    @POST("post/add_freecourse_in_purchases")
    Call<CustomResponse> addFreeCourse(@Field("item_type") String itemType, @Field("item_id") String itemId);

    /**
     * All four values are query parameters; a null coupon_code or user_id is omitted from the URL.
     */
    @GET("get/discount_coupon")
    Call<DiscountResponseModel> getDiscountCoupon(@Query("coupon_code") String couponCode,
                                                  @Query("user_id") String userId,
                                                  @Query("item_type") String itemType,
                                                  @Query("item_id") String itemId);


    /**
     * Same path as getPaidCoursesResponseByTeacher, parsed as CourseResponseModel instead.
     */
    @GET("get/course_by_teacher_id")
    Call<CourseResponseModel> getCourseListByTeacher(@Query("teacher_id")String teacherId);

    /**
     * Uses teacher_id with the product path rather than the course path.
     */
    @GET("get/product_by_teacher_id")
    Call<ProductResponse> getProductByTeacher(@Query("teacher_id")String teacherId);

    /**
     * Same path and body type as getSearchData; only the response model differs.
     */
    @POST("get/search")
    Call<StoreSearchResponseModel> getAllSearchData(@Body SearchRequestModel options);


    // Live Class Apis
    @GET("get/allsubjectfrmlivecourseclass")
    Call<MyCourseStudyResponse> getAllSubjectFromLiveCourseClass(@QueryMap Map<String, String> options);

    /**
     * Open query map, like its sibling live-class methods; the path alone selects which list comes
     * back.
     */
    @GET("get/alltopicfrmlivecourseclass")
    Call<AllTopicResponse> getAllTopicFromLiveCourseClass(@QueryMap Map<String, String> options);

    @GET("get/allconceptfrmlivecourseclass")
    Call<AllConceptsResponse> getAllConceptFromLiveCourseClass(@QueryMap Map<String, String> options);

    @GET("get/live_upcoming_free_course_classv2")
    Call<YoutubeLiveAndUpcomingResponseModel> getLiveUpcomingFreeCourseResponse(@QueryMap Map<String, String> options);

    /**
     * getLiveUpcomingResponseService parses the same LiveUpcomingResponse from a caller-supplied
     * URL.
     */
    @GET("get/live_upcoming_course_classv2")
    Call<LiveUpcomingResponse> getLiveUpcomingCourseResponse(@QueryMap Map<String, String> options);

    @GET("get/course_class_freecontentv2")
    Call<AllRecordResponse> getAllRecordFreeContentFromLiveCourseClass(@QueryMap Map<String, String> options);

    @GET("get/upcomingcourse_class_by_courseidv2")
    Call<LiveMyCourseResponse> getUpcomingMyCourseResponse(@QueryMap Map<String, String> options);

    /**
     * Another open map over a versioned path; the reply shares AllRecordResponse with
     * getAllRecordFreeContentFromLiveCourseClass.
     */
    @GET("get/livecourseclassbycoursesubtopconceptapiv3")
    Call<AllRecordResponse> getAllRecordFromLiveCourseClass(@QueryMap Map<String, String> options);

    @GET("get/live_upcoming_recorded_course_classv2")
    Call<LiveUpcomingRecordedResponse> getLiveUpcomingRecordedResponse(@QueryMap Map<String, String> maps);

    /**
     * start is a String here while getLiveClasses takes an int; both appear as plain text in the
     * query.
     */
    @GET("get/recorded_upcoming_course_classv2")
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingResponse(@Query("start") String start,@Query("courseid") String courseId);

    @GET("get/purchasedlivecourseclassbytypev2")
    Call<TimeTableResponse> getPurchasedLiveClassesByType(@QueryMap Map<String, String> options);

    /**
     * The v2 path takes only start; the older live_class path below also takes an exam filter.
     */
    @GET("get/live_classv2")
    Call<NavigationLiveClassModel> getLiveClasses(@Query("start") int start);

    /**
     * A null exam drops the exam key, leaving only start.
     */
    @GET("get/live_class")
    Call<NavigationLiveClassModel> getLiveClassesByExam(@Query("start") int start, @Query("exam") String exam);


    /**
     * ytflag is a primitive int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("post/update_video_views")
    Call<StatusResponseModel> updateVideoViews(
            @Field("video_id") String videoId,
            @Field("ytflag") int ytflag);


    @GET()
    @Headers("authorize: false")
     Call<JsonObject> getDoubtPurchase(@Url String url, @Header("X-Partner-Id") String userMail, @Query("id") String courseId);

    /**
     * getTelegramLink1 sends the same two keys to a caller-supplied URL.
     */
    @GET("get/telegram")
    Call<TelegramResponse> getTelegramLink(@Query("course_id") String courseId, @Query("item_type") String item_type);

    @GET()
    Call<TelegramResponse> getTelegramLink1(@Url String url,@Query("course_id") String courseId, @Query("item_type") String item_type);


    /**
     * userId is a primitive int and always present, while a null start string is dropped.
     */
    @GET("get/slider")
    Call<SliderResponse> getSliderResponse(@Query("start") String start, @Query("userid") int userId);

    @GET("get/gdcoursecategories_by_id")
    Call<CourseCategoriesModel> getGDCourseCategories();


    /**
     * getGoogleDriveCourseByTeacher returns the same model filtered by teacher_id.
     */
    @GET("get/google_drive_course_list")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCourseList();

    @GET("get/gdcourse_by_teacher_id")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCourseByTeacher(@Query("teacher_id")String teacher_id);

    /**
     * Any map entries become query parameters on get/course_by_id, shared with getCourseById.
     */
    @GET("get/course_by_id")
    Call<SliderCourseResponse> getSliderCourse(@QueryMap Map<String,String>maps);

    /**
     * start is always sent; a null userid or courseid is omitted.
     */
    @GET("get/test_seriesbycourseid")
    Call<CourseTestSeriesResponseModel> getCourseTestSeries(@Query("start") int start,@Query("userid") String userId,@Query("courseid")String courseId);

    //Info : Endpoints of Catlog

    @GET("get/test_series_free")
    Call<TestSeriesResponseModel> getFreeTestSeries(@Query("start")int start);

    @GET("get/quiz_test_series")
    Call<QuizTestSeriesResponseModel> getQuizTestSeries(@Query("start")int start);

    @GET("get/test_series")
    Call<TestSeriesResponseModel> getTestSeries(@Query("start")int start);

    /**
     * Sits under Test_Series/ rather than get/; getTestSeriesById sends the same id key to any
     * URL.
     */
    @GET("Test_Series/test_series_by_id")
    Call<TestSeriesByIdResponseModel> getTestSeriesDetail(@Query("id") int id);

    @GET("get/quiztitlesbycourse")
    Call<QuizTitlesResponseModel> getQuizTitlesByCourse(@Query("courseid")String courseid,@Query("userid")String user_id);

    /**
     * start is always sent; a null uniqueexam drops the exam filter key from the query.
     */
    @GET("get/quiztitles")
    Call<QuizTitlesResponseModel> getQuizTitles(@Query("start") int start, @Query("userid") String userId,
                                                @Query("uniqueexam") String uniqueExam);

    /**
     * getGDCoureSubCategoriesByExams sends the same exam key to the gd path.
     */
    @GET("get/coursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getCoureSubCategoriesByExams(@Query("exam")String exam);

    @GET("get/gdcoursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getGDCoureSubCategoriesByExams(@Query("exam")String exam);

    @GET("get/test_series_live")
    Call<TestSeriesResponseModel> getLiveTestSeries(@Query("start")int start);

    @GET("get/counsellinglist")
    Call<CounsellingResponseModel> getCounsellingList();

    //Info : Endpoints of Doubt

    @GET("doubt/get_doubt_exams")
    Call<DoubtExamResponseModel> getDoubtExam(@Query("start") String start);

    /**
     * Eight string fields; image goes out as text in the form body, and null fields are omitted.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt")
    Call<CustomResponse> addDoubt(
            @Field("doubt") String doubt,
            @Field("exam_id") String examId,
            @Field("user_id") String userId,
            @Field("user_name") String userName,
            @Field("course_id") String courseId,
            @Field("teacher_id") String teacherId,
            @Field("image") String image,
            @Field("teacher_name") String teacherName
    );


    /**
     * getDoubtListByUrl sends the same three keys to a caller-supplied URL.
     */
    @GET("doubt/get_doubt_list")
    Call<DoubtListResponseModel> getDoubtList(@Query("start") String start, @Query("user_id") String userId, @Query("course_id") String courseId);

    /**
     * exam_id is a primitive int, so even 0 is sent, unlike getSubscribedCourseList which omits
     * it.
     */
    @GET("get/mycourse")
    Call<CourseResponseModel> getMyCourse(@Query("userid") String userId, @Query("exam_id") int exam_id);

    /**
     * The doubt id is the only field sent.
     */
    @FormUrlEncoded
    @POST("doubt/remove_doubt")
    Call<CustomResponse> removeDoubt(@Field("doubt_id") String doubtId);

    /**
     * getDoubtCommentsByUrl sends the same keys to a caller-supplied URL.
     */
    @GET("doubt/get_doubt_comments")
    Call<DoubtCommentResponseModel> getDoubtComments(@Query("start") String start, @Query("doubt_id") String doubtId);

    /**
     * Null name or image values are omitted from the form.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt_comment")
    Call<CustomResponse> addDoubtComments(@Field("doubt_id") String doubtId, @Field("comment") String comment,
                                          @Field("user_id") String userId, @Field("user_name") String userName,
                                          @Field("image") String image
    );

    @FormUrlEncoded
    @POST("doubt/remove_doubt_comment")
    Call<CustomResponse> removeDoubtComment(@Field("comment_id") String commentId);

    /*--------Books Api Start-------------------*/
    @GET("get/getallproductcategory")
    Call<CategorizedBookResponseModel> getCategoryData();

    /**
     * Takes the category from getCategoryData's result; getProductByCatSubCat then needs both
     * category and subcategory.
     */
    @GET("get/getallproductsubcatbycat")
    Call<SubCategoryResponseModel> getSubCategoryData(@Query("category") String category);

    @GET("get/getallproductbycatandsubcat")
    Call<NewBookResponseModel> getProductByCatSubCat(@Query("category") String category,
                                                     @Query("subcategory") String subCategory);

    /**
     * Sends the same ten fields as createOrder but to a different path; itemid and itemtype are
     * primitive ints and always sent, while a null coupon_code is dropped.
     */
    @FormUrlEncoded
    @POST("post/createOrderForStudyPass")
    Call<RazorPayOrderModel> createOrderForStudyPass(@Field("userid") String userid,
                                           @Field("itemid") int itemid,
                                           @Field("itemtype") int itemtype,
                                           @Field("coupon_code") String couponCode,
                                           @Field("is_studymaterial_selected") String is_studymaterial_selected,
                                           @Field("is_book_selected") String is_book_selected,
                                           @Field("upsell_items") String upsellItems,
                                           @Field("upsell_prices") String upsellPrices,
                                           @Field("installment_no") String installmentNo,
                                           @Field("pricing_plan_id") String pricing_plan_id

    );

    /**
     * Shares post/createorderv2 with createOrderExtended.
     */
    @FormUrlEncoded
    @POST("post/createorderv2")
    Call<RazorPayOrderModel> createOrder(@Field("userid") String userid,
                                           @Field("itemid") int itemid,
                                           @Field("itemtype") int itemtype,
                                           @Field("coupon_code") String couponCode,
                                           @Field("is_studymaterial_selected") String is_studymaterial_selected,
                                           @Field("is_book_selected") String is_book_selected,
                                           @Field("upsell_items") String upsellItems,
                                           @Field("upsell_prices") String upsellPrices,
                                           @Field("installment_no") String installmentNo,
                                           @Field("pricing_plan_id") String pricingPlanId

    );

    /**
     * Same path as createOrder but sends is_extended in place of upsell_items, upsell_prices and
     * installment_no, so those three keys never reach the server from this call.
     */
    @FormUrlEncoded
    @POST("post/createorderv2")
    Call<RazorPayOrderModel> createOrderExtended(@Field("userid") String userid,
                                           @Field("itemid") int itemid,
                                           @Field("itemtype") int itemtype,
                                           @Field("coupon_code") String couponCode,
                                           @Field("is_studymaterial_selected") String is_studymaterial_selected,
                                           @Field("is_book_selected") String is_book_selected,
                                           @Field("is_extended") String isExtended,
                                           @Field("pricing_plan_id") String pricingPlanId

    );

    /**
     * Relative path without the get/ or post/ prefix; the eight keys are uppercase exactly as
     * written, and null values are omitted.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<Checksum> generateChecksum(@Field("MID") String mid,
                                    @Field("ORDER_ID") String orderId,
                                    @Field("CUST_ID") String customerId,
                                    @Field("CHANNEL_ID") String channelId,
                                    @Field("TXN_AMOUNT") String transactionAmount,
                                    @Field("WEBSITE") String website,
                                    @Field("CALLBACK_URL") String callbackUrl,
                                    @Field("INDUSTRY_TYPE_ID") String industryTypeId);


    @GET("get/getsubjectivetestattempt")
    Call<TestSubjectiveResponseResultModel> getSubjectiveAttemptTestModels(@Query("userid") String userId, @Query("test_id") String testId);

    /**
     * Query keys use test_id and user_id with underscores; nulls are dropped.
     */
    @GET("Test_Series/test_attempt_with_urls")
    Call<TestAttemptServerResponseModel> getTestAttemptResponse(@Query("test_id")String testId,@Query("user_id")String userId);

    /**
     * Boxed Integer: a null testtitleid leaves the key out.
     */
    @GET("get/get_test_termsv2")
    Call<TestTermsResponse> getTestTermsV2(@Query("testtitleid") Integer testtitleid);

    /**
     * answer is one string field; its format is set by the caller.
     */
    @FormUrlEncoded
    @POST("post/quizattempt")
    Call<QuizSolutionResponseModel> getQuizAttemptPostResponse(@Field("userid") String userId,@Field("quizid") String quiz_id,@Field("answer") String answer);

    /**
     * marks is a double, formatted with String.valueOf, so 72.5 is sent as marks=72.5 and 72 as
     * marks=72.0; test_id is always present.
     */
    @GET("get/get_test_rankv2")
    Call<RankResponse> getRankResponse(@Query("test_id") int test_id,
                                       @Query("user_id") String user_id,
                                       @Query("marks") double marks,
                                       @Query("test_series_id") String testSeriesId);

    /**
     * marks and max_marks are ints, so a score of 18 out of 20 sends marks=18&max_marks=20 with no
     * decimal part.
     */
    @GET("get/get_quiz_rank")
    Call<RankResponse> getQuizRankResponse(@Query("quiz_id") int quiz_id,
                                           @Query("user_id") String user_id,
                                           @Query("marks") int marks,
                                           @Query("max_marks") int max_marks);

    @GET("get/studymaterialbytype")
    Call<MaterialResponse> getMaterialByType(@QueryMap Map<String,String>maps);

    /**
     * Both values are primitive ints and always sent.
     */
    @GET("get/quizquestion")
    Call<QuizQuestionsResponse> getQuizQuestions(@Query("start")int start,@Query("quizid") int quizId);

    @GET("get/quizuniqueexams")
    Call<QuizExamsResponse> getQuizExams();

    /**
     * The argument quiz_id is sent under the quiz_title_id key.
     */
    @GET("get/quiztitlebyid")
    Call<QuizTitleByIdResponse> getQuizTitleResponse(@Query("quiz_title_id")String quiz_id,@Query("userid")String userId);

    @FormUrlEncoded
    @POST("post/changename")
    Call<UpdateNameResponse> postName(
            @Field("userid") String userId,
            @Field("name")  String name
    );


    /**
     * All four are primitive ints, so subject_id=0 is still sent rather than omitted;
     * getTestTitleList builds the same query on a caller-supplied URL.
     */
    @GET("get/test_titleV2")
    Call<TestTitleResponseModel> getTestTitleList1(@Query("start")int start,@Query("testseriesid")int testSeriesId,@Query("userid")int userId,@Query("subject_id") int subject_id);


    /**
     * Constant path; getTestSectionResponse sends the same key to a caller-supplied URL.
     */
    @GET("Test_Series/test_section")
    Call<TestSectionResponseModel> getTestSection(@Query("test_title_id")int testId);
    @GET
    Call<TestSectionResponseModel> getTestSectionResponse(@Url String url,@Query("test_title_id")int testId);

    /**
     * itemid and itemtype are always sent; the reply is PaymentResponse, the same type
     * insertPurchase returns.
     */
    @FormUrlEncoded
    @POST("post/insertleadsdata")
    Call<PaymentResponse> insertLead(@Field("userid") String userId,@Field("itemid") int itemid,@Field("itemtype") int itemtype,@Field("remarks") String remarks);

    /**
     * Posts useremail, new password and otp together in the form body; nulls are omitted.
     */
    @FormUrlEncoded
    @POST("post/changepasswordwithotpv3")
    Call<UpdateNameResponse> changePasswordWithOtp(
            @Field("useremail") String useremail,
            @Field("newpassword") String newPassword,
            @Field("otp") String otp
    );

    /**
     * A POST with no parameters: Retrofit sends an empty request body, so which account is
     * affected depends only on what the client adds outside this method.
     */
    @POST("post/disableUserAccount")
    Call<CustomResponse> disableUserAccount();


    @GET("get/configuration")
    Call<ConfigurationResponseModel> getConfigurationResponse();

    @GET("get/appsettingsurlv2")
    Call<CustomResponse> getAppSettingsUrl();

    @GET("get/faqs")
    Call<FAQResponseModel> getFaqs(@QueryMap Map<String, String> options);

    /**
     * Returns CaResponse, shared with getExamsNotesResponse.
     */
    @GET("get/currentaffairs")
    Call<CaResponse> getCurrentAffairResponse(@Query("start") String start);

    @GET("get/exam_notes")
    Call<CaResponse> getExamsNotesResponse(@Query("start") String start);

    @GET("get/examspecialv2")
    Call<EPSpecialResponse> getExamSpecial(@Query("start") String start);


    /**
     * Sends the image as a URL string, not as file data.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_ask")
    Call<InstantDoubtsResponse> getInstantQuestionResponse(@Field("image_url") String image);

    @FormUrlEncoded
    @POST("post/doubtnut_view_answer")
    Call<InstantDoubtsAnswerResponse> getViewInstantQuestionResponse(@Field("parent_id") String parentId, @Field("question_id") String question_id);

    /**
     * The argument named videoId is sent under the video_time key.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_update_views")
    Call<InstantDoubtsUpdateViewResponseModel> getViewUpdateInstantQuestionResponse(@Field("view_id") String viewId, @Field("engage_time") String engageTime, @Field("video_time") String videoId);

    /**
     * As in getPopUpResponse, the argument named version is sent as userid.
     */
    @GET("get/app_categories")
    Call<AppCategoryResponseModel> getAppCategoryResponse(@Query("start") int start, @Query("userid") String version);

    @GET("get/quick_links")
    Call<QuickLinkResponseModel> getQuickLinkResponse(@Query("start") int start);

    /**
     * Posts the eligibility model as JSON and reads the reply as SearchResponseModel, the same
     * type getSearchData returns.
     */
    @POST("get/eligible_items")
    Call<SearchResponseModel> getEligibleItemsResponse(@Body EligibilityCalculatorModel model);

    /**
     * amount is a boxed Long, so null drops it; item_type and item_id are primitive ints and
     * always sent.
     */
    @FormUrlEncoded
    @POST("post/create_transaction")
    Call<BharatXResponseModel> createTransactionBharatx(
            @Field("amount") Long amount,
            @Field("email") String email,
            @Field("name") String name,
            @Field("phone") String phone,
            @Field("item_type") int item_type,
            @Field("item_id") int item_id,
            @Field("teacher_id") String teacher_id,
            @Field("coupon_code") String couponCode,
            @Field("client") String client);

    /**
     * The whole request target comes from the caller's URL; no query parameters are added.
     */
    @GET
    Call<StudyPassContentResponse> getStudyPassContent(@Url String url);

    @GET("get/coursecategories_by_id")
    Call<CourseCategoriesModel> getCoursesCategoriesResponse();

    @GET("get/notes_unique_categories")
    Call<NoteCategoryResponseModel> getCategoryBytes();

    /**
     * The argument named itemtype is sent under the category key; the reply shares
     * MaterialResponse with getMaterialByType.
     */
    @GET("get/notes_list")
    Call<MaterialResponse> getMaterialByCategory(@Query("start") int start,@Query("category") String itemtype);

    @GET("get/notes2_unique_categories")
    Call<PDFNotesDynamicResponseModel> getPdfNotesCategories();

    /**
     * start is always sent; a null category is omitted.
     */
    @GET("get/notes2_list")
    Call<PDFNotesDynamicListResponseModel> getPdfNotesList(@Query("start") int start, @Query("category") String category);

    /**
     * getAttemptTestModel sends the same two keys to a caller-supplied URL.
     */
    @GET("Test_Series/check_test_attempts")
    Call<AttemptTestModel> checkTestAttempt(@Query("test_id")int test_id,@Query("user_id")String user_id);

    @GET("get/zoomcategory")
    Call<OfflineCentersResponse> getZoomCategory();

    /**
     * courseid and time are boxed Integers, so a null omits that key rather than sending 0.
     */
    @FormUrlEncoded
    @POST("post/classtimetable")
    Call<ModelPostTimeRemainingLiveClassResponse> getTimetable(
            @Field("userid") String userId,
            @Field("courseid") Integer courseid,
            @Field("time") Integer time
    );

    /**
     * purchase_id is a primitive int and always sent; the fifteen string fields are each omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("post/submit_order")
    Call<SubmitOrderResponse> submitOrderResponse(
            @Field("purchase_id") int purchase_id,
            @Field("user_id") String user_id,
            @Field("product_id") String product_id,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("city") String city,
            @Field("landmark") String landmark,
            @Field("state") String state,
            @Field("address") String address,
            @Field("pincode") String pincode,
            @Field("color") String color,
            @Field("size") String size,
            @Field("quantity") String quantity,
            @Field("phone_number_2") String phone_number_2,
            @Field("care_of") String care_of,
            @Field("post_office") String post_office
    );

    @POST("post/postsubjectivetest")
    Call<StatusResponseModel> postSubjectiveTest(@Body TestSubjectivePostRequestModel requestModel);

    /**
     * Same field-map null rule as signUpUser.
     */
    @FormUrlEncoded
    @POST("post/offline_test")
    Call<GenericModel> postOfflineTest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("post/qr_code_validation")
    Call<StatusResponseModel> validateQrCode(@Field("user_id") String userId, @Field("code") String code);

    @GET("get/search_teacher")
    Call<InstructorSearchResponseModel> searchTeacher(@Query("term") String term);

    @GET("get/teacherlist")
    Call<InstructorResponseModel> getTeacherList(@Query("start") String start);

    /**
     * Query keys come entirely from the caller's map.
     */
    @GET("get/instructors")
    Call<FacultyResponseModel> getInstructors(@QueryMap Map<String, String> options);

    /**
     * start is a primitive int and always sent.
     */
    @GET("get/audio_class")
    Call<AudioResponseModel> getAudioClasses(@Query("start") int start);

    // Returns the raw body of the resource at the given relative path
    @GET("{id}")
    Call<String> getContentById(@Path("id") String id);

    /**
     * Returns the raw body of the resource at the given url, such as an HLS playlist. Unlike
     * getContentById, the url may be absolute and keeps its slashes.
     */
    @GET
    Call<String> getRawResponse(@Url String url);


    /**
     * The part, key, channelId, order, pageToken and maxResults keys follow the YouTube Data API
     * search call, so this needs a Retrofit instance whose base URL points at that API; a null
     * page token is dropped, making the request identical to getYouTubeInfoWithChannel.
     */
    @GET("search")
    Call<YoutubeDataApiModel>getYouTubeInfo(@Query("part")String part,@Query("key")String key,@Query("channelId")String channelId, @Query("order")String order,
                                            @Query("pageToken")String page, @Query("maxResults")int maxresult);

    /**
     * maxResults is a primitive int and always sent.
     */
    @GET("search")
    Call<YoutubeDataApiModel>getYouTubeInfoWithChannel(@Query("part")String part,@Query("key")String key,@Query("channelId")String channelId, @Query("order")String order,
                                            @Query("maxResults")int maxresult);


    /**
     * The doubled parentheses around api have no effect; the key is still api.
     */
    @FormUrlEncoded
    @POST("youtube/update_apiquota")
    Call<ApiQuotaModel> updateApiQuota(@Field(("api"))String api,@Field("quota")String quota);

    @POST("post/generate_browserstream_token")
    Call<LiveInteractiveResponseModel> generateTokenBrowserStream(@Body LiveInteractiveGenerateTokenModel requestModel);

    /**
     * Parses any caller-supplied URL as CourseResponseModel.
     */
    @GET()
    Call<CourseResponseModel> getCoursesByUrl(@Url String url);

    /**
     * The map's entries are appended to the caller's URL under the usual null rules.
     */
    @GET
    Call<LiveUpcomingResponse> getLiveUpcomingResponseService(@Url String url,
                                                              @QueryMap Map<String, String> options);

    @GET
    Call<TestSeriesSubjectResponseModel> getTestSeriesSubjectByUrl1(@Url String url, @Query("testseries_id") String testseries_id);


    /**
     * getLiveQualities sends the same video_id key to a constant path.
     */
    @GET()
    Call<QualityResponseModel> getQualities(@Url String url, @Query("video_id") String videoId);

    @GET("get/video_qualities_live_video")
    Call<QualityResponseModel> getLiveQualities(@Query("video_id") String videoId);

    /**
     * getTeacherByCourse sends the same courseid key to a constant path.
     */
    @GET()
    Call<TeacherCourseResponseModel> getTeacherCourses(@Url String url,@Query("courseid")int courseid);

    @GET("get/getteacherbycourse")
    Call<TeacherCourseResponseModel> getTeacherByCourse(@Query("courseid")int courseid);

    @POST("Test_Series/report_question")
    Call<StatusResponseModel> reportQuestion(@Body ReportQuestionRequestModel requestModel);

    /**
     * The path is constant at get/recent_classesv2; the map supplies only query parameters.
     */
    @GET("get/recent_classesv2")
    Call<AllRecordResponse> getRecordClassModelByUrl(@QueryMap Map<String, String> options);

    @GET("get/courselist")
    Call<TeacherPaidCourseResponseModel> getPaidCoursesByEndpoint(@Query("endpoint") String endPoint);

    @GET("get/cloningapps")
    Call<BlockedAppResponse> getBlockedApps();


    /**
     * URL-based twin of getDoubtExam with the same start key.
     */
    @GET
    Call<DoubtExamResponseModel> getDoubtExams(@Url String url,@Query("start")String start);

    @GET
    Call<DoubtListResponseModel> getDoubtListByUrl(@Url String url,@Query("start") String starting, @Query("user_id") String userId, @Query("course_id") String course_id);

    @GET
    Call<DoubtCommentResponseModel> getDoubtCommentsByUrl(@Url String url,@Query("start") String starting, @Query("doubt_id") String doubt_id);


    @GET()
    Call<CourseTestSeriesResponseModel> getCourseTestSeriesByUrl(@Url String url, @Query("start") int start,@Query("userid") String userId,@Query("courseid")String courseId);

    /**
     * Same signature as getTestSeriesList and getTestSeriesByUrl; all three build identical
     * requests for identical arguments.
     */
    @GET()
    Call<TestSeriesResponseModel> getTestSeriesModel(@Url String url, @Query("start") int start);

    @GET
    Call<TestSeriesResponseModel> getTestSeriesList(@Url String url, @Query("start") int start);

    /**
     * URL-based twin of getRankResponse; marks is formatted the same way, e.g. 72 becomes
     * marks=72.0.
     */
    @GET
    Call<RankResponse> getTestRankModel(@Url String url,@Query("test_id") int test_id,
                                           @Query("user_id") String user_id,
                                           @Query("marks") double marks,
                                           @Query("test_series_id") String testSeriesId);

    @GET
    Call<QuizTestSeriesResponseModel> getQuizTestSeriesByUrl(@Url String url,@Query("start") int start);

    @GET
    Call<TestSeriesResponseModel> getTestSeriesByUrl(@Url String url,@Query("start") int start);

    /**
     * int userId is always appended to the caller's URL.
     */
    @GET
    Call<TestSeriesResponseModel> getPurchasedTestSeriesByUrl(@Url String url,@Query("userid") int userId);

    @GET
    Call<TestTitleResponseModel> getTestTitleList(@Url String url,@Query("start")int start,@Query("testseriesid")int testSeriesId,@Query("userid")int userId,@Query("subject_id") int subject_id);

    /**
     * Adds the literal authorize: false header and parses a single TestPaperModel.
     */
    @GET
    @Headers("authorize: false")
    Call<TestPaperModel> getTestPaperSolution(@Url String url);

    /**
     * Same header, but the body must be a JSON array, parsed into a list of
     * TestQuestionSolutionModel.
     */
    @GET
    @Headers("authorize: false")
    Call<List<TestQuestionSolutionModel>> getTestPaperSolutions(@Url String url);

    @GET
    Call<AttemptTestModel> getAttemptTestModel(@Url String url, @Query("test_id") int test_id, @Query("user_id") String user_id);

    //Vimeo Video Key API
    @GET("config")
    Call<VimeoVideoRequestResponse> getVimeoVideoRequest();

    /**
     * Also sends authorize: false and expects a JSON array of questions.
     */
    @GET
    @Headers("authorize: false")
    Call<List<QuestionResponseModel>> getTestQuestion(@Url String url);

    /**
     * Posts the reattempt model as JSON to any URL; changeTestAttempt posts the same model type to
     * Test_Series/reattempt_test.
     */
    @POST
    Call<StatusResponseModel> postReattemptTest(@Url String url, @Body ReattemptTestModel requestModel);

    /**
     * The argument named categoryId is sent under the courseid key.
     */
    @GET
    Call<RecordedUpcomingResponseModel> getRecordedClassUrl(@Url String url,@Query("start") String start,@Query("courseid") String categoryId);

    @GET
    Call<CourseCategoriesModel> getCourseCategoriesByUrl(@Url String url);


    /**
     * Boxed Integer, so a null testtitleid is omitted, as in getTestTermsV2.
     */
    @GET
    Call<TestTermsResponse> getTestTermUrl(@Url String url,@Query("testtitleid") Integer testtitleid);

    /**
     * Returns the raw JsonObject, leaving all field access to the caller.
     */
    @GET
    Call<JsonObject> getLiveDoubt(@Url String uni);

    /**
     * Open query map appended to the caller's URL.
     */
    @GET
    Call<MyCourseStudyResponse> getMyCourseStudyCourse(@Url String uni, @QueryMap Map<String, String> search);

    @GET
    Call<TestSeriesByIdResponseModel> getTestSeriesById(@Url String url,@Query("id") int id);

    @GET
    Call<AllConceptsResponse> getAllConcepts(@Url String url,@QueryMap Map<String, String> search);

    @GET
    Call<AllTopicResponse> getAllTopicFree(@Url String url,@QueryMap Map<String, String> search);


    /**
     * Parses AllRecordResponse, the same type getAllRecordFromLiveCourseClass returns.
     */
    @GET()
    Call<AllRecordResponse> getMyCourseRecordList(@Url String url,@QueryMap Map<String, String> search);

    @POST("post/revisionclass")
    Call<GenericModel> requestPostFormData(@Body RequestFormPostModel requestModel);


    /**
     * start is always sent; a null user_id is omitted.
     */
    @GET("get/getcombo")
    Call<ComboResponseModel> getComboResponse(@Query("start")int start,@Query("user_id")String userId);


    @GET("get/verify_pincode")
    Call<PincodeResponseModel> getPincodeRecord(@Query("pincode") String pincode);


    /**
     * Constant-path twin of postReattemptTest.
     */
    @POST("Test_Series/reattempt_test")
    Call<StatusResponseModel> changeTestAttempt(@Body  ReattemptTestModel body);

}
