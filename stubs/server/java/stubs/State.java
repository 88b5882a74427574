// Stand-in process: the state all stand-ins share, loaded from the data directory and kept in memory.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's data comes from {@code backend.json} in the data directory, the blockchains' from
 * {@code chain.json} (the {@link Ledger}); what the app changes (read flags, submissions, uploads,
 * transactions) lives here in memory, one State per process. The getters
 * hand out copies, so callers may change what they get.
 */
public final class State {
    /** An uploaded file. */
    public record Upload(String contentType, byte[] bytes) {}

    private final Path dataDir;
    private final JsonObject backend;
    private final Ledger ledger;
    private final JsonArray messages;
    private final Map<String, List<JsonObject>> submissions = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private int nextId = 1;

    private State(Path dataDir, JsonObject backend, Ledger ledger) {
        this.dataDir = dataDir;
        this.backend = backend;
        this.ledger = ledger;
        this.messages = backend.getAsJsonArray("messages").deepCopy();
    }

    /** Reads {@code backend.json} and {@code chain.json} from dataDir (e.g. {@code stubs/data} of the project). */
    public static State load(Path dataDir) throws IOException {
        try (Reader in = Files.newBufferedReader(dataDir.resolve("backend.json"), StandardCharsets.UTF_8)) {
            return new State(dataDir, new JsonParser().parse(in).getAsJsonObject(), Ledger.load(dataDir));
        }
    }

    /** The blockchains' ledgers, which the nodes change. */
    public Ledger ledger() {
        return ledger;
    }

    public Path dataDir() {
        return dataDir;
    }

    public JsonArray chains() { return array("chains"); }
    public JsonArray dappTypes() { return array("dappTypes"); }
    public JsonArray dapps() { return array("dapps"); }
    public JsonArray appVersions() { return array("appVersions"); }
    public JsonArray rates() { return array("rates"); }
    /** The market's quotes, without their prices. */
    public JsonArray marketQuotes() { return array("marketQuotes"); }
    public JsonObject protocol() { return backend.getAsJsonObject("protocol").deepCopy(); }

    /** The banners of a location; empty when it has none. */
    public JsonArray banners(int locationTypeId) { return keyed("banners", String.valueOf(locationTypeId)); }

    /** The listed tokens of a chain; empty for a chain without any. */
    public JsonArray hotTokens(int chainId) { return keyed("hotTokens", String.valueOf(chainId)); }

    private JsonArray array(String name) {
        return backend.getAsJsonArray(name).deepCopy();
    }

    private JsonArray keyed(String name, String key) {
        JsonElement list = backend.getAsJsonObject(name).get(key);
        return list == null ? new JsonArray() : list.getAsJsonArray().deepCopy();
    }

    /** The messages with their current read flags. */
    public synchronized JsonArray messages() {
        return messages.deepCopy();
    }

    /** Marks one message read; false when no message has that id. */
    public synchronized boolean markRead(int messageId) {
        for (JsonElement m : messages) {
            if (m.getAsJsonObject().get("id").getAsInt() == messageId) {
                m.getAsJsonObject().addProperty("read", true);
                return true;
            }
        }
        return false;
    }

    public synchronized void markAllRead() {
        for (JsonElement m : messages) m.getAsJsonObject().addProperty("read", true);
    }

    public synchronized int unreadCount() {
        int n = 0;
        for (JsonElement m : messages) if (!m.getAsJsonObject().get("read").getAsBoolean()) n++;
        return n;
    }

    /** Keeps a submission of a kind ("dapp", "token") and answers its id. */
    public synchronized int submit(String kind, JsonObject submission) {
        int id = nextId++;
        JsonObject kept = submission.deepCopy();
        kept.addProperty("id", id);
        submissions.computeIfAbsent(kind, k -> new ArrayList<>()).add(kept);
        return id;
    }

    /** The submissions of a kind, oldest first. */
    public synchronized List<JsonObject> submissions(String kind) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject s : submissions.getOrDefault(kind, List.of())) copy.add(s.deepCopy());
        return copy;
    }

    /** Keeps an uploaded file and answers the name it is served under (unique per upload). */
    public synchronized String storeUpload(String fileName, String contentType, byte[] bytes) {
        String base = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        String safe = base.replaceAll("[^A-Za-z0-9._-]", "_");
        String name = "upload-" + nextId++ + "-" + safe;
        uploads.put(name, new Upload(contentType, bytes.clone()));
        return name;
    }

    /** An uploaded file by the name storeUpload gave it, or null. */
    public synchronized Upload upload(String name) {
        return uploads.get(name);
    }
}
