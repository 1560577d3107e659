package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import replacement.ReplacementServer;

public class SpeedTesterTest {
    @Test
    public void fourWorkersEachDownloadTheWholeResource() throws Exception {
        ReplacementServer server = new ReplacementServer().start();
        try {
            SpeedTester tester = new SpeedTester("http://" + server.address() + "/speedtest/download?bytes=300000");
            tester.run();
            assertTrue(tester.isFinished());
            assertEquals(4 * 300000, SpeedTester.downloadedBytes);
            assertTrue(tester.getAverageSpeed() > 0);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aMalformedUrlFinishesWithNoSpeed() {
        SpeedTester tester = new SpeedTester("not a url");
        tester.run();
        assertTrue(tester.isFinished());
        assertEquals(0.0, tester.getAverageSpeed(), 0.0);
    }
}
