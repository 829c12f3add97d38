package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's API server, which can't be had here: it answers the four calls of
 * network.ApiService (login, sync, save_data, logout) on this machine, from its own data file
 * (stubs/server/data.json), which it loads at start and then changes in memory only: tokens it
 * hands out, observations it keeps and the visit counts they raise.
 *
 * Run: java -cp ... apistub.ApiServer [port] [site key] (port 0 takes a free one).
 */
public class ApiServer {
    public static final int CODE_OK = 200;
    public static final int CODE_REFUSED = 401;
    public static final int CODE_BAD_REQUEST = 422;
    public static final int CODE_AUTH = 614;

    /** One request as it arrived: its call, its "data" and its "app_data". */
    public static class Received {
        public final String call;
        public final JsonObject data;
        public final JsonObject appData;

        Received(String call, JsonObject data, JsonObject appData) {
            this.call = call;
            this.data = data;
            this.appData = appData;
        }
    }

    /** A kept observation: its JSON, the session data and both evidence files' bytes. */
    public static class Observation {
        public final JsonObject data;
        public final JsonObject appData;
        public final byte[] evidenceOne;
        public final byte[] evidenceTwo;

        Observation(JsonObject data, JsonObject appData, byte[] evidenceOne, byte[] evidenceTwo) {
            this.data = data;
            this.appData = appData;
            this.evidenceOne = evidenceOne;
            this.evidenceTwo = evidenceTwo;
        }
    }

