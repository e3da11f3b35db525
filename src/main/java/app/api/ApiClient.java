package app.api;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import app.util.LoginSessionStore;
import com.tornevo.core.Appx;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's main Retrofit client. Every client takes its base URL from one setting, the system
 * property {@code api.base.url}, which points at the backend on this machine by default.
 */
public class ApiClient {

    /**
     * Read once when the class loads, so the property must be set before ApiClient is first used.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:8765/");
    private static ApiClient instance;
    private final AppApiService api;

    private ApiClient(String baseUrl) {
        api = build(baseUrl).create(AppApiService.class);
    }

    /**
     * One client for the process, created lazily. Synchronized so that concurrent first calls
     * share one instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(baseUrl());
        }
        return instance;
    }

    /**
     * getClient, getApi, getApiService and getService are aliases for the same instance and
     * service.
     */
    public static ApiClient getClient() {
        return getInstance();
    }

    static String baseUrl() {
        return BASE_URL;
    }

    static Retrofit build(String baseUrl) {
        return build(baseUrl, true);
    }

    /**
     * Every client is built from this one, so that all share its TLS setup (its trust store index,
     * which each new client would otherwise load again); each keeps its own dispatcher and pool.
     */
    private static final OkHttpClient TLS = new OkHttpClient();

    /** withUser: requests name the signed-in user (signedInUser); the YouTube client's do not. */
    static Retrofit build(String baseUrl, boolean withUser) {
        // Connects time out after 30 seconds and reads after 60.
        OkHttpClient.Builder builder = TLS.newBuilder()
                .dispatcher(new okhttp3.Dispatcher())
                .connectionPool(new okhttp3.ConnectionPool())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);
        if (withUser) {
            builder.addInterceptor(ApiClient::signedInUser);
        }
        OkHttpClient client = builder.build();
        // The lenient Gson accepts answers that strict JSON parsing would reject.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // As Retrofit does on a device: answers are handled on the main thread.
                .callbackExecutor(answer -> new android.os.Handler(android.os.Looper.getMainLooper()).post(answer))
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }

    /**
     * Each request to the app's server says which user is signed in (header "userid"), so that its
     * answers (which items the user has bought, ...) are that user's and a request that carries no
     * user (post/disableUserAccount) names one; a request marked
     * "authorize: false" (another service's address) carries no user and loses the mark.
     */
    static okhttp3.Response signedInUser(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request request = chain.request();
        // Sent unchanged, except that the marker header is removed before the request leaves.
        if ("false".equals(request.header("authorize"))) {
            return chain.proceed(request.newBuilder().removeHeader("authorize").build());
        }
        // Before Appx.context is set, no session can be read and the request goes out unchanged.
        LoginSessionStore session = Appx.context == null ? null : new LoginSessionStore(Appx.context);
        if (session == null || session.isLoggedIn()) { // isLoggedIn(): a sign-in is still needed
            return chain.proceed(request);
        }
        // header() replaces any userid the request already had.
        return chain.proceed(request.newBuilder().header("userid", session.getUserId()).build());
    }

    public AppApiService getApi() {
        return api;
    }

    public AppApiService getApiService() {
        return api;
    }

    public AppApiService getService() {
        return api;
    }

    /**
     * Builds a new client with the user header on every call; nothing is cached.
     */
    public AppApiService createApi(String baseUrl) {
        return build(baseUrl).create(AppApiService.class);
    }
}
