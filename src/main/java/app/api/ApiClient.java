package app.api;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's main Retrofit client. Every client takes its base URL from one setting, the system
 * property {@code api.base.url}, which points at the backend on this machine by default.
 */
public class ApiClient {

    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:8765/");
    private static ApiClient instance;
    private final AppApiService api;

    private ApiClient(String baseUrl) {
        api = build(baseUrl).create(AppApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient(baseUrl());
        }
        return instance;
    }

    public static ApiClient getClient() {
        return getInstance();
    }

    static String baseUrl() {
        return BASE_URL;
    }

    static Retrofit build(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(ApiClient::signedInUser)
                .build();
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
     * answers (which items the user has bought, ...) are that user's; a request marked
     * "authorize: false" (another service's address) carries no user and loses the mark.
     */
    static okhttp3.Response signedInUser(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request request = chain.request();
        if ("false".equals(request.header("authorize"))) {
            return chain.proceed(request.newBuilder().removeHeader("authorize").build());
        }
        String user = com.tornevo.core.Appx.context == null ? null : new app.util.LoginSessionStore(com.tornevo.core.Appx.context).getUserId();
        return chain.proceed(user == null ? request : request.newBuilder().header("userid", user).build());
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

    public AppApiService createApi(String baseUrl) {
        return build(baseUrl).create(AppApiService.class);
    }
}
