// Stand-in for the app's backend: the calls under /app/common/, answered from the shared State.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Every answer is the envelope {@code {"code","msg","enc","data"}}, with HTTP status 200: code 200
 * and the payload, or an error code (400 bad request, 404 unknown, 405 wrong method, 500) with a
 * message and null data. Paths under {@code /files/} in the payload become absolute URLs of this server.
 */
final class BackendHandler implements HttpHandler {
    static final String PATH = "/app/common/";
    private static final Set<String> POSTS = Set.of("dappSubmit", "tokenSubmit", "uploadFile");

    private final State state;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    BackendHandler(State state, String baseUrl) {
        this.state = state;
        this.baseUrl = baseUrl;
    }

    /** A request the backend refuses, answered with this code and message. */
    private static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(PATH.length());
        JsonObject reply;
        try {
            String method = POSTS.contains(call) ? "POST" : "GET";
            if (!exchange.getRequestMethod().equals(method)) throw new Refusal(405, call + " takes " + method);
            reply = envelope(200, "", absolute(baseUrl, answer(call, Exchanges.query(exchange), exchange)));
        } catch (Refusal r) {
            reply = envelope(r.code, r.getMessage(), JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            reply = envelope(500, String.valueOf(e), JsonNull.INSTANCE);
        }
        Exchanges.send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.addProperty("enc", false);
        reply.add("data", data);
        return reply;
    }

    private JsonElement answer(String call, Map<String, String> q, HttpExchange exchange) throws Refusal, IOException {
        switch (call) {
            case "getBannerListByLocationTypeId": return list(state.banners(requiredInt(q, "locationTypeId")));
            case "getHotDappList": {
                Integer chainId = optionalInt(q, "chainId");
                return list(page(dapps(d -> d.get("popularRecommend").getAsString().equals("1")
                        && (chainId == null || d.get("chainId").getAsInt() == chainId)), q));
            }
            case "getDappList": {
                Integer chainId = optionalInt(q, "chainId");
                Integer typeId = optionalInt(q, "projectTypeId");
                String search = q.getOrDefault("searchValue", "").trim().toLowerCase(Locale.ROOT);
                return list(page(dapps(d -> (chainId == null || d.get("chainId").getAsInt() == chainId)
                        && (typeId == null || d.get("projectTypeId").getAsInt() == typeId)
                        && (contains(d, "name", search) || contains(d, "enName", search))), q));
            }
            case "getHotTokenList": { // recommendedType 0: every listed token of the chain
                int chainId = requiredInt(q, "chainId");
                int recommended = requiredInt(q, "recommendedType");
                String search = q.getOrDefault("tokenName", "").trim().toLowerCase(Locale.ROOT);
                List<JsonObject> tokens = new ArrayList<>();
                for (JsonElement e : state.hotTokens(chainId)) {
                    JsonObject t = e.getAsJsonObject();
                    int kind = t.remove("recommendedType").getAsInt();
                    if ((recommended == 0 || kind == recommended) && (contains(t, "name", search) || contains(t, "symbol", search))) tokens.add(t);
                }
                return list(page(tokens, q));
            }
            case "getAllChain": return list(state.chains());
            case "getDappTypeList": return list(state.dappTypes());
            case "getCurrencyExchangeRate": return list(state.rates());
            case "getAppVersionLog": return list(state.appVersions());
            case "getLastVersionBySysType": return lastVersion(requiredInt(q, "sysType"));
            case "getProtocol": return state.protocol();
            case "getMessageList": return list(state.messages());
            case "readMessageByDeviceId": {
                int id = requiredInt(q, "messageId");
                if (!state.markRead(id)) throw new Refusal(404, "no message " + id);
                return new JsonPrimitive("ok");
            }
            case "readAllMessageByDeviceId":
                state.markAllRead();
                return new JsonPrimitive("ok");
            case "getAnyUnread": return new JsonPrimitive(state.unreadCount());
            case "getTronApiInfoByAddress": return tronAccount(required(q, "address"));
            case "dappSubmit": return new JsonPrimitive(String.valueOf(state.submit("dapp", dappSubmission(jsonBody(exchange)))));
            case "tokenSubmit": return new JsonPrimitive(String.valueOf(state.submit("token", tokenSubmission(jsonBody(exchange)))));
            case "uploadFile": return new JsonPrimitive(upload(exchange));
            default: throw new Refusal(404, "no call " + call);
        }
    }

    // ---- query parameters

    private static String required(Map<String, String> q, String name) throws Refusal {
        String v = q.get(name);
        if (v == null || v.isBlank()) throw new Refusal(400, name + " is required");
        return v.trim();
    }

    private static int requiredInt(Map<String, String> q, String name) throws Refusal {
        return toInt(name, required(q, name));
    }

    /** Null when the parameter is absent or empty. */
    private static Integer optionalInt(Map<String, String> q, String name) throws Refusal {
        String v = q.get(name);
        return v == null || v.isBlank() ? null : toInt(name, v.trim());
    }

