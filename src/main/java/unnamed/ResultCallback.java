/*
 * Callback pair for a request: onResult receives an ApiResult, and onError receives a message
 * string.
 */
package unnamed;

public interface ResultCallback {

    void onResult(ApiResult response);

    void onError(String message);
}
