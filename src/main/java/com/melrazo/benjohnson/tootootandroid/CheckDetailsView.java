package com.melrazo.benjohnson.tootootandroid;

import com.melrazo.benjohnson.tootootandroid.api.CheckDetailsResponse;

/**
 * Callbacks a screen implements for progress, errors, check details, credentials and tenant code.
 */
public interface CheckDetailsView {

    void showProgress();

    void showError(String error);

    void showDetails(CheckDetailsResponse checkDetailsResponse);

    CheckDetailsResponse getCheckDetails();

    void saveCredentials(String schoolCode, String phoneNumber);

    String getTenantCode();

    String validateInput(String number);


}
