/*
 * This binding fills one form from IncidentDetailsViewModel and routes the form's input back to
 * it. The constructor maps the layout into a 25-slot array, attaches no listeners itself, and
 * calls invalidateAll. That schedules executeBindings, which reads every view model value in one
 * pass and writes the texts and the severity row's visibility. The listeners are set only on a
 * full rebind. mDirtyFlags is shared between the setters and executeBindings under the object's
 * lock, and it decides which of those two parts a pass runs.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrazo.benjohnson.tootootandroid.api.SimpleUser;
import com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails.IncidentDetailsViewModel;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

import java.util.List;

/**
 * Binds the incident details form to IncidentDetailsViewModel. Every click and the notify switch
 * are routed by numeric source id back into onItemClick and handleCheckedChanged, which forward to
 * the view model.
 */
public class IncidentDetailsBindingImpl extends com.melrazo.benjohnson.tootootandroid.databinding.IncidentDetailsBinding implements com.melrazo.benjohnson.tootootandroid.listeners.ClickListener.ClickCallback, com.melrazo.benjohnson.tootootandroid.listeners.CheckedChangeListener.CheckedChangeCallback {

    /**
     * Null because this layout includes no other binding layouts, so mapBindings has nothing
     * nested to create.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    // views with ids
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Puts the view with this id into slot 24 of the bindings array, which the constructor
        // then hands to the superclass.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv_case_status, 24);
    }

    /**
     * Bit 0x1 means the view model changed, and bit 0x2 means a full rebind including listeners.
     * Tests against 0x3 fire on either bit. It starts at all bits set, so hasPendingBindings is
     * true even before the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    // final views
    private final RelativeLayout evidenceLayout;
    /**
     * Each view is read from a fixed slot of the bindings array in the constructor, so those
     * indices must match the layout's slot numbering.
     */
    private final MelrazoTextView cancelTextView;
    private final RelativeLayout linkedMentorLayout;
    private final MelrazoTextView linkedMentorText;
    private final RelativeLayout severityLayout;
    private final MelrazoTextView severityText;
    private final RelativeLayout timeLayout;
    private final MelrazoTextView timeText;
    private final RelativeLayout locationLayout;
    private final MelrazoTextView locationText;
    private final RelativeLayout attachmentLayout;
    private final MelrazoTextView attachmentText;
    private final LinearLayout victimsLayout;
    private final Switch notifySwitch;
    private final MelrazoTextView categoryText;
    private final MelrazoTextView victimsText;
    private final LinearLayout aggressorsLayout;
    private final MelrazoTextView aggressorsText;
    private final LinearLayout participantsLayout;
    private final MelrazoTextView participantsText;
    private final RelativeLayout assignMentorLayout;
    private final MelrazoTextView assignMentorText;

