package app.api;

/**
 * The YouTube Data API client. Its base URL comes from the same setting as ApiClient's
 * ({@code api.base.url}) with "youtube/v3/" added, so the "search" endpoint resolves to
 * {@code <base>youtube/v3/search}, which the backend on this machine answers.
 */
public class ApiClient2 {

    public static final String BASE_URL = ApiClient.BASE_URL + "youtube/v3/";
    private static ApiClient2 instance;
    private final AppApiService api;

    private ApiClient2(String baseUrl) {
        api = ApiClient.build(baseUrl, false).create(AppApiService.class); // YouTube: no user header
    }

    public static synchronized ApiClient2 getInstance() {
        if (instance == null) {
            instance = new ApiClient2(BASE_URL);
        }
        return instance;
    }

    public AppApiService getApi() {
        return api;
    }

    public AppApiService getApiService() {
        return api;
    }
}
