// Replacement, not the real service: part of the local server that stands in for the servers the app talks to.
package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Replacement for the geo-IP lookup of Check IP: answers the caller's address and the location
 * that the longest matching network of geoip.csv gives for it, as JSON
 * {"ip", "country_code", "city", "country"}; an address in no listed network gets 404.
 */
final class GeoIp implements HttpHandler {
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        InetAddress caller = exchange.getRemoteAddress().getAddress();
        String[] best = null;
        int bestLength = -1;
        for (String line : ReplacementServer.resource("geoip.csv").split("\n")) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] row = line.trim().split(",");
            String[] network = row[0].split("/");
            int length = Integer.parseInt(network[1]);
            if (length > bestLength && matches(caller.getAddress(), InetAddress.getByName(network[0]).getAddress(), length)) {
                best = row;
                bestLength = length;
            }
        }
        if (best == null) {
            ReplacementServer.sendJson(exchange, 404, "{\"error\":\"unknown address\"}");
            return;
        }
        ReplacementServer.sendJson(exchange, 200, "{\"ip\":\"" + caller.getHostAddress() + "\",\"country_code\":\"" + best[1]
                + "\",\"city\":\"" + best[2] + "\",\"country\":\"" + best[3] + "\"}");
    }

    private static boolean matches(byte[] address, byte[] network, int length) {
        if (address.length != network.length) return false;
        for (int bit = 0; bit < length; bit++) {
            int mask = 0x80 >> (bit % 8);
            if ((address[bit / 8] & mask) != (network[bit / 8] & mask)) return false;
        }
        return true;
    }
}
