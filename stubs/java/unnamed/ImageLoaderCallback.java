// Stand-in for the ad mediation layer's image-loader callback: the app hands the library a loader
// that puts an image URL into an ImageView.
package unnamed;

import android.widget.ImageView;

public interface ImageLoaderCallback {
    void loadImage(String url, ImageView imageView);
}
