package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedOutput;

/**
 * Fixed byte body with no file name. length reports the exact byte count.
 */
class JsonTypedOutput implements TypedOutput {
    private final byte[] bytes;
    private final String contentType;

    JsonTypedOutput(byte[] bytes, String encode) {
        this.bytes = bytes;
        // encode only labels the charset, so the bytes must already be in that encoding.
        this.contentType = "application/json; charset=" + encode;
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return contentType;
    }

    @Override
    public long length() {
        return bytes.length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes);
    }
}
