/*
 * Stand-in for the app maker's account / licence server (device id + PIN -> account, licence status,
 * app update download). This stand-in is NOT an account service: it refuses every request, whatever
 * the method or path, with HTTP 403 and a short JSON error. Nothing here passes the licence check.
 *
 * Run:   java stubs/AccountServerStub.java [port]      (default port 18470, loopback only)
 * The app's account client reads its base URL from R.string.account_server_url (res/values/config.xml).
 * Tests: new AccountServerStub().start(0) returns the port it bound; stop() ends it.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AccountServerStub {
    public static final int DEFAULT_PORT = 18470;
    private static final byte[] REFUSAL =
            "{\"error\":\"forbidden\",\"message\":\"account service not available\"}".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = new AccountServerStub().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Account server stand-in (refuses every request) on http://127.0.0.1:" + port + "/");
    }

    /** Starts on 127.0.0.1:port (0 = a free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(403, REFUSAL.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(REFUSAL);
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }
}
