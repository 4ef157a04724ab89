/*
 * The replacement backend (stand-in for the real server the app calls). Serves the API, the
 * region endpoint, detail/H5 pages, uploads and PDFs from an in-memory store seeded from
 * seed.json, on 127.0.0.1:9501 and 127.0.0.1:80 (same router on both). The app's .example hosts
 * reach it through stubs/hosts (-Djdk.net.hosts.file). Tests start it in-process with start();
 * SMS codes (the SMS gateway's stand-in) are printed on stdout and readable via lastSmsCode().
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int[] PORTS = {9501, 80};
    private static StubServer instance;

    private final Store store;

    private StubServer(Store store) { this.store = store; }

    /** Starts the server once per JVM; later calls return the running instance. */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        Store store = new Store();
        Router router = new Router(store);
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        // Started from a daemon thread, so the servers' dispatcher threads are daemons too and
        // do not keep a test JVM alive.
        IllegalStateException[] failure = new IllegalStateException[1];
        Thread starter = new Thread(() -> {
            // Listen where the hosts file points the API host (127.0.0.1 in stubs/hosts).
            String address;
            try {
                address = java.net.InetAddress.getByName("api.example").getHostAddress();
            } catch (IOException e) {
                address = "127.0.0.1";
            }
            for (int port : PORTS) {
                try {
                    HttpServer http = HttpServer.create(new InetSocketAddress(address, port), 50);
                    http.createContext("/", router);
                    http.setExecutor(pool);
                    http.start();
                } catch (IOException e) {
                    if (port == PORTS[0]) failure[0] = new IllegalStateException("stub server: cannot listen on " + port, e);
                    else System.err.println("stub server: cannot listen on " + port + " (" + e.getMessage() + ")");
                }
            }
        });
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        if (failure[0] != null) throw failure[0];
        instance = new StubServer(store);
        return instance;
    }

    /** The code last sent to this mobile (null if none was sent). */
    public static String lastSmsCode(String mobile) {
        Store s = start().store;
        synchronized (s) {
            return s.sentCodes.get(mobile);
        }
    }

    public static Store store() { return start().store; }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on :9501 and :80");
        Thread.currentThread().join();
    }
}
