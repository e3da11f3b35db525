package app.api;

import retrofit2.Retrofit;

/** Builds the shared Retrofit instance that BaseViewModel reads after constructing this client. */
public class QuotaRetrofitClient {

    public static Retrofit retrofit;

    public QuotaRetrofitClient() {
        // Each construction overwrites the static field, so every reader sees the newest instance.
        retrofit = ApiClient.build(ApiClient.baseUrl());
    }
}
