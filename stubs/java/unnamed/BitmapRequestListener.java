// Replacement for Fast Android Networking's BitmapRequestListener (not served): gets the decoded
// image, or the failure, on the main thread.
package unnamed;

import android.graphics.Bitmap;

public interface BitmapRequestListener {

    void onResponse(Bitmap response);

    void onError(ApiResult error);
}
