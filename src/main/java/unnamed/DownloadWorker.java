package unnamed;

import java.io.InputStream;
import java.net.URL;

/**
 * One of SpeedTester's download workers: reads the whole resource at its URL once and adds every
 * chunk to SpeedTester.downloadedBytes. A failed download ends the worker early.
 */
public class DownloadWorker implements Runnable {
    private final URL url;

    public DownloadWorker(URL url) {
        this.url = url;
    }

    @Override
    public void run() {
        try (InputStream in = url.openStream()) {
            byte[] buffer = new byte[16 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                synchronized (SpeedTester.class) {
                    SpeedTester.downloadedBytes += n;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
