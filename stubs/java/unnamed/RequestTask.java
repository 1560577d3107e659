// Replacement for Fast Android Networking's request runnable (not served): makes the HTTP call of
// one Item on a pool thread and hands the answer, or the failure, back to it.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class RequestTask implements Runnable {

    private final Item item;

    RequestTask(Item item) {
        this.item = item;
    }

    @Override
    public void run() {
        try {
            HttpResponse response = fetch();
            if (response.code() >= 400) {
                item.deliverError(new ApiResult(response.code(), new String(response.body(), StandardCharsets.UTF_8), "responseFromServerError", null));
            } else {
                item.deliverResponse(response);
            }
        } catch (IOException e) {
            item.deliverError(new ApiResult(0, null, "connectionError", e));
        } finally {
            RequestManager.getInstance().removeRequest(item);
        }
    }

    private HttpResponse fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(item.url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            for (Map.Entry<String, String> header : item.headers.entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            return new HttpResponse(code, body.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
