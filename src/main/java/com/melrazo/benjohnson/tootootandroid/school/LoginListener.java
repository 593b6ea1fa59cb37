package com.melrazo.benjohnson.tootootandroid.school;

/**
 * The school request screen: it closes once the request is sent, or shows an error.
 */
public interface LoginListener {

    void closeSchoolRequest(boolean requested);

    void showGenericError();
}
