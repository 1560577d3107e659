// Stand-in for pl.droidsonroids.gif.GifDrawable (named `unnamed.eeu` in the code; the real AAR needs
// native code the JVM cannot load): shows the GIF's first frame and reads the animation's length
// from the file's frame delays.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Unlike the library's GifDrawable, which extends Drawable and plays the frames in turn, this stub
 * is a BitmapDrawable that only ever draws the GIF's first frame; getDuration still adds up the
 * frame delays.
 */
public class GifDrawable extends BitmapDrawable {
    private final int duration;

    public GifDrawable(Resources res, int id) throws IOException {
        this(res, read(res, id));
    }

    private GifDrawable(Resources res, byte[] gif) throws IOException {
        super(res, decode(gif));
        duration = totalDelay(gif);
    }

    /** Sum of all frame delays in milliseconds. */
    public int getDuration() {
        return duration;
    }

    private static byte[] read(Resources res, int id) throws IOException {
        try (InputStream in = res.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static Bitmap decode(byte[] gif) throws IOException {
        if (gif.length < 13 || gif[0] != 'G' || gif[1] != 'I' || gif[2] != 'F') throw new IOException("not a GIF");
        return BitmapFactory.decodeByteArray(gif, 0, gif.length);
    }

    /** Walks the GIF blocks and adds up the graphic control extensions' delays (1/100 s each). */
    private static int totalDelay(byte[] g) throws IOException {
        int p = 13;
        if ((g[10] & 0x80) != 0) p += 3 << ((g[10] & 7) + 1);
        int total = 0;
        while (p < g.length) {
            int block = g[p++] & 0xff;
            if (block == 0x3b) return total * 10;
            if (block == 0x21) {
                if ((g[p] & 0xff) == 0xf9) total += (g[p + 3] & 0xff) | (g[p + 4] & 0xff) << 8;
                p = skipSubBlocks(g, p + 1);
            } else if (block == 0x2c) {
                int flags = g[p + 8] & 0xff;
                p += 9;
                if ((flags & 0x80) != 0) p += 3 << ((flags & 7) + 1);
                p = skipSubBlocks(g, p + 1);
            } else {
                throw new IOException("bad GIF block " + block);
            }
        }
        throw new IOException("truncated GIF");
    }

    private static int skipSubBlocks(byte[] g, int p) {
        while ((g[p] & 0xff) != 0) p += (g[p] & 0xff) + 1;
        return p + 1;
    }
}
