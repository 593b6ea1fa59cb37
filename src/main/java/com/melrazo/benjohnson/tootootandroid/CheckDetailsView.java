package com.melrazo.benjohnson.tootootandroid;

import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse;

/**
 * The signed-in session: its details, its auth token, the token stored under a PIN, and clearing it all.
 */
public interface CheckDetailsView {

    void clearSession();

    void setAuthToken(String token);

    void setCheckDetails(CheckDetailsResponse checkDetailsResponse);

    CheckDetailsResponse getCheckDetails();

    void saveCredentials(String pin, String authToken);

    String getAuthToken();

    String decryptAuthToken(String pin);


}
