package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen;

import android.graphics.Bitmap;

import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;
import com.melrazo.benjohnson.tootootandroid.api.StudentInvolvement;
import com.melrazo.benjohnson.tootootandroid.base.BaseView;
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener;

import java.util.List;

/**
 * View for a single case screen; most case events identify the case by a long ID.
 */
public interface CaseDetailsView extends BaseView {


    void setMessageListener(MessageComposer messageComposer);

    void showError(String errorMessage);

    void openAssignMentor(long caseID);

    void refreshCase();

    void chooseMessageType(CaseDetailsUpdates caseDetailsUpdates);

    void showTitleTooLong();

    void showTitleEditor(boolean show);

    void clearSentMessage();

    void openEscalateCase(long caseID);

    void showAttachment(Bitmap attachment);

    void showEmptyState();

    /**
     * The picked attachment is reported back through the listener; the boolean is passed to the
     * view as given.
     */
    void requestAttachment(AttachmentListener messageAttachmentListener, boolean clickCanceledFirstOption);

    void showUsers(long case_id, List<SimpleUser> users);

    /**
     * Each of these list methods pairs its list with the ID of the case it belongs to.
     */
    void showStudentInvolvements(long case_id, List<StudentInvolvement> involvements);

    void showStudents(long case_id, List<StudentInvolvement> studentsInvolved);

    void showInvolvements(long case_id, List<StudentInvolvement> involvements);

    void showNoConnection();

    void confirmRevealIdentity(long caseID);

    void showSubmitted();

    void openResolveCase(long caseID);

    void openSetReminder(long caseID);

    void onBackPressed();

    void dismissScreen();

    void openLocationPicker(long case_id);

    void hideLoading();
}
