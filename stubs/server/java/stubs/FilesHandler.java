// Stand-in process: serves /files/<name>, the uploaded files first, then those of <data dir>/files/
// (pictures, the app update, and the DApp pages dapp-eth.html and dapp-tron.html).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class FilesHandler implements HttpHandler {
    static final String PATH = "/files/";
    private final State state;

    FilesHandler(State state) {
        this.state = state;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        if (!exchange.getRequestMethod().equals("GET")) {
            Exchanges.send(exchange, 405, "text/plain", "GET only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        State.Upload upload = state.upload(name);
        if (upload != null) {
            Exchanges.send(exchange, 200, upload.contentType(), upload.bytes());
            return;
        }
        Path file = state.dataDir().resolve("files").resolve(name).normalize();
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !Files.isRegularFile(file)) {
            Exchanges.send(exchange, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Exchanges.send(exchange, 200, contentType(name), Files.readAllBytes(file));
    }

    /** The content type a file name suggests. */
    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }
}
