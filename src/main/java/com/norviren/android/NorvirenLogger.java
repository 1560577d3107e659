/*
 * Sends library messages to Android's Log at error, info and warn level, each only when
 * Norviren.debug is true. Tags and message parts come from a private string table that the static
 * initializer builds once, before any method can run. printANError joins an ApiResult's code, body
 * and detail into one message and hands it to info.
 */
package com.norviren.android;

import android.util.Log;

import unnamed.ApiResult;

public final class NorvirenLogger {

    public static boolean loggingEnabled;

    /**
     * Unlike the other methods, this ignores NorvirenProperties.sanitized and checks only the
     * debug flag.
     */
    public static void error(String message) {
        if (Norviren.debug) {
            Log.e(strings[3], message);
        }
    }

    public static void error(String message, Throwable throwable) {
        if (!NorvirenProperties.sanitized) {
            if (Norviren.debug) {
                Log.e(strings[0], message, throwable);
            }
        }
    }

    public static void info(String message) {
        if (!NorvirenProperties.sanitized) {
            if (Norviren.debug) {
                Log.i(strings[3], message);
            }
        }
    }

    public static void warn(String message) {
        if (!NorvirenProperties.sanitized) {
            if (Norviren.debug) {
                Log.w(strings[3], message);
            }
        }
    }

    /**
     * info adds its own sanitized check, so when sanitized is set nothing is logged even in debug
     * mode.
     */
    public static void printANError(ApiResult err) {
        if (Norviren.debug) {
            NorvirenLogger.info(
                    strings[6] +
                            strings[5] + err.getErrorCode() +
                            strings[1] + err.getErrorBody() +
                            strings[2] + err.getErrorDetail()
                    +
                    strings[4]);
        }
    }

    /**
     * Seven entries, indices 0 to 6, used as log tags and message fragments.
     */
    private static final String[] strings;

    // decodes the obfuscated string table
    static {
        String[] decoded = new String[7];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\f';
        int end = -1;
        boolean secondPart = false;

        // Each pass XORs one chunk with a key that repeats every seven characters and stores the
        // result, then reads the next chunk's length from the character right after it; when one
        // source is used up, the loop moves once to a second source and then stops.
        while (true) {
            int start = end + 1;
            char[] c = data.substring(start, start + chunkLength).toCharArray();
            int i = 0;
            do {
                if (i % 7 == 0) {
                    c[i] = (char) (c[i] ^ 2);
                } else if (i % 7 == 1) {
                    c[i] = (char) (c[i] ^ 116);
                } else if (i % 7 == 2) {
                    c[i] = (char) (c[i] ^ 33);
                } else if (i % 7 == 3) {
                    c[i] = (char) (c[i] ^ 116);
                } else if (i % 7 == 4) {
                    c[i] = (char) (c[i] ^ 22);
                } else if (i % 7 == 5) {
                    c[i] = (char) (c[i] ^ 52);
                } else {
                    c[i] = (char) (c[i] ^ 82);
                }
                i++;
            } while (i < c.length);
            decoded[count++] = new String(c).intern();

            end = start + chunkLength;
            if (end < dataLength) {
                chunkLength = data.charAt(end);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            data = "";
            dataLength = data.length();
            chunkLength = '\f';
            end = -1;
        }
        strings = decoded;
    }
}
