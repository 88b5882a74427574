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
 * {@code /app/common/}, files under {@code /files/}, the Ethereum JSON-RPC nodes at
 * {@code /rpc/<chainId>}, the block explorers under {@code /explorer/<chainId>/api},
 * {@code /tronscan/api/} and {@code /gs/<chainId>/}, token prices under {@code /tokens/} and the
 * TRON node's HTTP call under {@code /tron/wallet/}, and the market's quote socket at
 * {@code market/socket} (ws://); and the TRON node's gRPC services at {@link #tronGrpcTarget()}.
 */
public final class StandIns {
    private final State state;
    private HttpServer server;
    private ExecutorService executor;
    private TronNode tron;
    private MarketSocket market;

    /** Loads the State from dataDir (the project's {@code stubs/data}). */
    public StandIns(Path dataDir) throws IOException {
        this.state = State.load(dataDir);
    }

    public State state() {
        return state;
    }

    /**
     * Binds 127.0.0.1 at port, the TRON node at port + 1 and the market's socket server at port + 2
     * (0: any free ports) and starts serving.
     */
    public synchronized StandIns start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BackendHandler.PATH, new BackendHandler(state, baseUrl()));
        server.createContext(FilesHandler.PATH, new FilesHandler(state));
        Ledger ledger = state.ledger();
        server.createContext(EthRpcHandler.PATH, new EthRpcHandler(ledger));
        server.createContext(ExplorerHandler.PATH, new ExplorerHandler(ledger));
        server.createContext(TronscanHandler.PATH, new TronscanHandler(ledger, baseUrl()));
        server.createContext(GsHandler.PATH, new GsHandler(ledger));
        server.createContext(TokenPriceHandler.PATH, new TokenPriceHandler(ledger));
        server.createContext(TronHttpHandler.PATH, new TronHttpHandler(ledger));
        tron = new TronNode(ledger);
        tron.start(port == 0 ? 0 : port + 1);
        market = new MarketSocket(state, baseUrl());
        market.start(port == 0 ? 0 : port + 2);
        server.createContext(MarketSocket.PATH, market.redirect());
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

    /** The TRON node's gRPC target, "127.0.0.1:<port>" (full node and solidity node alike). */
    public synchronized String tronGrpcTarget() {
        if (server == null) throw new IllegalStateException("not started");
        return "127.0.0.1:" + tron.port();
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        tron.stop();
        market.stop();
        server = null;
        executor = null;
        tron = null;
        market = null;
    }

    /** Arguments: [port (default 8700; the TRON node takes the next, the market's socket the one after)] [data dir (default stubs/data)]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8700;
        Path dataDir = Path.of(args.length > 1 ? args[1] : "stubs/data");
        StandIns standIns = new StandIns(dataDir).start(port);
        String base = standIns.baseUrl();
        System.out.println("gstoken.server = " + base);
        System.out.println("gstoken.tron   = " + standIns.tronGrpcTarget());
        System.out.println("backend          " + base + "app/common/");
        System.out.println("files            " + base + "files/");
        System.out.println("Ethereum RPC     " + base + "rpc/<chainId>   chains " + standIns.state.ledger().evmChainIds());
        System.out.println("explorer         " + base + "explorer/<chainId>/api");
        System.out.println("Tronscan API     " + base + "tronscan/api/");
        System.out.println("GC explorer      " + base + "gs/<chainId>/");
        System.out.println("token prices     " + base + "tokens/price");
        System.out.println("TRON HTTP        " + base + "tron/wallet/triggerconstantcontract");
        System.out.println("TRON gRPC        " + standIns.tronGrpcTarget());
        System.out.println("market quotes    " + base.replaceFirst("http", "ws") + "market/socket   (served at port " + standIns.market.port() + ")");
    }
}
