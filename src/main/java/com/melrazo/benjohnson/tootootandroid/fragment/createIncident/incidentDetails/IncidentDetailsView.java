/*
 * Incident-details screen that opens pickers for time, category, severity, location and mentor.
 * Each people picker (victims, linked mentors, aggressors, participants) receives a list of users.
 * The screen also shows the resolved state, refreshes the details, and reports when the incident
 * is created.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails;

import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener;
import com.melrazo.benjohnson.tootootandroid.base.BaseView;

import java.util.List;

public interface IncidentDetailsView extends BaseView{

    void pickIncidentTime();
    void pickCategory();
    void pickVictims(List<SimpleUser> simpleUsers);
    void pickLinkedMentors(List<SimpleUser> simpleUsers);
    void pickAggressors(List<SimpleUser> simpleUsers);
    void pickSeverity();
    /**
     * The attachment listener is supplied even when hasAttachment is false.
     */
    void openAttachmentPicker(AttachmentListener attachmentListener, boolean hasAttachment);
    void pickParticipants(List<SimpleUser> simpleUsers);
    /**
     * The flag decides whether the incident is displayed as resolved or unresolved.
     */
    void showResolved(boolean resolved);
    void refreshDetails();
    void pickLocation();
    void pickMentor();
    void showIncidentCreated();

}
