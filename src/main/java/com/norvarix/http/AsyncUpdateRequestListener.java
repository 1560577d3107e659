/*
 * Receives either an error code and message, or the fetched info with a newer-version flag.
 */
package com.norvarix.http;

public interface AsyncUpdateRequestListener<T> {

    void onError(int errorCode, String errorMessage);

    void onFetched(T info, boolean hasUpdate);
}
