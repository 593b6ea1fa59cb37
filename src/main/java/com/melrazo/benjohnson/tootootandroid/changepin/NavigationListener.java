package com.melrazo.benjohnson.tootootandroid.changepin;

/**
 * View callbacks for the change-pin flow: the keys, the dialogs for each step, and going back.
 */
public interface NavigationListener {
    void showPinTooSimple(String pin);

    void askForNewPin();

    void showPinIncorrect();

    void clearKeys();

    void showPinsDiffer();

    void closeFragment();

    void goBack();

    void markKey(boolean selected, int keyIndex);

    void showPinCreated();
}
