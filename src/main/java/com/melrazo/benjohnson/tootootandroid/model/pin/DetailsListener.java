package com.melrazo.benjohnson.tootootandroid.model.pin;

import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse;

/**
 * Pin details view that shows a name, date or full response, handles retries and returns a result.
 */
public interface DetailsListener {
    void showName(String name);

    void showDate(String details);

    void showEmpty();

    void setLoading(boolean registering);

    void showRetry();

    void onBack();

    void onResult(boolean success, int resultCode);

    void onFinish();

    void showDetails(CheckDetailsResponse response);
    void requestFailed(String message);
}
