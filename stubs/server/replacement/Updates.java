// Replacement, not the real service: part of the local server that stands in for the servers the app talks to.
package replacement;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

/**
 * Replacement for the app market's update endpoint (GET /latest?app_id=...): answers the newest
 * version record of the app from updates.json, or 404 for an app it does not know.
 */
final class Updates implements HttpHandler {

    private final JsonObject records;

    Updates() throws IOException {
        records = JsonParser.parseString(ReplacementServer.resource("updates.json")).getAsJsonObject();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String appId = ReplacementServer.query(exchange).get("app_id");
        if (!"GET".equals(exchange.getRequestMethod())) {
            ReplacementServer.sendJson(exchange, 405, "{\"error\":\"method not allowed\"}");
        } else if (appId == null || !records.has(appId)) {
            ReplacementServer.sendJson(exchange, 404, "{\"error\":\"unknown app\"}");
        } else {
            ReplacementServer.sendJson(exchange, 200, records.get(appId).toString());
        }
    }
}
