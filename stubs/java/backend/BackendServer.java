/*
 * Stand-in for the clinic's backend server (the PHP API on wap.app.example and its sibling hosts:
 * plus/loadapp.php, member/appdata.php, member/applogin.php, member/getpaiban.php,
 * plus/appfeedback.php), written for this project. A small HTTP server on the loopback interface
 * that the app reaches through the JVM's http.proxyHost/http.proxyPort, so requests arrive in
 * proxy form ("GET http://wap.app.example/plus/loadapp.php?ac=banner HTTP/1.1") and are served by
 * path on any host. Its data comes from stubs/backend/seed.json (relative to user.dir, or the
 * file that the system property backend.seed names) and lives in memory while it runs.
 *
 * Run: java -cp <classes>:<gson jar> backend.BackendServer [port]   (port 8089 by default)
 */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;

    private static final Map<Integer, BackendServer> RUNNING = new HashMap<>();

    private final int port;
    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool;

    private BackendServer(int port, Store store) throws IOException {
        this.port = port;
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", new Api(store));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-" + port);
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
    }

    /** Starts a server on the port with a fresh store from the seed, or returns the one already running there. */
    public static synchronized BackendServer start(int port) {
        BackendServer running = RUNNING.get(port);
        if (running != null) {
            return running;
        }
        try {
            BackendServer server = new BackendServer(port, Store.load(seedFile()));
            server.http.start();
            RUNNING.put(port, server);
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        synchronized (BackendServer.class) {
            RUNNING.remove(port, this);
        }
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return port;
    }

    /** The live data, for tests that look at what a request stored (bookings, feedback, accounts...). */
    public Store store() {
        return store;
    }

    /** The last SMS code sent to the number (the SMS gateway stand-in); null when none. */
    public static String lastCode(String tel) {
        return Store.LAST_CODE.get(tel);
    }

    /** The last SMS or mail text sent to the number or address (codes, new passwords); null when none. */
    public static String lastMessage(String to) {
        return Store.LAST_MESSAGE.get(to);
    }

    static Path seedFile() {
        String seed = System.getProperty("backend.seed", "stubs/backend/seed.json");
        return Paths.get(System.getProperty("user.dir")).resolve(seed);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Backend stand-in listening on 127.0.0.1:" + port + " (seed " + seedFile() + ")");
        // pool threads are daemons: keep main alive until the process is stopped
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
            // exit
        }
    }
}
