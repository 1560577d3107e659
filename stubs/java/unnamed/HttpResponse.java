// Replacement for okhttp3.Response as Fast Android Networking hands it on (not served): the status
// and body of an answer.
package unnamed;

public final class HttpResponse {

    private final int code;
    private final byte[] body;

    HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    /**
     * Unlike OkHttp's Response, whose body() is a ResponseBody read as a stream, the body here is
     * a whole byte array that only this package can reach.
     */
    public int code() {
        return code;
    }

    byte[] body() {
        return body;
    }
}
