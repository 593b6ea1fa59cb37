/*
 * View contract for the mentor case detail screen, which works with a CaseDetailsUpdates
 * presenter. It opens dialogs and pickers for a case given by its ID, switches between note and
 * message input, shows errors, attachments and sending progress, and reloads or rebinds the case.
 * Confirmation and picker methods take a callback such as MessageComposer, AttachmentListener or
 * CaseDetailsUpdates, so the user's choice goes back to the caller.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.mentorCaseScreen;

import android.graphics.Bitmap;

import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;
import com.melrazo.benjohnson.tootootandroid.api.StudentInvolvement;
import com.melrazo.benjohnson.tootootandroid.base.BaseView;
import com.melrazo.benjohnson.tootootandroid.fragment.createcase.AttachmentListener;

import java.util.List;

public interface CaseDetailsView extends BaseView {


    /**
     * The given composer's sendMessage is the action the confirmation leads to.
     */
    void confirmSendMessage(MessageComposer messageComposer);

    void showError(String errorMessage);

    void openAssignMentor(long caseID);

    void refreshCase();

    void chooseMessageType(CaseDetailsUpdates caseDetailsUpdates);

    void showTitleTooLong();

    void showTitleEditor(boolean show);

    void clearSentMessage();

    void openEscalateCase(long caseID);

    void showAttachment(Bitmap attachment);

    void reloadCase();

    /**
     * Hands the picker the listener that receives the chosen image, together with a flag that is
     * passed through unchanged.
     */
    void requestAttachment(AttachmentListener messageAttachmentListener, boolean clickCanceledFirstOption);

    void pickLinkedMentors(long case_id, List<SimpleUser> users);

    /**
     * Each of these pickers pairs its list with the ID of the case it belongs to.
     */
    void pickVictims(long case_id, List<StudentInvolvement> involvements);

    void pickParticipants(long case_id, List<StudentInvolvement> studentsInvolved);

    void pickAggressors(long case_id, List<StudentInvolvement> involvements);

    void switchToNoteInput();

    void confirmRevealIdentity(long caseID);

    void rebindCase();

    void openResolveCase(long caseID);

    void openSetReminder(long caseID);

    void showSendingProgress();

    void switchToMessageInput();

    void openLocationPicker(long case_id);

    void dismissRevealDialog();
}
