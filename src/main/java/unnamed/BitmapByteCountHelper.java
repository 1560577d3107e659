/*
 * Returns a bitmap's size in bytes, and callers must run on API 12 or later.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
class BitmapByteCountHelper {

    static int getBitmapByteCount(Bitmap bitmap) {
        return bitmap.getByteCount();
    }
}
