// Stand-in process: one loopback HTTP server for the stand-ins of the app's servers, over one shared State.
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@code new StandIns(dataDir).start(0)} serves, at {@link #baseUrl()}: the backend under
 * {@code /app/common/} and files under {@code /files/}.
 */
public final class StandIns {
    private final State state;
    private HttpServer server;
    private ExecutorService executor;

    /** Loads the State from dataDir (the project's {@code stubs/data}). */
    public StandIns(Path dataDir) throws IOException {
        this.state = State.load(dataDir);
    }

    public State state() {
        return state;
    }

    /** Binds 127.0.0.1 at port (0: any free port) and starts serving. */
    public synchronized StandIns start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BackendHandler.PATH, new BackendHandler(state, baseUrl()));
        server.createContext(FilesHandler.PATH, new FilesHandler(state));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-ins");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    /** "http://127.0.0.1:<port>/" */
    public synchronized String baseUrl() {
        if (server == null) throw new IllegalStateException("not started");
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    /** Arguments: [port (default 8700)] [data dir (default stubs/data)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8700;
        Path dataDir = Path.of(args.length > 1 ? args[1] : "stubs/data");
        System.out.println(new StandIns(dataDir).start(port).baseUrl());
    }
}
