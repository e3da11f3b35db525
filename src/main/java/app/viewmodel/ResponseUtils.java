/*
 * Returns Retrofit's isSuccessful result, which is true only for HTTP status codes 200 through
 * 299.
 */
package app.viewmodel;

import retrofit2.Call;
import retrofit2.Response;

public final class ResponseUtils {
    public static final boolean isResponseSuccessful(Call call, String callName, Response response, String responseName) {
        return response.isSuccessful();
    }
}
