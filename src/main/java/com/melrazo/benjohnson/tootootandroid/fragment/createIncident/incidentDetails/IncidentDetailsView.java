package com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails;

import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener;
import com.melrazo.benjohnson.tootootandroid.base.BaseView;

import java.util.List;

public interface IncidentDetailsView extends BaseView{

    /**
     * Kept distinct from showEmptyMessage, so the two empty states can differ.
     */
    void showNoUsers();
    void showError();
    void showReporters(List<SimpleUser> simpleUsers);
    void showAssignees(List<SimpleUser> simpleUsers);
    void showApprovers(List<SimpleUser> simpleUsers);
    void showEmptyMessage();
    /**
     * The attachment listener is supplied even when showAttachment is false.
     */
    void showCase(AttachmentListener attachmentListener, boolean showAttachment);
    void showWatchers(List<SimpleUser> simpleUsers);
    void setSubmitEnabled(boolean enabled);
    void showProgress();
    void hideProgress();
    void onSubmitClicked();
    void onCancelClicked();

}
