/*
 * CredentialsLoader reports each credentials load through one of these two methods.
 */
package com.mellalin;

public interface ResponseCallback<T> {
    void success(T object);

    void failure(ApiException error);
}
