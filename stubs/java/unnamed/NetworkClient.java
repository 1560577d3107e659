// Replacement for Fast Android Networking's AndroidNetworking entry point (not served): starts GET
// requests and cancels queued ones by tag.
package unnamed;

import android.content.Context;

public final class NetworkClient {

    private NetworkClient() {
    }

    public static void initialize(Context context) {
        // The context is ignored, unlike the library's initialize, which uses it to build a cached
        // HTTP client.
        RequestManager.initialize();
    }

    public static RequestBuilder get(String url) {
        return new RequestBuilder(url);
    }

    public static void cancel(Object tag) {
        RequestManager.getInstance().updateByTarget(tag, false);
    }
}
