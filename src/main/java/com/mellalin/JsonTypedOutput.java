/*
 * Wraps ready-encoded JSON bytes as a Retrofit request body. Its length is the array size and its
 * mime type names the given charset.
 */
package com.mellalin;

import java.io.IOException;
import java.io.OutputStream;

import retrofit.mime.TypedOutput;

/**
 * TypedOutput class for Retrofit library which writes JSON binary into output stream
 */
class JsonTypedOutput implements TypedOutput {

    private final byte[] jsonBytes;
    private final String mimeType;

    /**
     * The bytes are not re-encoded, so they must already be in the charset named by encode.
     */
    JsonTypedOutput(byte[] jsonBytes, String encode) {
        this.jsonBytes = jsonBytes;
        mimeType = "application/json; charset=" + encode;
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public long length() {
        return jsonBytes.length;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(jsonBytes);
    }
}
