package com.melrazo.benjohnson.tootootandroid.changepassword;

/**
 * Callbacks that report loading state and the start and stop of work.
 */
public interface LoadingListener {
    void setLoading(boolean loading);

    void onProgress(boolean loading);

    void showChangeFailed();

    void showNetworkUnavailable();

    void onStart();
    void onStop();
}
