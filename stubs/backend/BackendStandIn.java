package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (not the real service): a small HTTP server that answers the
 * endpoints the app calls from the data files shipped beside it (stubs/backend/data/*.json) and keeps
 * what clients post, so that a test can check what it received.
 *
 * Run alone: java -cp target/classes:$(cat target/cp.txt) backend.BackendStandIn [port] [data folder or file]
 */
public class BackendStandIn {

    /** One request as the stand-in received it. */
    public static class Received {
        public final String method;
        public final String path;
        public final Map<String, String> params;

        Received(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());

    /** Reads the data file, or every .json file of a data folder, into one map of path to answer. */
    public BackendStandIn(int port, Path data) throws IOException {
        this.data = new JsonObject();
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(data)) {
            try (java.util.stream.Stream<Path> s = Files.list(data)) {
                s.filter(f -> f.toString().endsWith(".json")).sorted().forEach(files::add);
            }
        } else {
            files.add(data);
        }
        for (Path file : files) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    this.data.add(e.getKey(), e.getValue());
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn(port, Paths.get("stubs/backend/data"));
        standIn.server.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received so far, oldest first. */
    public List<Received> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private List<Received> all(String path) {
        List<Received> matching = new ArrayList<>();
        for (Received r : received()) {
            if (r.path.equals(path)) {
                matching.add(r);
            }
        }
        return matching;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && !body.isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                parseForm(body, params);
            }
        }
        JsonElement answer;
        if (path.equals("__received")) {
            // What the stand-in received, for tests that run in another class loader
            answer = new Gson().toJsonTree(params.containsKey("path") ? all(params.get("path")) : received());
        } else {
            received.add(new Received(exchange.getRequestMethod(), path, params));
            answer = path.equals("post/userLogin") ? signIn(params) : data.get(path);
        }
        int status = 200;
        if (answer == null) {
            status = 404;
            answer = new JsonObject();
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * post/userLogin: the user of data "accounts" whose email, phone or username and password match
     * what was posted (status 200 with the user, password left out), otherwise status 400.
     */
    private JsonElement signIn(Map<String, String> params) {
        String login = params.getOrDefault("email", "");
        JsonElement accounts = data.get("accounts");
        for (JsonElement a : accounts == null ? new com.google.gson.JsonArray() : accounts.getAsJsonArray()) {
            JsonObject user = a.getAsJsonObject().deepCopy();
            JsonElement password = user.remove("password");
            boolean known = false;
            for (String key : new String[] {"email", "phone", "username"}) {
                known |= user.has(key) && !login.isEmpty() && login.equals(user.get(key).getAsString());
            }
            if (known && password != null && password.getAsString().equals(params.get("password"))) {
                JsonObject ok = new JsonObject();
                ok.addProperty("status", 200);
                ok.addProperty("message", "Signed in");
                ok.add("data", user);
                return ok;
            }
        }
        JsonObject wrong = new JsonObject();
        wrong.addProperty("status", 400);
        wrong.addProperty("message", "Wrong email or password");
        return wrong;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        BackendStandIn standIn = new BackendStandIn(port, dataFile);
        standIn.server.start();
        System.out.println("Backend stand-in answering at " + standIn.baseUrl() + " from " + dataFile);
    }
}
