package app.api;

import retrofit2.Retrofit;

/** Builds the shared Retrofit instance for a base URL that the data hands out (SELECTED_STACK). */
public class CustomRetrofitClient {

    public static Retrofit retrofit;

    public CustomRetrofitClient(String baseUrl) {
        // The static field holds the client for the last base URL; a later construction replaces
        // it.
        retrofit = ApiClient.build(baseUrl);
    }
}
