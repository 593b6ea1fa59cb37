package com.melrazo.benjohnson.tootootandroid.changepassword;

/**
 * The change-password screen: its done button, the dialogs of a failed change, and closing it.
 */
public interface LoadingListener {
    void closePasswordScreen(boolean passwordChanged);

    void showDoneButton(boolean show);

    void showChangeFailed();

    void showNetworkUnavailable();

    void onStart();
    void onStop();
}
