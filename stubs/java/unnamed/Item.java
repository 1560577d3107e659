// Replacement for Fast Android Networking's ANRequest (not served): one queued GET request. It
// parses the answer into the class asked for (JSON, with Gson) or decodes it into a bitmap, and
// calls its listener on the main thread unless it was cancelled first.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Future;

public class Item {

    final String url;
    final Map<String, String> headers;
    private final Priority priority;
    private final Object tag;
    private final int maxWidth;
    private final int maxHeight;
    private final Bitmap.Config bitmapConfig;

    private int sequenceNumber;
    private Future<?> future;
    private volatile boolean canceled;
    private volatile boolean delivered;

    private Class<?> objectType;
    private ParsedResponseListener<Object> objectListener;
    private BitmapRequestListener bitmapListener;

    Item(RequestBuilder builder) {
        this.url = builder.url;
        this.headers = builder.headers;
        this.priority = builder.priority;
        this.tag = builder.tag;
        this.maxWidth = builder.maxWidth;
        this.maxHeight = builder.maxHeight;
        this.bitmapConfig = builder.bitmapConfig;
    }

    @SuppressWarnings("unchecked")
    public <T> void getAsObject(Class<T> type, ParsedResponseListener<T> listener) {
        this.objectType = type;
        this.objectListener = (ParsedResponseListener<Object>) listener;
        RequestManager.getInstance().addRequest(this);
    }

    public void getAsBitmap(BitmapRequestListener listener) {
        this.bitmapListener = listener;
        RequestManager.getInstance().addRequest(this);
    }

    public Object getValue() {
        return tag;
    }

    public Priority getPriority() {
        return priority;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * A request whose answer was already handed on is only cancelled when forced.
     */
    public void cancel(boolean force) {
        if (delivered && !force) {
            return;
        }
        canceled = true;
        if (future != null) {
            future.cancel(true);
        }
    }

    public void destroy() {
        objectListener = null;
        bitmapListener = null;
        future = null;
    }

    void deliverResponse(final HttpResponse response) {
        if (objectListener != null) {
            final Object data;
            try {
                data = new Gson().fromJson(new String(response.body(), StandardCharsets.UTF_8), objectType);
            } catch (RuntimeException e) {
                deliverError(new ApiResult(response.code(), new String(response.body(), StandardCharsets.UTF_8), "parseError", e));
                return;
            }
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    ParsedResponseListener<Object> listener = objectListener;
                    if (!canceled && listener != null) {
                        delivered = true;
                        listener.onResponse(response, data);
                    }
                }
            });
        } else if (bitmapListener != null) {
            final Bitmap bitmap = decodeBitmap(response.body());
            if (bitmap == null) {
                deliverError(new ApiResult(response.code(), null, "parseError", null));
                return;
            }
            onMainThread(new Runnable() {
                @Override
                public void run() {
                    BitmapRequestListener listener = bitmapListener;
                    if (!canceled && listener != null) {
                        delivered = true;
                        listener.onResponse(bitmap);
                    }
                }
            });
        }
    }

    void deliverError(final ApiResult error) {
        onMainThread(new Runnable() {
            @Override
            public void run() {
                // A cancelled request gets no callback at all in this stub, unlike Fast Android
                // Networking, where cancelling an undelivered request hands its listener an error
                // with the detail requestCancelledError and code 0.
                if (canceled) {
                    return;
                }
                delivered = true;
                if (objectListener != null) {
                    objectListener.onError(error);
                } else if (bitmapListener != null) {
                    bitmapListener.onError(error);
                }
            }
        });
    }

    /**
     * Scales the image down by powers of two until it fits the maximum width and height (0 means
     * no limit on that side).
     */
    private Bitmap decodeBitmap(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Only power-of-two subsampling is done here, so the bitmap can stay larger than the
        // maximum: with a width of 1500 and a maximum of 1000, 1500 / 2 = 750 is under 1000 and
        // the sample size stays 1. Fast Android Networking, like Volley, also scales an oversized
        // result down to the computed size.
        int sampleSize = 1;
        while ((maxWidth > 0 && options.outWidth / (sampleSize * 2) >= maxWidth)
                || (maxHeight > 0 && options.outHeight / (sampleSize * 2) >= maxHeight)) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = bitmapConfig;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
