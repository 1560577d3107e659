/*
 * Measures latency, download and upload speed over HTTP against a configured target and reports
 * each step through SpeedTestListener. initialize checks the target on a background thread and
 * stores it in endpoint; start reads endpoint once, then runs ping, a SpeedTester download and a
 * streamed upload in sequence on a new thread. Every screen update goes through post, which hops
 * to the main looper and drops the update once the activity is destroyed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyrozo.vpnproxy.freevpn.function.speedtest.SpeedTestActivity;

import free.turbomaster.unblock.proxy.pro.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * The speed test against the target whose address is the setting
 * "unlimitedfreevpn.KEY_SPEEDTEST_ENDPOINT" (GET .../download?bytes=N, POST .../upload). Work runs
 * on its own threads; every result reaches the listener on the main thread while the screen
 * lives.
 */
public class SpeedTestTask implements SpeedTestController {
    /** Bytes each of SpeedTester's four workers downloads, and bytes sent by the upload. */
    private static final int DOWNLOAD_BYTES = 2 * 1024 * 1024;
    /**
     * Sent as 64 KiB chunks, so the upload makes 64 writes with a progress update after each.
     */
    private static final int UPLOAD_BYTES = 4 * 1024 * 1024;

    private final SpeedTestListener listener;
    /**
     * Bound to the main looper, so updates posted from the worker threads may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by initialize and read by post, so initialize must run before any update is posted.
     */
    private SpeedTestActivity activity;
    /** The target's address once it has answered; null until then. */
    private volatile String endpoint;

    public SpeedTestTask(SpeedTestListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the target's address and checks that it answers. The button is ready again either way;
     * a target that did not answer leaves the task uninitialized, so the next tap tries again.
     */
    @Override
    public void initialize(SpeedTestActivity activity) {
        this.activity = activity;
        // The stored setting wins; the built-in default applies only when none was saved.
        final String target = activity.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE)
                .getString("unlimitedfreevpn.KEY_SPEEDTEST_ENDPOINT", "https://speedtest.example/speedtest");
        // Network calls may not run on the main thread, so the check gets its own thread.
        new Thread(() -> {
            try {
                ping(target);
                // Set only after a successful ping, which is what makes isInitialized true.
                endpoint = target;
            } catch (IOException e) {
                // Also undoes an earlier success, so a repeated initialize that fails leaves start
                // unavailable.
                endpoint = null;
            }
            post(listener::onInitialized);
        }).start();
    }

    @Override
    public boolean isInitialized() {
        return endpoint != null;
    }

    /**
     * Ping (the best of three round trips), then the download through SpeedTester, then the
     * upload. A failed step ends the run; onFinished comes in every case.
     */
    @Override
    public void start() {
        // Read once, so an initialize running meanwhile does not switch targets mid-run.
        final String target = endpoint;
        new Thread(() -> {
            try {
                post(() -> listener.onPhase(R.string.speed_test_test_ping));
                // Starting at Long.MAX_VALUE lets the first round trip always become the best; 80,
                // 45 and 60 ms give 45.
                long best = Long.MAX_VALUE;
                for (int i = 0; i < 3; i++) {
                    best = Math.min(best, ping(target));
                }
                final long ping = best;
                post(() -> listener.onPing(ping));

                post(() -> listener.onPhase(R.string.speed_test_test_download));
                SpeedTester tester = new SpeedTester(target + "/download?bytes=" + DOWNLOAD_BYTES);
                tester.start();
                // Polls the tester every 200 ms while it runs and posts its current speed, so the
                // gauge moves during the download.
                while (tester.isAlive()) {
                    tester.join(200);
                    final double current = tester.getCurrentSpeed();
                    post(() -> listener.onDownloadSpeed(current));
                }
                // The final average replaces the last live reading on the screen.
                final double download = tester.getAverageSpeed();
                post(() -> listener.onDownloadSpeed(download));

                post(() -> listener.onPhase(R.string.speed_test_test_upload));
                final double upload = upload(target);
                post(() -> listener.onUploadSpeed(upload));
            } catch (Exception e) {
                // Any failure, including an interrupted join or a non-200 answer, ends the run
                // here and skips the later phases.
                e.printStackTrace();
            }
            // Outside the try, so the button is reset after success and failure alike.
            post(listener::onFinished);
        }).start();
    }

    private void post(final Runnable update) {
        mainHandler.post(() -> {
            // Updates that arrive after the screen is destroyed are dropped instead of touching
            // its views.
            if (!activity.isDestroyed()) {
                update.run();
            }
        });
    }

    /** One round trip to the target in ms. */
    private static long ping(String target) throws IOException {
        // Timed from before the connection opens, so the round trip includes setting up the
        // connection as well as the request.
        long start = System.nanoTime();
        HttpURLConnection connection = (HttpURLConnection) new URL(target + "/download?bytes=0").openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // A zero-byte download keeps payload time out of the round trip; any answer but 200
            // counts as unreachable.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("ping answered " + connection.getResponseCode());
            }
        } finally {
            // Runs on success and on failure, so no connection is left open.
            connection.disconnect();
        }
        // Nanoseconds to whole ms: 42,500,000 ns gives 42.
        return (System.nanoTime() - start) / 1000000;
    }

    /** Sends UPLOAD_BYTES and returns the speed in kilobits per second. */
    private double upload(String target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(target + "/upload").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // Fixed-length streaming declares the length up front and sends the body as it is written
        // instead of buffering all 4 MiB first.
        connection.setFixedLengthStreamingMode(UPLOAD_BYTES);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        byte[] chunk = new byte[64 * 1024];
        // One random chunk is filled once and reused for every write.
        new Random().nextBytes(chunk);
        // Taken before getOutputStream, so connecting counts toward the upload time.
        long start = System.currentTimeMillis();
        try {
            try (OutputStream out = connection.getOutputStream()) {
                for (int sent = 0; sent < UPLOAD_BYTES; ) {
                    // The last write is cut to what remains; with 4 MiB and 64 KiB chunks every
                    // write is full.
                    int length = Math.min(chunk.length, UPLOAD_BYTES - sent);
                    out.write(chunk, 0, length);
                    sent += length;
                    final double current = kbps(sent, start);
                    post(() -> listener.onUploadSpeed(current));
                }
            }
            // Read after the stream is closed; the upload counts only once the target answers 200.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("upload answered " + connection.getResponseCode());
            }
        } finally {
            connection.disconnect();
        }
        // Timed again after the answer, so the final speed includes waiting for the response.
        return kbps(UPLOAD_BYTES, start);
    }

    private static double kbps(long bytes, long startMillis) {
        // At least 1 ms, so a near-instant transfer never divides by zero.
        double seconds = Math.max(System.currentTimeMillis() - startMillis, 1) / 1000.0;
        // Bytes to kilobits: 4,194,304 bytes in 2 s gives 4194.304 * 8 / 2 = 16777.2 kbps.
        return bytes / 1000.0 * 8 / seconds;
    }
}
