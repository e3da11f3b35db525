package app.api;

import retrofit2.Retrofit;

/** Builds the shared Retrofit instance that BaseViewModel reads after constructing this client. */
public class CourseRetrofitClient {

    public static Retrofit retrofit;

    public CourseRetrofitClient() {
        // Each construction replaces the static retrofit; readers get the latest one.
        retrofit = ApiClient.build(ApiClient.baseUrl());
    }
}
