package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tornevo.core.model.ConfigurationResponseModel;

import org.junit.Test;

import retrofit2.Response;
import support.Backend;

/** The app's API client reads the configuration from the backend stand-in. */
public class ConfigurationTest {

    @Test
    public void configurationComesFromTheBackend() throws Exception {
        int before = Backend.received("get/configuration").size(); // the stand-in serves the whole run
        Response<ConfigurationResponseModel> response = ApiClient.getInstance().getApi().getConfigurationResponse().execute();

        assertTrue(response.isSuccessful());
        // body() is null for a failed response, so success is asserted first.
        assertTrue(response.body().getConfigurationModel().isDiscountEnabled());
        // Comparing with the earlier count confirms this call made exactly one request, ignoring
        // requests from other tests.
        assertEquals(before + 1, Backend.received("get/configuration").size());
    }
}
