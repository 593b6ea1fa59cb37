/*
 * Severity-level callback, where the levels arrive as SimpleUser items and a failure carries a
 * reason.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails;

import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;

import java.util.List;

public interface SeverityLevelsCallback {


    void severitlyLevelsAvailable(List<SimpleUser> severityLevels);
    void requestFailed(String reason);
    void requestSuccessfull();
}
