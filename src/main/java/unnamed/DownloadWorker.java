/*
 * Each worker streams one URL to its end and adds the size of each read to a static total that all
 * workers share; the data itself is thrown away.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * One of SpeedTester's download workers: reads the whole resource at its URL once and adds every
 * chunk to SpeedTester.downloadedBytes. A failed or stalled download ends the worker early.
 */
public class DownloadWorker implements Runnable {
    private final URL url;

    public DownloadWorker(URL url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // A network that stops answering ends the worker, as a failed download does.
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[16 * 1024];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // The class lock makes the add to the shared total atomic across workers;
                    // other code reading or resetting it should hold the same lock.
                    synchronized (SpeedTester.class) {
                        SpeedTester.downloadedBytes += n;
                    }
                }
            }
        } catch (Exception e) {
            // A failure, timeout included, is only logged; bytes counted before it stay in the
            // total.
            e.printStackTrace();
        }
    }
}
