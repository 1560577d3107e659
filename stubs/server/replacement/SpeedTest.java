// Replacement, not the real service: part of the local server that stands in for the servers the app talks to.
package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Replacement for the speed-test target: GET .../download?bytes=N sends N random bytes, POST
 * .../upload reads the whole body and answers {"received": N}.
 */
final class SpeedTest implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.endsWith("/download") && "GET".equals(exchange.getRequestMethod())) {
            long size = Long.parseLong(ReplacementServer.query(exchange).getOrDefault("bytes", "0"));
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, size == 0 ? -1 : size);
            byte[] chunk = new byte[64 * 1024];
            try (OutputStream out = exchange.getResponseBody()) {
                for (long left = size; left > 0; left -= chunk.length) {
                    ThreadLocalRandom.current().nextBytes(chunk);
                    out.write(chunk, 0, (int) Math.min(chunk.length, left));
                }
            }
        } else if (path.endsWith("/upload") && "POST".equals(exchange.getRequestMethod())) {
            long received = 0;
            byte[] chunk = new byte[64 * 1024];
            try (InputStream in = exchange.getRequestBody()) {
                for (int n; (n = in.read(chunk)) != -1; ) received += n;
            }
            ReplacementServer.sendJson(exchange, 200, "{\"received\":" + received + "}");
        } else {
            ReplacementServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
        }
    }
}
