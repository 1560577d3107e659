/*
 * Loads an image URL into an ImageView with Picasso, using the context passed to the constructor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class GlideImageLoader implements ImageLoaderCallback {
    private Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // Null or empty URLs are skipped, leaving the ImageView unchanged.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).into(imageView);
        }
    }
}
