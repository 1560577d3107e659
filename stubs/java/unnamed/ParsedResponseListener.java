// Replacement for Fast Android Networking's OkHttpResponseAndParsedRequestListener (not served):
// gets the answer together with its body parsed into the class asked for, on the main thread.
package unnamed;

public interface ParsedResponseListener<T> {

    void onResponse(HttpResponse response, T data);

    void onError(ApiResult error);
}