    private static int toInt(String name, String value) throws Refusal {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Refusal(400, name + " must be a whole number");
        }
    }

    // ---- lists and paging

    private static JsonObject list(JsonArray items) {
        JsonObject bean = new JsonObject();
        bean.add("list", items);
        return bean;
    }

    private static JsonArray page(List<JsonObject> items, Map<String, String> q) throws Refusal {
        int size = requiredInt(q, "pageSize");
        int num = requiredInt(q, "pageNum");
        if (size < 1 || num < 1) throw new Refusal(400, "pageSize and pageNum start at 1");
        JsonArray page = new JsonArray();
        long from = (long) (num - 1) * size;
        for (long i = from; i < Math.min(items.size(), from + size); i++) page.add(items.get((int) i));
        return page;
    }

    private static boolean contains(JsonObject o, String field, String lowerCaseNeedle) {
        JsonElement v = o.get(field);
        return v != null && v.getAsString().toLowerCase(Locale.ROOT).contains(lowerCaseNeedle);
    }

    /** The dapps that pass the filter, in data order, as ScanDappBean: with their chain's name and logo and their type's name. */
    private List<JsonObject> dapps(Predicate<JsonObject> filter) {
        Map<Integer, JsonObject> chains = new HashMap<>();
        for (JsonElement c : state.chains()) chains.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        Map<Integer, String> types = new HashMap<>();
        for (JsonElement t : state.dappTypes()) {
            types.put(t.getAsJsonObject().get("id").getAsInt(), t.getAsJsonObject().get("projectType").getAsString());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.dapps()) {
            JsonObject d = e.getAsJsonObject();
            if (!filter.test(d)) continue;
            JsonObject chain = chains.get(d.remove("chainId").getAsInt());
            d.addProperty("chainName", chain.get("chainName").getAsString());
            d.addProperty("chainLogo", chain.get("chainLogo").getAsString());
            d.addProperty("projectType", types.get(d.remove("projectTypeId").getAsInt()));
            out.add(d);
        }
        return out;
    }

    // ---- single answers

    private JsonObject lastVersion(int sysType) throws Refusal {
        JsonObject newest = null;
        for (JsonElement e : state.appVersions()) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("sysType").getAsInt() != sysType) continue;
            if (newest == null || compareVersions(v.get("version").getAsString(), newest.get("version").getAsString()) > 0) newest = v;
        }
        if (newest == null) throw new Refusal(404, "no version for sysType " + sysType);
        return newest;
    }

    /** Compares dotted versions part by part as numbers ("1.10" is newer than "1.9"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private JsonObject tronAccount(String address) {
        synchronized (state.ledger()) {
            return TronscanHandler.account(state.ledger(), address);
        }
    }

    // ---- submissions and uploads

    private static JsonObject jsonBody(HttpExchange exchange) throws Refusal, IOException {
        try {
            JsonElement body = new JsonParser().parse(new String(Exchanges.body(exchange), StandardCharsets.UTF_8));
            if (body.isJsonObject()) return body.getAsJsonObject();
        } catch (JsonParseException e) {
            // answered below
        }
        throw new Refusal(400, "the body must be a JSON object");
    }

    private JsonObject dappSubmission(JsonObject body) throws Refusal {
        knownId(state.chains(), intField(body, "chainId"), "chainId");
        for (String key : new String[] {"name", "logo", "link"}) textField(body, key);
        knownId(state.dappTypes(), intField(body, "projectTypeId"), "projectTypeId");
        return body;
    }

    private JsonObject tokenSubmission(JsonObject body) throws Refusal {
        knownId(state.chains(), intField(body, "chainId"), "chainId");
        for (String key : new String[] {"tokenName", "tokenAddress", "tokenLogo"}) textField(body, key);
        for (String key : new String[] {"tokenNum", "tokenPrecision"}) {
            if (intField(body, key) < 0) throw new Refusal(400, key + " must not be negative");
        }
        return body;
    }

    private static String textField(JsonObject body, String key) throws Refusal {
        JsonElement v = body.get(key);
        if (v == null || !v.isJsonPrimitive() || v.getAsString().isBlank()) throw new Refusal(400, key + " is required");
        return v.getAsString();
    }

    /** A whole number, sent as a number or as a string of digits. */
    private static int intField(JsonObject body, String key) throws Refusal {
        return toInt(key, textField(body, key).trim());
    }

    private static void knownId(JsonArray items, int id, String key) throws Refusal {
        for (JsonElement e : items) if (e.getAsJsonObject().get("id").getAsInt() == id) return;
        throw new Refusal(400, "unknown " + key + " " + id);
    }

    /** Stores the one part of a multipart upload and answers the URL it is served at. */
    private String upload(HttpExchange exchange) throws Refusal, IOException {
        List<Multipart.Part> parts;
        try {
            parts = Multipart.parse(exchange.getRequestHeaders().getFirst("Content-Type"), Exchanges.body(exchange));
        } catch (IllegalArgumentException e) {
            throw new Refusal(400, e.getMessage());
        }
        if (parts.size() != 1) throw new Refusal(400, "expected one file part, got " + parts.size());
        Multipart.Part part = parts.get(0);
        if (part.bytes().length == 0) throw new Refusal(400, "the file is empty");
        String fileName = part.fileName() != null ? part.fileName() : part.name() != null ? part.name() : "file";
        String type = part.contentType() != null ? part.contentType() : FilesHandler.contentType(fileName);
        return baseUrl + "files/" + state.storeUpload(fileName, type, part.bytes());
    }

    // ---- URLs

    /** Turns each string starting with "/files/" into an absolute URL of the server at baseUrl, in place. */
    static JsonElement absolute(String baseUrl, JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) entry.setValue(absolute(baseUrl, entry.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(baseUrl, a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(baseUrl + e.getAsString().substring(1));
        }
        return e;
    }
}