    private final JsonObject store;
    private final String siteKey;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    public final List<Observation> observations = Collections.synchronizedList(new ArrayList<>());
    public final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    public ApiServer(File dataFile, String siteKey) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            this.store = new JsonParser().parse(reader).getAsJsonObject();
        }
        this.siteKey = siteKey;
    }

    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public synchronized JsonObject aeo(int aeoId) {
        for (JsonElement aeo : store.getAsJsonArray("aeos")) {
            if (aeo.getAsJsonObject().get("aeo_id").getAsInt() == aeoId) {
                return aeo.getAsJsonObject();
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = contentType != null && contentType.startsWith("multipart/form-data")
                ? multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9))
                : form(body);
        JsonObject reply;
        synchronized (this) {
            reply = answer(call, parts, exchange.getRequestHeaders().getFirst("site-key"));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.has("http_status") ? reply.remove("http_status").getAsInt() : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject answer(String call, Map<String, byte[]> parts, String requestSiteKey) {
        JsonObject data = json(parts.get("data"));
        JsonObject appData = json(parts.get("app_data"));
        received.add(new Received(call, data, appData));
        if (!"login".equals(call) && !"sync".equals(call) && !"save_data".equals(call) && !"logout".equals(call)) {
            JsonObject notFound = reply(false, "Unknown call " + call, 404);
            notFound.addProperty("http_status", 404);
            return notFound;
        }
        if (!siteKey.equals(requestSiteKey)) {
            return reply(false, "Invalid site key", CODE_REFUSED);
        }
        if (data == null || appData == null) {
            return reply(false, "data and app_data are required", CODE_BAD_REQUEST);
        }
        if ("login".equals(call)) {
            return login(data);
        }
        JsonObject aeo = tokens.get(string(appData, "api_token"));
        if (aeo == null || !string(appData, "aeo_id").equals(aeo.get("aeo_id").getAsString())) {
            return reply(false, "Session expired, please login again", CODE_AUTH);
        }
        switch (call) {
            case "sync":
                return syncReply(aeo, string(appData, "api_token"), "Data synced");
            case "logout":
                tokens.remove(string(appData, "api_token"));
                return reply(true, "Logged out", CODE_OK);
            default:
                return save(aeo, data, appData, parts.get("evidence_1"), parts.get("evidence_2"));
        }
    }

    private JsonObject login(JsonObject data) {
        String username = string(data, "username");
        for (JsonElement element : store.getAsJsonArray("aeos")) {
            JsonObject aeo = element.getAsJsonObject();
            if (username.matches("[0-9]{13}") && username.equals(string(aeo, "aeo_cnic"))
                    && string(aeo, "password").equals(string(data, "password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, aeo);
                return syncReply(aeo, token, "Login successful");
            }
        }
        return reply(false, "Invalid CNIC or password", CODE_REFUSED);
    }

    /** The AEO's data, schools, teachers, grades and subjects, shaped as the app's SyncResponse. */
    private JsonObject syncReply(JsonObject aeo, String token, String message) {
        JsonObject reply = reply(true, message, CODE_OK);
        reply.addProperty("api_token", token);
        reply.addProperty("aeo_id", aeo.get("aeo_id").getAsInt());
        reply.add("student_class_info_district", aeo.get("student_class_info_district"));
        JsonObject aeoData = new JsonObject();
        for (String key : new String[]{"aeo_id", "aeo_name", "aeo_cnic", "aeo_district_id_Fk"}) {
            aeoData.add(key, aeo.get(key));
        }
        JsonArray schools = new JsonArray();
        for (JsonElement element : aeo.getAsJsonArray("schools")) {
            JsonObject school = element.getAsJsonObject().deepCopy();
            school.addProperty("aeo_id_Fk", aeo.get("aeo_id").getAsInt());
            for (JsonElement teacher : school.getAsJsonArray("teachers")) {
                teacher.getAsJsonObject().add("school_emis_code_Fk", school.get("school_emis_code"));
            }
            schools.add(school);
        }
        aeoData.add("assigned_schools", schools);
        JsonArray aeoList = new JsonArray();
        aeoList.add(aeoData);
        reply.add("data", aeoList);
        reply.add("all_grades", store.get("all_grades").deepCopy());
        reply.add("all_subjects", store.get("all_subjects").deepCopy());
        return reply;
    }

    private JsonObject save(JsonObject aeo, JsonObject data, JsonObject appData, byte[] evidenceOne, byte[] evidenceTwo) {
        if (evidenceOne == null || evidenceOne.length == 0 || evidenceTwo == null || evidenceTwo.length == 0) {
            return reply(false, "Both evidence images are required", CODE_BAD_REQUEST);
        }
        JsonObject general = data.has("general_information") ? data.getAsJsonObject("general_information") : new JsonObject();
        JsonObject school = null;
        JsonObject teacher = null;
        for (JsonElement element : aeo.getAsJsonArray("schools")) {
            if (element.getAsJsonObject().get("school_emis_code").getAsString().equals(string(general, "school_emis_code"))) {
                school = element.getAsJsonObject();
                for (JsonElement t : school.getAsJsonArray("teachers")) {
                    if (t.getAsJsonObject().get("teacher_id").getAsString().equals(string(general, "teacher_id"))) {
                        teacher = t.getAsJsonObject();
                    }
                }
            }
        }
        if (school == null || teacher == null) {
            return reply(false, "Unknown school or teacher", CODE_BAD_REQUEST);
        }
        observations.add(new Observation(data, appData, evidenceOne, evidenceTwo));
        school.addProperty("CurrentMonthVisitedCount", school.get("CurrentMonthVisitedCount").getAsInt() + 1);
        teacher.addProperty("CurrentMonthTeacherVisitedCount", teacher.get("CurrentMonthTeacherVisitedCount").getAsInt() + 1);
        JsonObject reply = reply(true, "Observation saved", CODE_OK);
        reply.add("data", new JsonArray());
        return reply;
    }

    private static JsonObject reply(boolean status, String message, int code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        reply.addProperty("code", code);
        return reply;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject json(byte[] bytes) {
        try {
            return bytes == null ? null : new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, byte[]> form(byte[] body) {
        Map<String, byte[]> fields = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Splits a multipart/form-data body into its parts by name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            content.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
            parts.put(name, content.toByteArray());
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String key = args.length > 1 ? args[1] : "local-site-key";
        ApiServer server = new ApiServer(new File("stubs/server/data.json"), key).start(port);
        System.out.println("API stub at " + server.baseUrl() + " (site key " + key + ")");
    }
}
