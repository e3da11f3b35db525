package support;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Starts the backend stand-in once for the whole test run and reads back what it received. */
public final class Backend {

    private Backend() {
    }

    /** The stand-in's base URL; the app's Retrofit clients read it from the api.base.url setting. */
    public static synchronized String url() {
        // The system property, not a static field, marks the started server. Code in another class
        // loader of the same JVM then reuses it instead of starting another.
        String url = System.getProperty("api.base.url");
        if (url == null) {
            try {
                // Port 0 lets the system pick a free port.
                url = BackendStandIn.start(0).baseUrl();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("api.base.url", url);
        }
        return url;
    }

    /** The parameters of each request the stand-in received at this path, oldest first. */
    public static List<Map<String, String>> received(String path) {
        try (Reader in = new InputStreamReader(new URL(url() + "__received?path="
                + URLEncoder.encode(path, "UTF-8")).openStream(), StandardCharsets.UTF_8)) {
            List<Map<String, Object>> all = new Gson().fromJson(in, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            List<Map<String, String>> params = new java.util.ArrayList<>();
            for (Map<String, Object> r : all) {
                // Each entry's params are written back to JSON and read as strings to get a typed
                // map. A path never requested gives an empty list.
                params.add(new Gson().fromJson(new Gson().toJson(r.get("params")), new TypeToken<Map<String, String>>() {
                }.getType()));
            }
            return params;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The parameters of the last request the stand-in received at this path; fails if there was none. */
    public static Map<String, String> last(String path) {
        List<Map<String, String>> all = received(path);
        if (all.isEmpty()) {
            throw new AssertionError(path + " not received");
        }
        return all.get(all.size() - 1);
    }
}
