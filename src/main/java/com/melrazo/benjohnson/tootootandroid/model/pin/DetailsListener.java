package com.melrazo.benjohnson.tootootandroid.model.pin;

import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse;

/**
 * The pin keypad: it marks keys, asks for the pin again, saves it and reports a pin that is refused.
 */
public interface DetailsListener {
    void showPinTooSimple(String pin);

    void savePin(String pin);

    void closeScreen();

    void clearPin(boolean pinsDiffered);

    void askToConfirmPin();

    void logOut();

    void markKey(boolean selected, int keyNumber);

    void showPinCreated();

    void openDashboard(CheckDetailsResponse response);
    void requestFailed(String message);
}