    // final listeners
    private final View.OnClickListener assignMentorListener;
    /**
     * Each ClickListener carries the source id that onItemClick switches on. checkedListener uses
     * 11, which is the only id onItemClick has no case for.
     */
    private final View.OnClickListener cancelListener;
    private final View.OnClickListener doneListener;
    private final View.OnClickListener timeListener;
    private final View.OnClickListener linkedMentorListener;
    private final View.OnClickListener victimsListener;
    private final View.OnClickListener locationListener;
    private final View.OnClickListener severityListener;
    private final View.OnClickListener aggressorsListener;
    private final View.OnClickListener attachmentListener;
    private final View.OnClickListener participantsListener;
    private final View.OnClickListener categoryListener;
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    public IncidentDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 25 covers slots 0 through 24, the highest index the constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDES, VIEWS_WITH_IDS));
    }
    private IncidentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange returning false, because no observable
        // field is tracked. Slots 21, 24 and 23 go to the superclass's view fields in that order.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[21]
                , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[24]
                , (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[23]
                );

        // allocate final views
        evidenceLayout = (android.widget.RelativeLayout) bindings[0];
        // This clears the layout tag that mapBindings used to locate the view for its slot.
        evidenceLayout.setTag(null);
        cancelTextView = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[1];
        cancelTextView.setTag(null);
        linkedMentorLayout = (android.widget.RelativeLayout) bindings[10];
        linkedMentorLayout.setTag(null);
        linkedMentorText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[11];
        linkedMentorText.setTag(null);
        severityLayout = (android.widget.RelativeLayout) bindings[12];
        severityLayout.setTag(null);
        severityText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[13];
        severityText.setTag(null);
        timeLayout = (android.widget.RelativeLayout) bindings[14];
        timeLayout.setTag(null);
        timeText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[15];
        timeText.setTag(null);
        locationLayout = (android.widget.RelativeLayout) bindings[16];
        locationLayout.setTag(null);
        locationText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[17];
        locationText.setTag(null);
        attachmentLayout = (android.widget.RelativeLayout) bindings[18];
        attachmentLayout.setTag(null);
        attachmentText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[19];
        attachmentText.setTag(null);
        victimsLayout = (android.widget.LinearLayout) bindings[2];
        victimsLayout.setTag(null);
        notifySwitch = (android.widget.Switch) bindings[20];
        notifySwitch.setTag(null);
        categoryText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[22];
        categoryText.setTag(null);
        victimsText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[3];
        victimsText.setTag(null);
        aggressorsLayout = (android.widget.LinearLayout) bindings[4];
        aggressorsLayout.setTag(null);
        aggressorsText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[5];
        aggressorsText.setTag(null);
        participantsLayout = (android.widget.LinearLayout) bindings[6];
        participantsLayout.setTag(null);
        participantsText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[7];
        participantsText.setTag(null);
        assignMentorLayout = (android.widget.RelativeLayout) bindings[8];
        assignMentorLayout.setTag(null);
        assignMentorText = (com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[9];
        assignMentorText.setTag(null);
        rlCategory.setTag(null);
        doneTextView.setTag(null);
        // This ties the binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // allocate listeners
        assignMentorListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 5);
        // The listeners are built once here and reused, so a later full rebind reattaches the same
        // instances.
        cancelListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 1);
        doneListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 13);
        timeListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 8);
        linkedMentorListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 6);
        victimsListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 2);
        locationListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 9);
        severityListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 7);
        aggressorsListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 3);
        attachmentListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 10);
        participantsListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 4);
        categoryListener = new com.melrazo.benjohnson.tootootandroid.listeners.ClickListener(this, 12);
        checkedListener = new com.melrazo.benjohnson.tootootandroid.listeners.CheckedChangeListener(this, 11);
        // This runs last, after every view and listener field is assigned, because the pass it
        // schedules uses all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, which is enough because 0x2 alone passes both the 0x2
            // test and the 0x3 test in executeBindings, so a pending 0x1 loses nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is owed. There are no included bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9, the view model, is known. Returning false for any other id tells the caller
        // the variable was not taken.
        switch (variableId) {
            // id of the view model variable
            case 9:
                setViewModel((com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails.IncidentDetailsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrazo.benjohnson.tootootandroid.fragment.createIncident.incidentDetails.IncidentDetailsViewModel vm) {
        this.viewModel = vm;
        synchronized(this) {
            // Only 0x1 is set, so the next pass rewrites the texts but skips reattaching
            // listeners, which needs 0x2.
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of this binding that property 9 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter that runs while this
        // pass binds sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean severityMissing = false;
        SimpleUser vmSeverity = null;
        String vmChosenLocation = null;
        String participantsCountText = null;
        String aggressorsCountText = null;
        String vmLinkedMentors = null;
        String evidenceText = null;
        String victimsCountText = null;
        String vmSelectedMentor = null;
        String vmIncidentTime = null;
        String vmChosenCategory = null;
        int severityVisibility = 0;
        // The view model is read once, so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        IncidentDetailsViewModel vm = viewModel;

        // The view model is read only when 0x1 or 0x2 is set. Otherwise every value keeps its null
        // or zero default, and the text block below is skipped too.
        if ((dirtyFlags & 0x3L) != 0) {
            Bitmap vmEvidence = null;
            List<SimpleUser> vmParticipents = null;
            List<SimpleUser> vmAggressors = null;
            List<SimpleUser> vmVictimList = null;
            List<SimpleUser> vmSeverityCategoriesList = null;

                // With a null view model all these locals stay null, so the form shows zero
                // counts, "Upload evidence", the default severity label and a hidden severity row.
                if (vm != null) {
                    // read vm.linkedMentors
                    vmLinkedMentors = vm.getLinkedMentors();
                    // read vm.evidence
                    vmEvidence = vm.getEvidence();
                    // read vm.participents
                    vmParticipents = vm.getParticipents();
                    // read vm.aggressors
                    vmAggressors = vm.getAggressors();
                    // read vm.selectedMentor
                    vmSelectedMentor = vm.getSelectedMentor();
                    // read vm.severity
                    vmSeverity = vm.getSeverity();
                    // read vm.incidentTime
                    vmIncidentTime = vm.getIncidentTime();
                    // read vm.chosenCategory
                    vmChosenCategory = vm.getChosenCategory();
                    // read vm.victimList
                    vmVictimList = vm.getVictimList();
                    // read vm.severityCategoriesList
                    vmSeverityCategoriesList = vm.getSeverityCategoriesList();
                    // read vm.chosenLocation
                    vmChosenLocation = vm.getChosenLocation();
                }
            boolean severityCategoriesMissing = vmSeverityCategoriesList == null;
            boolean evidenceMissing = vmEvidence == null;
            severityMissing = vmSeverity == null;
            // These bits go only into the local copy. They record which way each null test went,
            // and 0x4, meaning severity is present, later gates use of the severity's name.
            if((dirtyFlags & 0x3L) != 0) {
                if(severityCategoriesMissing) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(severityMissing) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(evidenceMissing) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A null list counts as zero. For example, a victim list of three users gives
            // victimsCount 3 and the text "3".
            int participantsCount = vmParticipents != null ? vmParticipents.size() : 0;
            int aggressorsCount = vmAggressors != null ? vmAggressors.size() : 0;
            int victimsCount = vmVictimList != null ? vmVictimList.size() : 0;
            // This depends only on whether a bitmap exists, never on its contents.
            evidenceText = evidenceMissing ? "Upload evidence"
                    : "Evidence uploaded";
            // The severity row is hidden when no list of severity categories exists to choose
            // from.
            severityVisibility = severityCategoriesMissing ? View.GONE : View.VISIBLE;
            participantsCountText = String.valueOf(participantsCount);
            aggressorsCountText = String.valueOf(aggressorsCount);
            victimsCountText = String.valueOf(victimsCount);
        }

        // the severity's name when one is chosen, otherwise the default label
        String severityLabel = (dirtyFlags & 0x4L) != 0 && vmSeverity != null ? vmSeverity.getFullName() : null;
        // Trace: with severity set, 0x4 is on and the label is the user's full name. With severity
        // null, 0x8 is on instead, the first expression gives null, and the resource string
        // replaces it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (severityMissing) {
                severityLabel = severityText.getResources().getString(R.string.tv_severity);
            }
        } else {
            // This value is never shown, because the setText block below is skipped under the same
            // 0x3 test.
            severityLabel = null;
        }

        // Listeners are attached only on a full rebind (0x2). A view model change alone (0x1)
        // leaves the existing ones in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelTextView.setOnClickListener(cancelListener);
            this.linkedMentorLayout.setOnClickListener(linkedMentorListener);
            this.severityLayout.setOnClickListener(severityListener);
            this.timeLayout.setOnClickListener(timeListener);
            this.locationLayout.setOnClickListener(locationListener);
            this.attachmentLayout.setOnClickListener(attachmentListener);
            this.victimsLayout.setOnClickListener(victimsListener);
            // The null third argument means no inverse-binding listener, so the switch reports
            // changes only through checkedListener and is never written from the model.
            CompoundButtonBindingAdapter.setListeners(this.notifySwitch, checkedListener, null);
            this.aggressorsLayout.setOnClickListener(aggressorsListener);
            this.participantsLayout.setOnClickListener(participantsListener);
            this.assignMentorLayout.setOnClickListener(assignMentorListener);
            this.rlCategory.setOnClickListener(categoryListener);
            this.doneTextView.setOnClickListener(doneListener);
        }
        // All text and visibility writes happen in one block, so every field changes together from
        // the same snapshot of the view model.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.linkedMentorText, vmLinkedMentors);
            this.severityLayout.setVisibility(severityVisibility);
            TextViewBindingAdapter.setText(this.severityText, severityLabel);
            TextViewBindingAdapter.setText(this.timeText, vmIncidentTime);
            TextViewBindingAdapter.setText(this.locationText, vmChosenLocation);
            TextViewBindingAdapter.setText(this.attachmentText, evidenceText);
            TextViewBindingAdapter.setText(this.categoryText, vmChosenCategory);
            TextViewBindingAdapter.setText(this.victimsText, victimsCountText);
            TextViewBindingAdapter.setText(this.aggressorsText, aggressorsCountText);
            TextViewBindingAdapter.setText(this.participantsText, participantsCountText);
            TextViewBindingAdapter.setText(this.assignMentorText, vmSelectedMentor);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // Ids 1 to 10, 12 and 13 each map to one view model action. Id 11 belongs to the switch
        // and reaches handleCheckedChanged instead. Any other id is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                IncidentDetailsViewModel vm = viewModel;
                // A click that arrives while no view model is set is dropped.
                if (vm != null) {
                    vm.onCancelPressed();
                }
                break;
            }
            case 2: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    vm.onSelectVictimsClicked();
                }
                break;
            }
            case 3: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    vm.onSelectAggressorsClicked();
                }
                break;
            }
            case 4: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    vm.onSelectParticipantsClicked();
                }
                break;
            }
            case 5: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    vm.onAssignMentorPressed();
                }
                break;
            }
            case 6: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    vm.onLinkedMentorPressed();
                }
                break;
            }
            case 7: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    vm.setSeverityPressed();
                }
                break;
            }
            case 8: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    vm.onSetTimePressed();
                }
                break;
            }
            case 9: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    vm.onSetLocationPressed();
                }
                break;
            }
            case 10: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    vm.addAttachmentPressed();
                }
                break;
            }
            case 12: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    vm.onSetCategoryPressed();
                }
                break;
            }
            case 13: {
                IncidentDetailsViewModel vm = viewModel;
                if (vm != null) {
                    // Only this action receives the clicked view.
                    vm.onDoneClicked(view);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void handleCheckedChanged(int sourceId , android.widget.CompoundButton button, boolean checked) {
        // localize variables for thread safety
        IncidentDetailsViewModel vm = viewModel;
        // sourceId is not consulted because checkedListener, with id 11, is the only listener that
        // calls this method.
        if (vm != null) {
            vm.onCheckedChanged(checked);
        }
    }
}
