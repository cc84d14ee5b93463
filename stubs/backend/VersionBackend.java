/* Stand-in for the app's backend (stubs/): answers the version check on loopback; see README. */
package backend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers a POST of {"version": N} with {"status": "000"} when N is below the lowest version it
 * still serves (or missing), else {"status": "200"}.
 */
public final class VersionBackend {
    private static final Pattern VERSION = Pattern.compile("\"version\"\\s*:\\s*(\\d+)");
    public final HttpServer server;

    public VersionBackend(int lowestServedVersion) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/version", exchange -> {
            Matcher m = VERSION.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            boolean served = m.find() && Integer.parseInt(m.group(1)) >= lowestServedVersion;
            byte[] body = ("{\"status\":\"" + (served ? "200" : "000") + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address to put in AppConfig.versionUrl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/version";
    }

    public void stop() {
        server.stop(0);
    }
}
