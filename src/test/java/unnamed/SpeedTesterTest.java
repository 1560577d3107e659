/*
 * Runs SpeedTester synchronously through run(), against the ReplacementServer, a malformed URL and
 * a socket that never answers, and checks that it ends finished each time with the bytes and speed
 * expected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.net.ServerSocket;

import replacement.ReplacementServer;

public class SpeedTesterTest {
    @Test
    public void fourWorkersEachDownloadTheWholeResource() throws Exception {
        ReplacementServer server = new ReplacementServer().start();
        try {
            SpeedTester tester = new SpeedTester("http://" + server.address() + "/speedtest/download?bytes=300000");
            tester.run();
            assertTrue(tester.isFinished());
            // downloadedBytes is read as a static field, shared by every SpeedTester; 4 × 300000 =
            // 1,200,000 expects four full downloads of the resource.
            assertEquals(4 * 300000, SpeedTester.downloadedBytes);
            assertTrue(tester.getAverageSpeed() > 0);
        } finally {
            server.stop();
        }
    }

    /**
     * The timeout bounds the stalled-server case: if SpeedTester never gives up on a silent
     * connection, the test fails after 30 s instead of hanging.
     */
    @Test(timeout = 30000)
    public void aMalformedUrlOrAStalledServerFinishesWithNoSpeed() throws Exception {
        SpeedTester tester = new SpeedTester("not a url");
        tester.run();
        assertTrue(tester.isFinished());
        assertEquals(0.0, tester.getAverageSpeed(), 0.0);

        // a server that takes the request and never answers
        try (ServerSocket stalled = new ServerSocket(0)) {
            tester = new SpeedTester("http://127.0.0.1:" + stalled.getLocalPort() + "/speedtest/download");
            tester.run();
            assertTrue(tester.isFinished());
            assertEquals(0.0, tester.getAverageSpeed(), 0.0);
        }
    }
}
