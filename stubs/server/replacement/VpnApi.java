// Replacement, not the real service: part of the local server that stands in for the servers the app talks to.
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for the VPN API (the /user/... endpoints of com.mellalin.CakeClient): issues tokens on
 * login, lists the countries of vpn_servers.json, issues credentials with an expiry for a server of
 * a country from that file and verifies the credentials it issued. An unknown token gets 401.
 */
final class VpnApi implements HttpHandler {

    private final JsonObject data;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** username -> {password, expiry in epoch ms} */
    private final Map<String, String[]> issued = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    VpnApi() throws IOException {
        data = JsonParser.parseString(ReplacementServer.resource("vpn_servers.json")).getAsJsonObject();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = ReplacementServer.query(exchange);
        String path = exchange.getRequestURI().getPath();
        JsonObject reply = new JsonObject();
        if ("/user/login".equals(path) && "POST".equals(exchange.getRequestMethod())) {
            if (!"anonymous".equals(q.get("auth_method"))) {
                ReplacementServer.sendJson(exchange, 400, "{\"result\":\"INVALID\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            reply.addProperty("access_token", token);
        } else if ("/user/verify".equals(path) && "POST".equals(exchange.getRequestMethod())) {
            String[] entry = issued.get(String.valueOf(q.get("username")));
            boolean valid = entry != null && entry[0].equals(q.get("password"))
                    && Long.parseLong(entry[1]) > System.currentTimeMillis();
            reply.addProperty("result", valid ? "OK" : "INVALID");
        } else if ("/user/countries".equals(path) || "/user/credentials".equals(path)) {
            if (!tokens.contains(String.valueOf(q.get("access_token")))) {
                ReplacementServer.sendJson(exchange, 401, "{\"result\":\"INVALID\"}");
                return;
            }
            reply = "/user/countries".equals(path) ? countries() : credentials(q.get("country"), q.get("type"));
        } else {
            ReplacementServer.sendJson(exchange, 404, "{\"error\":\"not found\"}");
            return;
        }
        ReplacementServer.sendJson(exchange, 200, reply.toString());
    }

    private JsonObject countries() {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("countries")) {
            JsonObject item = new JsonObject();
            item.addProperty("country", e.getAsJsonObject().get("country").getAsString());
            item.addProperty("servers", e.getAsJsonObject().getAsJsonArray("servers").size());
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("countries", list);
        return reply;
    }

    /** A null country picks one at random; type is openvpn, openvpn-udp (udp) or openvpn-tcp. */
    private JsonObject credentials(String country, String type) {
        JsonArray all = data.getAsJsonArray("countries");
        JsonObject match = country == null ? all.get(random.nextInt(all.size())).getAsJsonObject() : null;
        for (JsonElement e : all)
            if (e.getAsJsonObject().get("country").getAsString().equalsIgnoreCase(String.valueOf(country)))
                match = e.getAsJsonObject();
        JsonObject reply = new JsonObject();
        if (match == null) {
            reply.addProperty("result", "SERVER_UNAVAILABLE");
            return reply;
        }
        JsonArray servers = match.getAsJsonArray("servers");
        JsonObject server = servers.get(random.nextInt(servers.size())).getAsJsonObject();
        boolean tcp = "openvpn-tcp".equals(type);
        String username = "u" + Long.toHexString(random.nextLong());
        String password = Long.toHexString(random.nextLong());
        long expireTime = System.currentTimeMillis() + data.get("credentials_ttl_minutes").getAsLong() * 60000L;
        issued.put(username, new String[]{password, Long.toString(expireTime)});
        reply.addProperty("result", "OK");
        reply.addProperty("protocol", tcp ? "tcp" : "udp");
        reply.addProperty("ip", server.get("ip").getAsString());
        reply.addProperty("port", server.get(tcp ? "tcp_port" : "udp_port").getAsString());
        reply.addProperty("username", username);
        reply.addProperty("password", password);
        reply.addProperty("openvpn_cert", data.get("ca").getAsString());
        reply.addProperty("expire_time", expireTime);
        return reply;
    }
}
