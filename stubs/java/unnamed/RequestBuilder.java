// Replacement for Fast Android Networking's GetRequestBuilder (not served): collects what a GET
// request needs and builds the Item that runs it.
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestBuilder {

    final String url;
    final Map<String, String> headers = new LinkedHashMap<>();
    Priority priority = Priority.MEDIUM;
    Object tag;
    int maxWidth;
    int maxHeight;
    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public RequestBuilder setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public RequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestBuilder setBitmapMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    public RequestBuilder setBitmapMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public RequestBuilder setBitmapConfig(Bitmap.Config config) {
        this.bitmapConfig = config;
        return this;
    }

    public Item build() {
        return new Item(this);
    }
}
