package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
                    JsonElement before = this.data.get(e.getKey());
                    if (before != null && before.isJsonObject() && e.getValue().isJsonObject()
                            && before.getAsJsonObject().get("data") instanceof com.google.gson.JsonArray
                            && e.getValue().getAsJsonObject().get("data") instanceof com.google.gson.JsonArray) {
                        // A list answer given in several files: the files' items are joined
                        before.getAsJsonObject().getAsJsonArray("data").addAll(e.getValue().getAsJsonObject().getAsJsonArray("data"));
                        continue;
                    }
                    this.data.add(e.getKey(), e.getValue());
                }
            }
        }
        accounts();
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
        if (path.startsWith("files/")) {
            // A file download (PDFs, images): bytes, not JSON
            received.add(new Received(exchange.getRequestMethod(), path, params));
            serveFile(exchange, path.substring("files/".length()));
            return;
        }
        JsonElement answer;
        if (path.equals("__received")) {
            // What the stand-in received, for tests that run in another class loader
            answer = new Gson().toJsonTree(params.containsKey("path") ? all(params.get("path")) : received());
        } else {
            received.add(new Received(exchange.getRequestMethod(), path, params));
            answer = path.equals("post/userLogin") ? signIn(params) : data.get(path);
            if (path.startsWith("doubt/")) {
                answer = doubtForum(path, params);
            }
            if (AUTH_PATHS.contains(path)) {
                answer = account(path, params);
            }
            if (path.equals("get/discount_coupon")) {
                answer = coupon(params);
            }
            if (HOME_PATHS.contains(path)) {
                answer = home(path, params, answer);
            }
            if (path.equals("post/request_demo") || path.equals("post/request_demo_verification")) {
                answer = demo(path, params);
            }
            answer = perParameter(path, params, answer);
            if (path.equals("post/help") || path.equals("get/userhelp")) {
                answer = helpTickets(path, params, answer);
            }
            if (path.equals("post/doubtnut_ask") || path.equals("post/doubtnut_view_answer")) {
                answer = instantDoubts(path, params);
            }
            if (TEST_PATHS.contains(path)) {
                answer = tests(path, params);
            }
            if (QUIZ_PATHS.contains(path)) {
                answer = quizzes(path, params, answer);
            }
            if (PROFILE_PATHS.contains(path)) {
                answer = profile(path, params);
            }
            if (path.equals("post/postsubjectivetest") || path.equals("get/getsubjectivetestattempt")) {
                answer = subjective(path, params);
            }
            if (path.equals("post/qr_code_validation") || path.equals("get/mycourse")) {
                answer = qrCourses(path, params, answer);
            }
            if (path.equals("get/eligible_items")) {
                answer = eligibleItems(params);
            }
            if (path.equals("post/disableUserAccount")) {
                answer = disableAccount(exchange.getRequestHeaders().getFirst("userid"), params);
            }
            if (path.equals("youtube/v3/search")) {
                answer = channelVideos(params, answer);
            }
            if (path.equals("get/search_teacher")) answer = searchTeachers(params);
            answer = purchases(path, params, exchange.getRequestHeaders().getFirst("userid"), answer);
        }
        int status = 200;
        if (answer != null && answer.isJsonObject() && answer.getAsJsonObject().has("httpStatus")) {
            answer = answer.deepCopy(); // the data keeps its status for the next request
            status = answer.getAsJsonObject().remove("httpStatus").getAsInt();
        }
        if (sessionRefused(params)) {
            // The user's session has ended at the server (data "expired-sessions"): every request refused.
            status = 401;
            answer = new JsonObject();
        }
        if (path.startsWith("youtube/v3/") && answer != null && answer.isJsonObject() && answer.getAsJsonObject().has("error")) {
            // The YouTube Data API refuses with the code inside its error object (400 bad key, 403 quota)
            status = answer.getAsJsonObject().getAsJsonObject("error").get("code").getAsInt();
        }
        if (answer == null) {
            status = 404;
            answer = new JsonObject();
        }
        // Data names the stand-in's own files as http://backend.local/files/NAME; they are served at this address
        byte[] bytes = new Gson().toJson(answer).replace("http://backend.local/", baseUrl()).getBytes(StandardCharsets.UTF_8);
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
            if (known && password != null && password.getAsString().equals(params.get("password")) && user.has("disabled")) {
                JsonObject disabled = new JsonObject();
                disabled.addProperty("status", 400);
                disabled.addProperty("message", "This account is disabled");
                return disabled;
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

    /**
     * get/discount_coupon: the coupon of data "coupons" whose code matches and that is given for the
     * item (item_type and item_id); any other code is refused (no answer: status 404).
     */
    private JsonElement coupon(Map<String, String> params) {
        JsonElement coupons = data.get("coupons");
        for (JsonElement c : coupons == null ? new JsonArray() : coupons.getAsJsonArray()) {
            JsonObject coupon = c.getAsJsonObject();
            if (coupon.get("couponCode").getAsString().equalsIgnoreCase(params.getOrDefault("coupon_code", ""))
                    && coupon.get("itemType").getAsString().equals(params.get("item_type"))
                    && coupon.getAsJsonArray("itemIds").contains(new com.google.gson.JsonPrimitive(params.getOrDefault("item_id", "")))) {
                JsonObject discount = new JsonObject();
                for (String key : new String[] {"couponCode", "couponMessage", "flatPrice", "percentOff"}) {
                    discount.add(key, coupon.get(key));
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("status", 200);
                answer.add("discount", discount);
                return answer;
            }
        }
        return null;
    }

    /** The endpoints of sign-up, OTP sign-in and password changes, answered by account(). */
    private static final List<String> AUTH_PATHS = java.util.Arrays.asList("post/userSignup", "get/otpverifysignup",
            "get/sendotp", "get/otpverify", "get/checkemailforresetpassword", "post/changepasswordwithotpv3",
            "post/changesecurity", "get/get_user_dt");

    /**
     * Sign-up, OTP and password endpoints over data "accounts" (the stand-in's user list, which data
     * "auth-accounts" joins). No SMS or mail goes out: the OTP the stand-in "sends" to every phone and
     * email is data "otp-code". A sign-up waits in "pending-signups" until its OTP is verified.
     */
    private synchronized JsonElement account(String path, Map<String, String> params) {
        JsonArray accounts = accounts();
        String otp = data.has("otp-code") ? data.get("otp-code").getAsString() : "";
        boolean otpRight = !otp.isEmpty() && otp.equals(params.get("otp"));
        JsonObject answer = new JsonObject();
        switch (path) {
            case "post/userSignup": {
                // error 101/102/103: email, phone or username already registered
                String[] keys = {"email", "phone", "username"};
                for (int i = 0; i < keys.length; i++) {
                    if (find(accounts, keys[i], params.get(keys[i])) != null) {
                        answer.addProperty("error", 101 + i);
                        return answer;
                    }
                }
                JsonObject user = new JsonObject();
                user.addProperty("userid", String.valueOf(200 + accounts.size() + pending().size()));
                user.addProperty("token", "token-" + params.getOrDefault("username", "") + "-" + user.get("userid").getAsString());
                for (String key : new String[] {"name", "email", "phone", "username", "state", "password"}) {
                    user.addProperty(key, params.getOrDefault(key, ""));
                }
                pending().add(user);
                answer.addProperty("error", 200);
                answer.addProperty("message", "Registered, OTP sent to " + params.get("phone"));
                JsonObject shown = user.deepCopy();
                shown.remove("password");
                answer.add("data", shown);
                return answer;
            }
            case "get/otpverifysignup": {
                JsonObject user = find(pending(), "email", params.get("useremail"));
                if (user == null || !otpRight) {
                    answer.addProperty("error", 400);
                    answer.addProperty("message", "Incorrect OTP");
                    return answer;
                }
                pending().remove(user);
                JsonObject account = user.deepCopy();
                account.addProperty("id", user.get("userid").getAsString());
                account.remove("userid");
                accounts.add(account);
                JsonObject shown = user.deepCopy();
                shown.remove("password");
                answer.addProperty("error", 200);
                answer.add("data", shown);
                return answer;
            }
            case "get/sendotp":
                answer.addProperty("status", 200);
                answer.addProperty("message", "OTP sent to " + params.get("phone"));
                return answer;
            case "get/otpverify": {
                // useremail carries the phone (OTP sign-in) or the email or phone (forgot password)
                String login = params.get("useremail");
                JsonObject user = find(accounts, "phone", login);
                user = user != null ? user : find(accounts, "email", login);
                if (otpRight && user == null && login != null && login.matches("[0-9]{10}")) {
                    user = newPhoneAccount(accounts, login);
                }
                if (otpRight && user != null && user.has("disabled")) {
                    answer.addProperty("status", 400);
                    answer.addProperty("message", "This account is disabled");
                    return answer;
                }
                answer.addProperty("status", otpRight ? 200 : 400);
                answer.addProperty("message", otpRight ? "OTP verified" : "Incorrect OTP");
                if (otpRight && user != null) {
                    JsonObject shown = user.deepCopy();
                    shown.remove("password");
                    answer.add("data", shown);
                }
                return answer;
            }
            case "get/checkemailforresetpassword": {
                String login = params.get("useremail");
                boolean known = find(accounts, "email", login) != null || find(accounts, "phone", login) != null;
                answer.addProperty("status", known ? 200 : 404);
                answer.addProperty("message", known ? "OTP sent to your registered email and phone"
                        : "No account found with this email or phone");
                return answer;
            }
            case "post/changepasswordwithotpv3": {
                String login = params.get("useremail");
                JsonObject user = find(accounts, "email", login);
                user = user != null ? user : find(accounts, "phone", login);
                if (user == null || !otpRight) {
                    answer.addProperty("status", 400);
                    answer.addProperty("message", "Incorrect OTP");
                    return answer;
                }
                user.addProperty("password", params.get("newpassword"));
                answer.addProperty("status", 200);
                answer.addProperty("message", "Password changed, sign in with the new password");
                answer.addProperty("data", "1");
                return answer;
            }
            case "post/changesecurity": {
                JsonObject user = find(accounts, "id", params.get("userid"));
                String newPassword = params.getOrDefault("newpassword", "");
                if (user == null || !user.get("password").getAsString().equals(params.get("currentpassword"))
                        || newPassword.length() < 6 || !newPassword.equals(params.get("confirmpassword"))) {
                    answer.addProperty("httpStatus", 400);
                    answer.addProperty("status", 400);
                    answer.addProperty("message", "Current password is wrong");
                    return answer;
                }
                user.addProperty("password", newPassword);
                answer.addProperty("status", 200);
                answer.addProperty("message", "Password updated");
                answer.addProperty("data", "1");
                return answer;
            }
            default: {
                // get/get_user_dt: the signed-in user's profile
                JsonObject user = find(accounts, "id", params.get("userid"));
                JsonArray list = new JsonArray();
                if (user != null) {
                    list.add(user.deepCopy());
                }
                answer.addProperty("status", user != null ? 200 : 404);
                answer.add("data", list);
                return answer;
            }
        }
    }

    /**
     * The OTP of a phone number without an account: the account of that number, still without a
     * name (OTPSignUpActivity completes it through post/update_profile).
     */
    private JsonObject newPhoneAccount(JsonArray accounts, String phone) {
        JsonObject account = new JsonObject();
        account.addProperty("id", String.valueOf(200 + accounts.size() + pending().size()));
        account.addProperty("token", "token-" + phone + "-" + account.get("id").getAsString());
        for (String key : new String[] {"name", "email", "username", "password", "photo", "state"}) {
            account.addProperty(key, "");
        }
        account.addProperty("phone", phone);
        accounts.add(account);
        return account;
    }

    /**
     * post/disableUserAccount: disables the account of the signed-in user, whom the app's Retrofit
     * client names in the "userid" header; its sign-ins are refused afterwards.
     */
    private synchronized JsonElement disableAccount(String userId, Map<String, String> params) {
        params.put("header:userid", String.valueOf(userId)); // kept with the request, for tests
        JsonObject user = find(accounts(), "id", userId);
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("httpStatus", 404);
            answer.addProperty("status", 404);
            answer.addProperty("message", "Unknown user");
            return answer;
        }
        user.addProperty("disabled", true);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Your account has been disabled");
        return answer;
    }

    private JsonArray accounts() {
        if (!data.has("accounts")) {
            data.add("accounts", new JsonArray());
        }
        JsonArray accounts = data.getAsJsonArray("accounts");
        for (String key : new String[] {"auth-accounts", "profile-accounts", "logout-accounts"}) {
            JsonElement more = data.remove(key);
            if (more != null) {
                accounts.addAll(more.getAsJsonArray());
            }
        }
        return accounts;
    }

    private JsonArray pending() {
        if (!data.has("pending-signups")) {
            data.add("pending-signups", new JsonArray());
        }
        return data.getAsJsonArray("pending-signups");
    }

    private static JsonObject find(JsonArray users, String key, String value) {
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            if (value != null && !value.isEmpty() && user.has(key) && value.equals(user.get(key).getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** The profile endpoints of the settings screen, answered by profile(). */
    private static final List<String> PROFILE_PATHS = java.util.Arrays.asList("post/update_profile", "post/changename");

    /**
     * post/update_profile (name, phone, photo, state) and post/changename (name) change the account of
     * data "accounts" whose id is the posted userid; get/get_user_dt then shows the new values. An
     * unknown user or a blank name is refused with status 400.
     */
    private synchronized JsonElement profile(String path, Map<String, String> params) {
        JsonObject user = find(accounts(), "id", params.get("userid"));
        String name = params.getOrDefault("name", "").trim();
        JsonObject answer = new JsonObject();
        if (user == null || name.isEmpty()) {
            answer.addProperty("status", 400);
            answer.addProperty("message", user == null ? "Unknown user" : "Name cannot be blank");
            return answer;
        }
        user.addProperty("name", name);
        if (path.equals("post/update_profile")) {
            for (String key : new String[] {"phone", "photo", "state"}) {
                if (!params.getOrDefault(key, "").isEmpty()) {
                    user.addProperty(key, params.get(key));
                }
            }
        }
        answer.addProperty("status", 200);
        answer.addProperty("message", path.equals("post/changename") ? "Name updated" : "Profile updated");
        if (path.equals("post/changename")) {
            answer.addProperty("data", "1");
        }
        return answer;
    }

    /** A request of a user whose session the server has ended (data "expired-sessions"). */
    private boolean sessionRefused(Map<String, String> params) {
        JsonElement expired = data.get("expired-sessions");
        String user = params.containsKey("userid") ? params.get("userid") : params.get("user_id");
        return expired != null && user != null && expired.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(user));
    }

    /** Endpoints whose answer depends on what was asked, answered by home(). */
    private static final List<String> HOME_PATHS = java.util.Arrays.asList("get/search", "get/job_notifications",
            "youtube/v3/search", "get/getposts", "get/quick_links");

    /**
     * get/search: the lists of data "get/search" narrowed to the items whose name holds the searched
     * text (later pages are empty). get/job_notifications: the items of the asked category.
     * get/getposts (feed of course_id, -1 the general feed) and get/quick_links: ten items from start.
     * youtube/v3/search: data "youtube/v3/search" for a key with quota left in data "youtube-api-keys"
     * (a search costs 100 units), 403 quotaExceeded for a spent key, 400 keyInvalid for an unknown one.
     */
    private synchronized JsonElement home(String path, Map<String, String> params, JsonElement answer) {
        if (answer == null) {
            return null;
        }
        if (path.equals("youtube/v3/search")) {
            JsonObject keys = data.has("youtube-api-keys") ? data.getAsJsonObject("youtube-api-keys") : new JsonObject();
            String key = params.getOrDefault("key", "");
            if (!keys.has(key) || keys.get(key).getAsInt() < 100) {
                JsonObject error = new JsonObject();
                error.addProperty("code", keys.has(key) ? 403 : 400);
                error.addProperty("message", keys.has(key) ? "The request cannot be completed because you have exceeded your quota."
                        : "API key not valid. Please pass a valid API key.");
                JsonObject reason = new JsonObject();
                reason.addProperty("reason", keys.has(key) ? "quotaExceeded" : "keyInvalid");
                JsonArray errors = new JsonArray();
                errors.add(reason);
                error.add("errors", errors);
                JsonObject refused = new JsonObject();
                refused.add("error", error);
                return refused;
            }
            keys.addProperty(key, keys.get(key).getAsInt() - 100);
            return answer;
        }
        if (path.equals("get/getposts") || path.equals("get/quick_links")) {
            JsonObject page = answer.getAsJsonObject().deepCopy();
            JsonArray items = new JsonArray();
            int start = Integer.parseInt(params.getOrDefault("start", "0"));
            String course = params.getOrDefault("course_id", "-1");
            int index = 0;
            for (JsonElement item : answer.getAsJsonObject().getAsJsonArray("data")) {
                JsonObject o = item.getAsJsonObject();
                if (path.equals("get/getposts") && o.has("course_id") && !o.get("course_id").getAsString().equals(course)) {
                    continue;
                }
                if (index >= start && items.size() < 10) {
                    items.add(item);
                }
                index++;
            }
            page.add("data", items);
            return page;
        }
        JsonObject narrowed = answer.getAsJsonObject().deepCopy();
        String term = params.getOrDefault("search", "").trim().toLowerCase();
        for (Map.Entry<String, JsonElement> list : answer.getAsJsonObject().entrySet()) {
            if (!list.getValue().isJsonArray()) {
                continue;
            }
            JsonArray kept = new JsonArray();
            for (JsonElement item : list.getValue().getAsJsonArray()) {
                JsonObject o = item.getAsJsonObject();
                boolean keep;
                if (path.equals("get/search")) {
                    String name = o.has("courseName") ? o.get("courseName").getAsString() : o.has("title") ? o.get("title").getAsString() : "";
                    keep = !term.isEmpty() && "0".equals(params.getOrDefault("start", "0")) && name.toLowerCase().contains(term);
                } else {
                    keep = o.has("category") && o.get("category").getAsString().equals(params.get("category"));
                }
                if (keep) {
                    kept.add(item);
                }
            }
            narrowed.add(list.getKey(), kept);
        }
        return narrowed;
    }

    /**
     * youtube/v3/search answered with videos: only those of the channel the request names
     * (channelId), with pageInfo.totalResults their number. A refusal stays as it is.
     */
    private JsonElement channelVideos(Map<String, String> params, JsonElement answer) {
        if (answer == null || !answer.isJsonObject() || !answer.getAsJsonObject().has("items")) {
            return answer;
        }
        JsonObject page = answer.getAsJsonObject().deepCopy();
        JsonArray videos = new JsonArray();
        for (JsonElement item : page.getAsJsonArray("items")) {
            JsonObject snippet = item.getAsJsonObject().getAsJsonObject("snippet");
            if (snippet != null && snippet.has("channelId") && snippet.get("channelId").getAsString().equals(params.get("channelId"))) {
                videos.add(item);
            }
        }
        page.add("items", videos);
        if (page.has("pageInfo")) {
            page.getAsJsonObject("pageInfo").addProperty("totalResults", videos.size());
        }
        return page;
    }

    /** get/search_teacher: the teachers of data "get/teacherlist" whose name holds the term. */
    private JsonElement searchTeachers(Map<String, String> params) {
        String term = params.getOrDefault("term", "").trim().toLowerCase();
        JsonArray found = new JsonArray();
        JsonElement teachers = data.get("get/teacherlist");
        if (teachers != null && !term.isEmpty()) {
            for (JsonElement teacher : teachers.getAsJsonObject().getAsJsonArray("data")) {
                if (teacher.getAsJsonObject().get("name").getAsString().toLowerCase().contains(term)) {
                    found.add(teacher);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.add("data", found);
        return answer;
    }

    /** Images posted with doubts and comments, served under files/uploads/. */
    private final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private int nextForumId = 9000;

    /**
     * files/NAME: an uploaded image, or the file NAME of stubs/backend/files (beside the data
     * folder); 404 when there is none.
     */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes = uploads.get(name);
        Path file = Paths.get("stubs/backend/files").resolve(name).normalize();
        if (bytes == null && file.startsWith(Paths.get("stubs/backend/files")) && Files.isRegularFile(file)) {
            bytes = Files.readAllBytes(file);
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The doubt forum: doubts and comments of the data files plus those posted (data
     * "doubt/get_doubt_list" and "doubt/get_doubt_comments" hold the first ones). A posted image
     * (Base64) is kept and its address handed out instead. Removed items drop out of the lists.
     */
    private synchronized JsonElement doubtForum(String path, Map<String, String> params) {
        JsonObject answer = new JsonObject();
        // the server's clock is on Indian time, as the app reads its dates
        java.text.SimpleDateFormat clock = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        clock.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        String now = clock.format(new java.util.Date());
        switch (path) {
            case "doubt/add_doubt":
            case "doubt/add_doubt_comment": {
                boolean doubt = path.equals("doubt/add_doubt");
                JsonObject item = new JsonObject();
                String id = String.valueOf(nextForumId++);
                item.addProperty("id", id);
                if (doubt) {
                    item.addProperty("doubt", params.getOrDefault("doubt", ""));
                    item.addProperty("examId", params.getOrDefault("exam_id", ""));
                    item.addProperty("courseId", params.getOrDefault("course_id", ""));
                    item.addProperty("teacherId", params.getOrDefault("teacher_id", ""));
                } else {
                    item.addProperty("doubtId", params.getOrDefault("doubt_id", ""));
                    item.addProperty("comment", params.getOrDefault("comment", ""));
                }
                item.addProperty("userId", params.getOrDefault("user_id", ""));
                item.addProperty("userName", params.getOrDefault("user_name", ""));
                item.addProperty("datetime", now);
                String image = params.getOrDefault("image", "");
                if (!image.isEmpty()) {
                    String name = "uploads/" + id + ".jpg";
                    uploads.put(name, java.util.Base64.getMimeDecoder().decode(image));
                    image = baseUrl() + "files/" + name;
                }
                item.addProperty("image", image);
                forumList(doubt ? "doubt/get_doubt_list" : "doubt/get_doubt_comments").add(item);
                answer.addProperty("status", 200);
                answer.addProperty("message", doubt ? "Doubt posted" : "Comment posted");
                answer.addProperty("data", id);
                return answer;
            }
            case "doubt/remove_doubt":
            case "doubt/remove_doubt_comment": {
                boolean doubt = path.equals("doubt/remove_doubt");
                String id = params.getOrDefault(doubt ? "doubt_id" : "comment_id", "");
                JsonArray list = forumList(doubt ? "doubt/get_doubt_list" : "doubt/get_doubt_comments");
                boolean removed = false;
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (id.equals(list.get(i).getAsJsonObject().get("id").getAsString())) {
                        list.remove(i);
                        removed = true;
                    }
                }
                answer.addProperty("status", removed ? 200 : 404);
                answer.addProperty("message", removed ? "Removed" : "Not found");
                return answer;
            }
            case "doubt/get_doubt_list":
            case "doubt/get_doubt_comments": {
                boolean doubts = path.equals("doubt/get_doubt_list");
                JsonArray shown = new JsonArray();
                JsonArray list = forumList(path);
                // newest first; user_id "-1" is everyone's doubts, another id only that user's
                for (int i = list.size() - 1; i >= 0; i--) {
                    JsonObject item = list.get(i).getAsJsonObject();
                    String user = params.getOrDefault("user_id", "-1");
                    boolean match = doubts
                            ? ("-1".equals(user) || user.equals(item.get("userId").getAsString()))
                            && params.getOrDefault("course_id", "-1").equals(item.has("courseId") ? item.get("courseId").getAsString() : "-1")
                            : params.getOrDefault("doubt_id", "").equals(item.get("doubtId").getAsString());
                    if (match) {
                        shown.add(item);
                    }
                }
                answer.addProperty("status", 200);
                answer.add("data", shown);
                return answer;
            }
            default:
                return data.get(path);
        }
    }

    private JsonArray forumList(String path) {
        if (!data.has(path)) {
            JsonObject empty = new JsonObject();
            empty.add("data", new JsonArray());
            data.add(path, empty);
        }
        return data.getAsJsonObject(path).getAsJsonArray("data");
    }

    /** Demo codes sent by SMS, by "userid/itemid/itemtype". */
    private final Map<String, String> demoCodes = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * post/request_demo texts a 4-digit code to the posted phone (kept as a received "sms/PHONE"
     * request with its code); post/request_demo_verification accepts that code for the same user and
     * item (status 200, the demo is on), any other code answers HTTP 400.
     */
    private JsonElement demo(String path, Map<String, String> params) {
        String key = params.get("userid") + "/" + params.get("itemid") + "/" + params.get("itemtype");
        JsonObject answer = new JsonObject();
        if (path.equals("post/request_demo")) {
            String code = String.format("%04d", new java.util.Random().nextInt(10000));
            demoCodes.put(key, code);
            Map<String, String> sms = new LinkedHashMap<>();
            sms.put("code", code);
            received.add(new Received("SMS", "sms/" + params.get("phone"), sms));
            answer.addProperty("status", 200);
            answer.addProperty("message", "A code has been sent to " + params.get("phone"));
        } else if (params.get("democode") != null && params.get("democode").equals(demoCodes.get(key))) {
            demoCodes.remove(key);
            answer.addProperty("status", 200);
            answer.addProperty("message", "Demo activated");
        } else {
            answer.addProperty("httpStatus", 400);
            answer.addProperty("status", 400);
            answer.addProperty("message", "Wrong code");
        }
        return answer;
    }

    /** Endpoints of the daily quiz, answered by quizzes(). */
    private static final List<String> QUIZ_PATHS = java.util.Arrays.asList("get/quiztitles", "post/quizattempt",
            "get/get_quiz_rank");

    /**
     * get/quiztitles: the quizzes of data "get/quiztitles" whose exam contains the posted
     * uniqueexam (all when empty), from the posted start on.
     * post/quizattempt: the app has put the user's answers in the storage bucket (the folder that
     * the storage stand-in keeps under java.io.tmpdir/amplify-s3) and posts the object's public
     * URL; the answer is the quiz's questions (data "get/quizquestion?quizid=ID") with the option
     * the user chose as selectedOption ("0" when none).
     * get/get_quiz_rank: the user's rank by the posted marks among data "quiz-scores" of the quiz.
     */
    private JsonElement quizzes(String path, Map<String, String> params, JsonElement answer) {
        if (path.equals("get/quiztitles") && answer != null) {
            String exam = params.getOrDefault("uniqueexam", "").toLowerCase();
            int start = Math.max(0, Integer.parseInt(params.getOrDefault("start", "0")));
            com.google.gson.JsonArray quizzes = new com.google.gson.JsonArray();
            int index = 0;
            for (JsonElement q : answer.getAsJsonObject().getAsJsonArray("data")) {
                if (q.getAsJsonObject().get("exam").getAsString().toLowerCase().contains(exam) && index++ >= start) {
                    quizzes.add(q);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", 200);
            result.add("data", quizzes);
            return result;
        }
        JsonObject result = new JsonObject();
        if (path.equals("get/get_quiz_rank")) {
            int marks = Integer.parseInt(params.getOrDefault("marks", "0"));
            JsonObject scores = data.has("quiz-scores") ? data.getAsJsonObject("quiz-scores") : new JsonObject();
            String quiz = params.getOrDefault("quiz_id", "");
            int rank = 1;
            int total = 1;
            for (JsonElement other : scores.has(quiz) ? scores.getAsJsonArray(quiz) : new com.google.gson.JsonArray()) {
                total++;
                rank += other.getAsInt() > marks ? 1 : 0;
            }
            JsonObject rankData = new JsonObject();
            rankData.addProperty("rank", rank);
            rankData.addProperty("total", total);
            result.addProperty("status", 200);
            result.add("data", rankData);
            return result;
        }
        JsonElement questions = data.get("get/quizquestion?quizid=" + params.getOrDefault("quizid", ""));
        String url = params.getOrDefault("answer", "");
        Map<String, String> chosen = new LinkedHashMap<>();
        Path object = null;
        Path buckets = Paths.get(System.getProperty("java.io.tmpdir"), "amplify-s3");
        if (url.contains("/public/") && Files.isDirectory(buckets)) {
            String key = "public/" + url.substring(url.indexOf("/public/") + "/public/".length());
            try (java.util.stream.Stream<Path> s = Files.list(buckets)) {
                object = s.map(bucket -> bucket.resolve(key).normalize()).filter(f -> f.startsWith(buckets) && Files.isRegularFile(f))
                        .findFirst().orElse(null);
            } catch (IOException e) {
                object = null;
            }
        }
        if (questions == null || object == null) {
            result.addProperty("httpStatus", 400);
            result.addProperty("status", 400);
            result.addProperty("message", "No answers found for this quiz");
            return result;
        }
        try (Reader reader = Files.newBufferedReader(object, StandardCharsets.UTF_8)) {
            for (JsonElement r : JsonParser.parseReader(reader).getAsJsonArray()) {
                chosen.put(r.getAsJsonObject().get("qid").getAsString(), r.getAsJsonObject().get("option").getAsString());
            }
        } catch (IOException | RuntimeException e) {
            result.addProperty("httpStatus", 400);
            result.addProperty("status", 400);
            result.addProperty("message", "The answers could not be read");
            return result;
        }
        com.google.gson.JsonArray marked = new com.google.gson.JsonArray();
        for (JsonElement q : questions.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject question = q.getAsJsonObject().deepCopy();
            question.addProperty("selectedOption", chosen.getOrDefault(question.get("id").getAsString(), "0"));
            marked.add(question);
        }
        JsonObject solution = new JsonObject();
        solution.add("questions", marked);
        result.addProperty("status", 200);
        result.add("data", solution);
        return result;
    }

    /** Help tickets raised here: the id of the user who raised them (email or phone known) to the tickets. */
    private final Map<String, JsonArray> helpTickets = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * post/help: the ticket (username, issue, reason, photo) is kept for the account whose email or
     * phone was posted (or for that email when no account has it). get/userhelp: the data's tickets
     * of the user (user_id) followed by the tickets the user raised here.
     */
    private synchronized JsonElement helpTickets(String path, Map<String, String> params, JsonElement answer) {
        if (path.equals("get/userhelp")) {
            JsonObject mine = answer != null && answer.isJsonObject() ? answer.getAsJsonObject().deepCopy() : new JsonObject();
            mine.addProperty("status", 200);
            JsonArray list = mine.has("data") ? mine.getAsJsonArray("data") : new JsonArray();
            list.addAll(helpTickets.getOrDefault(params.getOrDefault("user_id", ""), new JsonArray()));
            mine.add("data", list);
            return mine;
        }
        String email = params.getOrDefault("email", "").trim();
        String phone = params.getOrDefault("phone", "").trim();
        String user = email;
        for (JsonElement a : accounts()) {
            JsonObject account = a.getAsJsonObject();
            if ((!email.isEmpty() && account.has("email") && email.equalsIgnoreCase(account.get("email").getAsString()))
                    || (!phone.isEmpty() && account.has("phone") && phone.equals(account.get("phone").getAsString()))) {
                user = account.get("id").getAsString();
                break;
            }
        }
        java.text.SimpleDateFormat clock = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        clock.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        JsonObject ticket = new JsonObject();
        ticket.addProperty("userName", params.getOrDefault("username", ""));
        ticket.addProperty("dateTime", clock.format(new java.util.Date()));
        ticket.addProperty("issue", params.getOrDefault("issue", ""));
        ticket.addProperty("reasonSelect", params.getOrDefault("reason", ""));
        ticket.addProperty("response", "");
        ticket.addProperty("photo", params.getOrDefault("photo", ""));
        helpTickets.computeIfAbsent(user, u -> new JsonArray()).add(ticket);
        return answer;
    }

    /** Instant doubts asked here: the doubt's id to the solutions that matched its photo. */
    private final Map<String, JsonArray> askedDoubts = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * post/doubtnut_ask (image_url: the public address of the photo the app put in the storage
     * bucket): the solutions of data "instant-doubts" whose question photo (a file of
     * stubs/backend/files) shows the same picture as the uploaded photo, under a new doubt id (question_id); none match an
     * unknown photo. post/doubtnut_view_answer (parent_id, question_id): that solution of the doubt,
     * 404 when the doubt has no such solution.
     */
    private synchronized JsonElement instantDoubts(String path, Map<String, String> params) {
        JsonObject result = new JsonObject();
        if (path.equals("post/doubtnut_view_answer")) {
            for (JsonElement s : askedDoubts.getOrDefault(params.getOrDefault("parent_id", ""), new JsonArray())) {
                if (s.getAsJsonObject().get("question_id").getAsString().equals(params.get("question_id"))) {
                    result.addProperty("status", 200);
                    result.add("data", s);
                    return result;
                }
            }
            return null;
        }
        byte[] photo = null;
        String url = params.getOrDefault("image_url", "");
        Path buckets = Paths.get(System.getProperty("java.io.tmpdir"), "amplify-s3");
        if (url.contains("/public/") && Files.isDirectory(buckets)) {
            String key = "public/" + url.substring(url.indexOf("/public/") + "/public/".length());
            try (java.util.stream.Stream<Path> s = Files.list(buckets)) {
                Path object = s.map(bucket -> bucket.resolve(key).normalize()).filter(f -> f.startsWith(buckets) && Files.isRegularFile(f))
                        .findFirst().orElse(null);
                photo = object == null ? null : Files.readAllBytes(object);
            } catch (IOException e) {
                photo = null;
            }
        }
        JsonArray matched = new JsonArray();
        JsonElement solutions = data.get("instant-doubts");
        for (JsonElement s : solutions == null || photo == null ? new JsonArray() : solutions.getAsJsonArray()) {
            Path question = Paths.get("stubs/backend/files").resolve(s.getAsJsonObject().get("photo").getAsString());
            try {
                if (samePicture(photo, Files.readAllBytes(question))) {
                    JsonObject solution = s.getAsJsonObject().deepCopy();
                    solution.remove("photo");
                    matched.add(solution);
                }
            } catch (IOException e) {
                // a solution without its photo matches nothing
            }
        }
        String id = String.valueOf(7000 + askedDoubts.size());
        askedDoubts.put(id, matched);
        JsonObject doubt = new JsonObject();
        doubt.addProperty("question_id", id);
        doubt.add("matched_questions", matched);
        result.addProperty("status", 200);
        result.add("data", doubt);
        return result;
    }

    /**
     * Whether two images show the same picture, whatever their size and compression: their grey
     * levels on a 16 x 16 grid differ by less than 8 of 255 on average.
     */
    static boolean samePicture(byte[] a, byte[] b) throws IOException {
        java.awt.image.BufferedImage one = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(a));
        java.awt.image.BufferedImage two = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(b));
        if (one == null || two == null) {
            return false;
        }
        double difference = 0;
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                difference += Math.abs(grey(one, x, y) - grey(two, x, y));
            }
        }
        return difference / 256 < 8;
    }

    /** The mean grey level of one cell of a 16 x 16 grid over the image. */
    private static double grey(java.awt.image.BufferedImage image, int cellX, int cellY) {
        int x0 = cellX * image.getWidth() / 16, x1 = Math.max(x0 + 1, (cellX + 1) * image.getWidth() / 16);
        int y0 = cellY * image.getHeight() / 16, y1 = Math.max(y0 + 1, (cellY + 1) * image.getHeight() / 16);
        double sum = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                int rgb = image.getRGB(x, y);
                sum += (((rgb >> 16) & 255) + ((rgb >> 8) & 255) + (rgb & 255)) / 3.0;
            }
        }
        return sum / ((x1 - x0) * (y1 - y0));
    }

    /**
     * A path whose answer depends on one parameter gives one answer per value in data as
     * "path?name=value" (for instance "get/test_titleV2?testseriesid=9"); other values get the
     * answer of "path".
     */
    private JsonElement perParameter(String path, Map<String, String> params, JsonElement answer) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            JsonElement own = data.get(path + "?" + p.getKey() + "=" + p.getValue());
            if (own != null) {
                return own;
            }
        }
        return answer;
    }

    /** Endpoints of test attempts, answered by tests(). */
    private static final List<String> TEST_PATHS = java.util.Arrays.asList("Test_Series/check_test_attempts",
            "Test_Series/end_test_attemptv4", "get/get_test_rankv2");

    /** Scores of the attempts ended here: test id to user id to score. */
    private final Map<String, Map<String, Double>> testScores = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Test_Series/check_test_attempts: allowed while the user's attempts at the test (data
     * "test-attempts-used", keys "test:user", plus the attempts ended here) stay below the test's
     * limit (data "test-attempt-limits"; none when absent), otherwise refused with 403.
     * Test_Series/end_test_attemptv4: scores the posted paper against the answer key, which is the
     * test's question file (data "Test_Series/paper/TEST"): a question counts as right when exactly
     * its answer options are selected (positiveMarks), wrong when others are (minus negativeMarks).
     * get/get_test_rankv2: the user's rank among data "test-scores" of the test and the attempts
     * ended here, by the score given here (the marks sent when the attempt did not end here).
     */
    private synchronized JsonElement tests(String path, Map<String, String> params) {
        JsonObject result = new JsonObject();
        if (path.equals("Test_Series/check_test_attempts")) {
            String test = params.getOrDefault("test_id", "");
            String user = params.getOrDefault("user_id", "");
            JsonObject used = data.has("test-attempts-used") ? data.getAsJsonObject("test-attempts-used") : new JsonObject();
            JsonObject limits = data.has("test-attempt-limits") ? data.getAsJsonObject("test-attempt-limits") : new JsonObject();
            int attempts = (used.has(test + ":" + user) ? used.get(test + ":" + user).getAsInt() : 0)
                    + (testScores.getOrDefault(test, Collections.emptyMap()).containsKey(user) ? 1 : 0);
            boolean allowed = !limits.has(test) || attempts < limits.get(test).getAsInt();
            result.addProperty("status", allowed ? 200 : 403);
            result.addProperty("message", allowed ? "Attempt allowed" : "You have used all your attempts at this test");
            result.addProperty("attempts", attempts);
            if (!allowed) {
                result.addProperty("httpStatus", 403);
            }
            return result;
        }
        if (path.equals("Test_Series/end_test_attemptv4")) {
            String test = params.getOrDefault("testId", "");
            JsonElement key = data.get("Test_Series/paper/" + test);
            JsonElement posted = JsonParser.parseString(params.getOrDefault("testPaper", "{}"));
            JsonObject paper = posted.getAsJsonObject().has("testPaper") ? posted.getAsJsonObject().getAsJsonObject("testPaper") : new JsonObject();
            Map<String, String> selected = new LinkedHashMap<>();
            for (JsonElement section : paper.has("testSectionModelArrayList") ? paper.getAsJsonArray("testSectionModelArrayList") : new JsonArray()) {
                for (JsonElement q : section.getAsJsonObject().getAsJsonArray("testQuestionModelArrayList")) {
                    List<String> options = new ArrayList<>();
                    for (JsonElement o : q.getAsJsonObject().getAsJsonArray("testOptionModelArrayList")) {
                        if (o.getAsJsonObject().has("selected") && o.getAsJsonObject().get("selected").getAsBoolean()) {
                            options.add(o.getAsJsonObject().get("optionNumber").getAsString());
                        }
                    }
                    selected.put(q.getAsJsonObject().get("questionId").getAsString(), String.join(",", options));
                }
            }
            double score = 0;
            int correct = 0;
            int incorrect = 0;
            int unattempted = 0;
            for (JsonElement q : key == null ? new JsonArray() : key.getAsJsonArray()) {
                JsonObject question = q.getAsJsonObject();
                String mine = selected.getOrDefault(question.get("id").getAsString(), "");
                List<String> right = java.util.Arrays.asList(question.get("answer").getAsString().split(","));
                if (mine.isEmpty()) {
                    unattempted++;
                } else if (new java.util.HashSet<>(java.util.Arrays.asList(mine.split(","))).equals(new java.util.HashSet<>(right))) {
                    correct++;
                    score += question.get("positiveMarks").getAsDouble();
                } else {
                    incorrect++;
                    score -= question.get("negativeMarks").getAsDouble();
                }
            }
            testScores.computeIfAbsent(test, t -> new java.util.concurrent.ConcurrentHashMap<>()).put(params.getOrDefault("userId", ""), score);
            JsonObject attempt = new JsonObject();
            attempt.addProperty("testAttempt", params.getOrDefault("testAttemptUrl", ""));
            attempt.addProperty("score", score);
            attempt.addProperty("correct", correct);
            attempt.addProperty("incorrect", incorrect);
            attempt.addProperty("unattempted", unattempted);
            result.addProperty("status", 200);
            result.addProperty("message", "Test submitted");
            result.add("testResultResponseModel", attempt);
            return result;
        }
        if (path.equals("get/get_test_rankv2")) {
            String test = params.getOrDefault("test_id", "");
            String user = params.getOrDefault("user_id", "");
            Map<String, Double> ended = testScores.getOrDefault(test, Collections.emptyMap());
            double mine = ended.containsKey(user) ? ended.get(user) : Double.parseDouble(params.getOrDefault("marks", "0"));
            List<Double> others = new ArrayList<>();
            JsonObject scores = data.has("test-scores") ? data.getAsJsonObject("test-scores") : new JsonObject();
            for (JsonElement other : scores.has(test) ? scores.getAsJsonArray(test) : new JsonArray()) {
                others.add(other.getAsDouble());
            }
            for (Map.Entry<String, Double> e : ended.entrySet()) {
                if (!e.getKey().equals(user)) {
                    others.add(e.getValue());
                }
            }
            int rank = 1;
            for (double other : others) {
                rank += other > mine ? 1 : 0;
            }
            JsonObject model = new JsonObject();
            model.addProperty("rank", rank);
            model.addProperty("total", others.size() + 1);
            result.addProperty("status", 200);
            result.add("data", model);
        }
        return result;
    }

    /** Courses each user unlocked with a QR code (user id to courses), kept while the stand-in runs. */
    private final Map<String, JsonArray> qrUnlocked = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * post/qr_code_validation: a code of data "qr-codes" (printed in a book, one course each) unlocks
     * its course for the user (status 200); an unknown code, or one another user has used, is refused
     * (status 400 in the body, HTTP 202 so that the app reads the message). get/mycourse: the user's
     * courses of the data with the courses the user unlocked.
     */
    private synchronized JsonElement qrCourses(String path, Map<String, String> params, JsonElement answer) {
        String user = params.getOrDefault(path.startsWith("get/") ? "userid" : "user_id", "");
        if (path.equals("get/mycourse")) {
            JsonObject mine = answer != null && answer.isJsonObject() ? answer.getAsJsonObject().deepCopy() : new JsonObject();
            mine.addProperty("status", 200);
            JsonArray list = mine.has("data") ? mine.getAsJsonArray("data") : new JsonArray();
            list.addAll(qrUnlocked.getOrDefault(user, new JsonArray()));
            mine.add("data", list);
            return mine;
        }
        JsonObject codes = data.has("qr-codes") ? data.getAsJsonObject("qr-codes") : new JsonObject();
        String code = params.getOrDefault("code", "").trim().toUpperCase(java.util.Locale.ROOT);
        JsonObject result = new JsonObject();
        JsonObject entry = codes.has(code) ? codes.getAsJsonObject(code) : null;
        String usedBy = entry != null && entry.has("usedBy") ? entry.get("usedBy").getAsString() : null;
        if (entry == null || user.isEmpty() || (usedBy != null && !usedBy.equals(user))) {
            result.addProperty("httpStatus", 202); // QrValidationCallback reads a 2xx body and opens the courses on 200 only
            result.addProperty("status", 400);
            result.addProperty("message", entry == null ? "Invalid QR code" : "This QR code has already been used");
            return result;
        }
        if (usedBy == null) {
            entry.addProperty("usedBy", user);
            qrUnlocked.computeIfAbsent(user, u -> new JsonArray()).add(entry.getAsJsonObject("course").deepCopy());
        }
        result.addProperty("status", 200);
        result.addProperty("message", "Course unlocked: " + entry.getAsJsonObject("course").get("courseName").getAsString());
        return result;
    }

    /** Razorpay orders created (post/createorderv2) and not yet paid: "user:itemtype:itemid" to the amount in paise. */
    private final Map<String, String> orders = new java.util.concurrent.ConcurrentHashMap<>();
    /** What each user bought with a payment: user id to "itemtype:itemid" to the purchase as recorded. */
    private final Map<String, Map<String, JsonObject>> bought = new java.util.concurrent.ConcurrentHashMap<>();
    /** Purchases recorded so far; the last one's number is its purchase_id. */
    private int purchaseCount;
    /** Printed-book orders submitted after their purchase (post/submit_order), as posted. */
    private final List<Map<String, String>> bookOrders = Collections.synchronizedList(new ArrayList<>());

    /**
     * The server's side of a payment. post/createorderv2 opens an order for the user and item and
     * answers its amount in paise: the item's price in the data (the chosen pricing plan's, the
     * validity extension's when is_extended is "1"), less the coupon sent (flat, else percent,
     * rounded up to a rupee). post/purchaseapiv5 with a transaction id (not "0") for an open order
     * of that user and item records the item as bought under a new purchase_id, which it answers;
     * nothing else does (a failed payment only reaches post/update_payment_status). post/submit_order
     * keeps the delivery of a book that user bought under that purchase_id.
     * Bought items answer for their user (the userid parameter, else the "userid" header): isPaid
     * "1" in course and test series lists, and they join get/mycourse, get/purchasedtest_series and
     * get/get_all_purchases.
     */
    private synchronized JsonElement purchases(String path, Map<String, String> params, String header, JsonElement answer) {
        String user = params.containsKey("userid") ? params.get("userid") : params.getOrDefault("user_id", header == null ? "" : header);
        Map<String, JsonObject> mine = bought.getOrDefault(user, Collections.emptyMap());
        if (path.equals("post/createorderv2")) {
            String key = user + ":" + params.getOrDefault("itemtype", "") + ":" + params.getOrDefault("itemid", "");
            long paise = Math.round(orderPrice(params) * 100);
            orders.put(key, String.valueOf(paise));
            JsonObject order = answer == null ? new JsonObject() : answer.getAsJsonObject().deepCopy();
            order.addProperty("orderId", "order_" + Integer.toHexString(key.hashCode()) + orders.size());
            order.addProperty("amount", String.valueOf(paise));
            return order;
        }
        if (path.equals("post/purchaseapiv5")) {
            String transaction = params.getOrDefault("transactionid", "0");
            String key = params.getOrDefault("itemtype", "") + ":" + params.getOrDefault("itemid", "");
            if (!transaction.isEmpty() && !transaction.equals("0") && orders.remove(params.getOrDefault("userid", "") + ":" + key) != null) {
                JsonObject purchase = new Gson().toJsonTree(params).getAsJsonObject();
                purchase.addProperty("purchase_id", String.valueOf(++purchaseCount));
                bought.computeIfAbsent(params.getOrDefault("userid", ""), u -> new java.util.concurrent.ConcurrentHashMap<>()).put(key, purchase);
                JsonObject recorded = answer == null ? new JsonObject() : answer.getAsJsonObject().deepCopy();
                recorded.addProperty("purchase_id", purchaseCount);
                return recorded;
            }
            return answer;
        }
        if (path.equals("post/submit_order")) {
            JsonObject purchase = bought.getOrDefault(params.getOrDefault("user_id", ""), Collections.emptyMap()).get("5:" + params.getOrDefault("product_id", ""));
            boolean paid = purchase != null && purchase.get("purchase_id").getAsString().equals(params.get("purchase_id"));
            JsonObject result = new JsonObject();
            result.addProperty("status", paid ? 200 : 400);
            result.addProperty("message", paid ? "Order placed" : "No purchase for this order");
            if (paid) {
                bookOrders.add(new LinkedHashMap<>(params));
            } else {
                result.addProperty("httpStatus", 400);
            }
            return result;
        }
        if (answer == null || !answer.isJsonObject() || mine.isEmpty() || !path.startsWith("get/")) {
            return answer;
        }
        JsonObject shown = answer.getAsJsonObject().deepCopy();
        JsonArray list = shown.has("data") && shown.get("data").isJsonArray() ? shown.getAsJsonArray("data") : new JsonArray();
        if (path.equals("get/mycourse") || path.equals("get/purchasedtest_series") || path.equals("get/get_all_purchases")) {
            for (Map.Entry<String, JsonObject> b : mine.entrySet()) {
                String[] item = b.getKey().split(":");
                boolean listed = false;
                for (JsonElement e : list) {
                    JsonObject o = e.getAsJsonObject();
                    listed |= item[1].equals(o.has("itemid") ? o.get("itemid").getAsString() : o.has("id") ? o.get("id").getAsString() : "")
                            && (!o.has("itemtypeid") || item[0].equals(o.get("itemtypeid").getAsString()));
                }
                JsonObject model = catalogItem(item[0], item[1]);
                boolean fits = path.equals("get/mycourse") ? item[0].equals("1") : path.equals("get/purchasedtest_series") ? item[0].equals("3")
                        : item[0].equals("1") || item[0].equals("3");
                if (listed || model == null || !fits) {
                    continue;
                }
                model.addProperty("isPaid", "1");
                if (!path.equals("get/get_all_purchases")) {
                    list.add(model);
                    continue;
                }
                if (!model.has("extendedValidity")) {
                    model.addProperty("extendedValidity", "0");
                    model.addProperty("extendedValidityPrice", "-1");
                }
                JsonObject purchase = new JsonObject();
                purchase.addProperty("itemid", item[1]);
                purchase.addProperty("itemtypeid", item[0]);
                purchase.addProperty("enddatetime", java.time.LocalDate.now().plusYears(1) + " 23:59:59");
                purchase.addProperty("invoiceURL", "");
                purchase.addProperty("downloadLink", "");
                for (String kind : new String[] {"course", "testseries", "studymaterial", "notes", "products"}) {
                    JsonArray items = new JsonArray();
                    if (kind.equals(item[0].equals("1") ? "course" : "testseries")) {
                        items.add(model);
                    }
                    purchase.add(kind, items);
                }
                list.add(purchase);
            }
            shown.add("data", list);
            return shown;
        }
        String type = path.contains("test_series") ? "3" : path.contains("course") ? "1" : null;
        for (JsonElement e : list) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (type != null && o != null && o.has("id") && o.has("isPaid") && mine.containsKey(type + ":" + o.get("id").getAsString())) {
                if (o.get("isPaid").getAsJsonPrimitive().isNumber()) {
                    o.addProperty("isPaid", 1);
                } else {
                    o.addProperty("isPaid", "1");
                }
            }
        }
        return shown;
    }

    /**
     * The item of the data's lists (courses for item type 1, test series for 3, products for 5)
     * with that id, as a copy; null when the data has none.
     */
    private JsonObject catalogItem(String itemType, String id) {
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            String path = entry.getKey();
            boolean kind = itemType.equals("1") ? path.contains("course") && !path.contains("mycourse") && !path.contains("purchase")
                    : itemType.equals("3") ? path.contains("test_series") && !path.contains("purchased")
                    : itemType.equals("5") && path.startsWith("get/product");
            JsonElement list = entry.getValue().isJsonObject() ? entry.getValue().getAsJsonObject().get("data") : null;
            for (JsonElement e : kind && list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
                if (e.isJsonObject() && e.getAsJsonObject().has("id") && id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /** The price in rupees of the item an order is for (see purchases()), the coupon taken off. */
    private double orderPrice(Map<String, String> params) {
        String id = params.getOrDefault("itemid", "");
        JsonObject item = catalogItem(params.getOrDefault("itemtype", ""), id);
        double price = 0;
        if ("1".equals(params.get("is_extended"))) {
            JsonElement mine = data.get("get/get_all_purchases");
            for (JsonElement p : mine == null ? new JsonArray() : mine.getAsJsonObject().getAsJsonArray("data")) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("course")) {
                    if (id.equals(c.getAsJsonObject().get("id").getAsString())) {
                        price = c.getAsJsonObject().get("extendedValidityPrice").getAsDouble();
                    }
                }
            }
        } else if (item != null) {
            price = item.has("offerPrice") ? item.get("offerPrice").getAsDouble() : item.has("price") ? item.get("price").getAsDouble() : 0;
            for (JsonElement plan : item.has("pricingPlans") ? item.getAsJsonArray("pricingPlans") : new JsonArray()) {
                if (plan.getAsJsonObject().get("id").getAsString().equals(params.get("pricing_plan_id"))) {
                    price = plan.getAsJsonObject().get("price").getAsDouble();
                }
            }
        }
        Map<String, String> asked = new LinkedHashMap<>();
        asked.put("coupon_code", params.getOrDefault("coupon_code", ""));
        asked.put("item_type", params.getOrDefault("itemtype", ""));
        asked.put("item_id", id);
        JsonElement coupon = asked.get("coupon_code").isEmpty() ? null : coupon(asked);
        if (coupon != null) {
            JsonObject discount = coupon.getAsJsonObject().getAsJsonObject("discount");
            double flat = discount.has("flatPrice") ? discount.get("flatPrice").getAsDouble() : 0;
            double percent = discount.has("percentOff") ? discount.get("percentOff").getAsDouble() : 0;
            price = Math.ceil(flat > 0 ? price - flat : price - price * percent / 100);
        }
        return Math.max(price, 0);
    }

    /**
     * post/postsubjectivetest: the user's answer sheet for a subjective test (userId, testId, the PDF
     * as Base64 in filePath, answerText): kept and served under files/uploads/subjective/, the attempt
     * waits for evaluation (data "subjective-attempts", keys "test:user"); a file that is not a PDF is
     * refused with 400. get/getsubjectivetestattempt (userid, test_id): the attempt, evaluated or not,
     * as "result" (null when the user has not submitted).
     */
    private synchronized JsonElement subjective(String path, Map<String, String> params) {
        if (!data.has("subjective-attempts")) {
            data.add("subjective-attempts", new JsonObject());
        }
        JsonObject attempts = data.getAsJsonObject("subjective-attempts");
        JsonObject answer = new JsonObject();
        if (path.equals("get/getsubjectivetestattempt")) {
            answer.addProperty("status", 200);
            answer.add("result", attempts.get(params.getOrDefault("test_id", "") + ":" + params.getOrDefault("userid", "")));
            return answer;
        }
        byte[] file;
        try {
            file = java.util.Base64.getMimeDecoder().decode(params.getOrDefault("filePath", ""));
        } catch (IllegalArgumentException e) {
            file = new byte[0];
        }
        if (file.length < 5 || !new String(file, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-")) {
            answer.addProperty("httpStatus", 400);
            answer.addProperty("status", 400);
            answer.addProperty("message", "Upload your answer sheet as a PDF");
            return answer;
        }
        String key = params.getOrDefault("testId", "") + ":" + params.getOrDefault("userId", "");
        String name = "uploads/subjective/" + key.replace(':', '_') + ".pdf";
        uploads.put(name, file);
        java.text.SimpleDateFormat clock = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        clock.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        JsonObject attempt = new JsonObject();
        attempt.addProperty("attemptDatetime", clock.format(new java.util.Date()));
        attempt.addProperty("resultDatetime", "");
        attempt.addProperty("marksObtained", "");
        attempt.addProperty("answerText", params.getOrDefault("answerText", ""));
        attempt.addProperty("resultPdfLink", "");
        attempt.addProperty("responsePdfLink", baseUrl() + "files/" + name);
        attempts.add(key, attempt);
        answer.addProperty("status", 200);
        answer.addProperty("message", "Answer sheet submitted for evaluation");
        return answer;
    }

    /**
     * get/eligible_items: the courses and test series (those it has) of the exams of data "eligibility-exams" whose
     * age limits hold the age the posted date of birth (dd/MM/yyyy, dd-MM-yyyy or yyyy-MM-dd) gives
     * today, and whose state, if the exam names one, is the posted state. A date it cannot read: 400.
     */
    private JsonElement eligibleItems(Map<String, String> params) {
        JsonObject result = new JsonObject();
        java.time.LocalDate dob = null;
        for (String format : new String[] {"dd/MM/yyyy", "dd-MM-yyyy", "yyyy-MM-dd"}) {
            try {
                dob = java.time.LocalDate.parse(params.getOrDefault("dob", "").trim(), java.time.format.DateTimeFormatter.ofPattern(format));
                break;
            } catch (java.time.format.DateTimeParseException e) {
                // the next format
            }
        }
        if (dob == null) {
            result.addProperty("httpStatus", 400);
            result.addProperty("message", "Date of birth not understood");
            return result;
        }
        int age = java.time.Period.between(dob, java.time.LocalDate.now()).getYears();
        JsonArray courses = new JsonArray();
        JsonArray testSeries = new JsonArray();
        JsonElement exams = data.get("eligibility-exams");
        for (JsonElement e : exams == null ? new JsonArray() : exams.getAsJsonArray()) {
            JsonObject exam = e.getAsJsonObject();
            boolean stateOk = !exam.has("state") || exam.get("state").getAsString().equals(params.get("state"));
            if (stateOk && age >= exam.get("minAge").getAsInt() && age <= exam.get("maxAge").getAsInt()) {
                if (exam.has("course")) {
                    courses.add(exam.get("course"));
                }
                if (exam.has("testSeries")) {
                    testSeries.add(exam.get("testSeries"));
                }
            }
        }
        result.addProperty("status", 200);
        result.add("courseList", courses);
        result.add("testSeriesList", testSeries);
        return result;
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
