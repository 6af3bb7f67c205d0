/*
 * Stand-in for the Gameball SDK (com.gameball.gameball), written for this build from the app's
 * callers; the SDK is not served by any registry reachable here. The answer to a request.
 */
package com.gameball.gameball.network;

public interface Callback<T> {
    void onSuccess(T value);

    void onError(Throwable e);
}
