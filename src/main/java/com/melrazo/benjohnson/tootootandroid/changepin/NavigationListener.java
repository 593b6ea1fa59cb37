package com.melrazo.benjohnson.tootootandroid.changepin;

/**
 * View callbacks for the change-pin flow, covering messages, loading state, input and navigation.
 */
public interface NavigationListener {
    void showError(String message);

    void showLoading();

    void hideLoading();

    void showSuccess();

    void clearInput();

    void closeFragment();

    void onCancel();

    void onResult(boolean success, int clearTop);

    void onFinish();
}
