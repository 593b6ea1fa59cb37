/*
 * Binds an AdminDashboardViewModel to the admin dashboard layout. Its stats-from, stats-to and
 * student-message strings become the text of three views, and taps on four views are routed back
 * to view-model methods. setViewModel marks a dirty bit and requests a rebind. executeBindings
 * later snapshots and clears mDirtyFlags under the instance lock, reads the view model once, and
 * only then touches views. Each ClickListener calls onItemClick with the source id it was built
 * with, so that id decides which view-model method a tap reaches.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrazo.benjohnson.tootootandroid.fragment.adminDashboard.AdminDashboardViewModel;
import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView;
import com.melrazo.educationtwo.R;

public class AdminDashboardBindingImpl extends AdminDashboardBinding implements ClickListener.ClickCallback {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the array built by
     * mapBindings; slots 6 to 8 are passed on to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // dirty flags: 0x1 viewModel, 0x2 initial bind
    private long mDirtyFlags = -1L;

    // views
    private final RelativeLayout rootLayout;

    private final MelrazoTextView settingsButton;

    private final MelrazoTextView statsFrom;

    private final MelrazoTextView statsTo;

    private final RelativeLayout studentMessageLayout;

    private final MelrazoTextView studentMessageText;

    // OnClickListeners
    private final View.OnClickListener timeToClickListener;

    private final View.OnClickListener studentMessageClickListener;

    private final View.OnClickListener settingsClickListener;

    private final View.OnClickListener timeFromClickListener;

    static {
        sViewsWithIds.put(R.id.tv_messages_sub, 6);
        sViewsWithIds.put(R.id.ll_admin_dashboard_contents, 7);
        sViewsWithIds.put(R.id.fl_admin_dashboard, 8);
    }

    @android.annotation.SuppressLint("RestrictedApi")
    public AdminDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and fills a 9-slot array, indexed 0 to 8, from
        // the view tags and sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AdminDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reports a change, since
        // nothing here is observed.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (MelrazoTextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingsButton = (MelrazoTextView) bindings[1];
        this.settingsButton.setTag(null);
        this.statsFrom = (MelrazoTextView) bindings[2];
        this.statsFrom.setTag(null);
        this.statsTo = (MelrazoTextView) bindings[3];
        this.statsTo.setTag(null);
        this.studentMessageLayout = (RelativeLayout) bindings[4];
        this.studentMessageLayout.setTag(null);
        this.studentMessageText = (MelrazoTextView) bindings[5];
        this.studentMessageText.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        this.timeToClickListener = new ClickListener(this, 3);
        // onItemClick matches these ids: 1 settings, 2 time-from, 3 time-to, 4 student message.
        // Changing an id here without changing onItemClick sends the tap to a different view-model
        // method.
        this.studentMessageClickListener = new ClickListener(this, 4);
        this.settingsClickListener = new ClickListener(this, 1);
        this.timeFromClickListener = new ClickListener(this, 2);
        // Sets the initial-bind bit and requests a pass, so the listeners get attached even if no
        // view model is ever set.
        invalidateAll();
    }

    // callbacks
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Reading mViewModel once keeps the null check and the call on the same object. Each
        // branch does nothing while no view model is set.
        AdminDashboardViewModel viewModel = mViewModel;
        if (sourceId == 1) {
            if (viewModel != null) {
                viewModel.onSettingsClicked();
            }
        } else if (sourceId == 2) {
            if (viewModel != null) {
                viewModel.onTimeFromClicked();
            }
        } else if (sourceId == 3) {
            if (viewModel != null) {
                viewModel.onTimeToClicked();
            }
        } else if (sourceId == 4) {
            if (viewModel != null) {
                viewModel.studentMessagePressed();
            }
        }
    }

    @Override
    public void setViewModel(AdminDashboardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Setting the bit under the same lock that executeBindings uses to snapshot and clear
            // the flags keeps the update from being lost between that read and the reset.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 9, the same id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AdminDashboardViewModel viewModel = mViewModel;
        // Mask 0x3 includes the initial-bind bit, so the first pass also writes text. For example,
        // after construction the flags are 2, 2 & 0x3 is 2, and with a null view model all three
        // texts are set to null.
        long viewModelFlags = dirtyFlags & 0x3L;
        String viewModelStatsFromText = null;
        String viewModelStudentMessage;
        String viewModelStatsToText;
        if (viewModelFlags != 0L && viewModel != null) {
            viewModelStatsToText = viewModel.getStatsToText();
            viewModelStudentMessage = viewModel.getStudentMessage();
            viewModelStatsFromText = viewModel.getStatsFromText();
        } else {
            viewModelStatsToText = null;
            viewModelStudentMessage = null;
        }
        // Listeners are attached only on the initial-bind pass. Later view-model swaps need no
        // reattachment, because onItemClick reads mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.settingsButton.setOnClickListener(this.settingsClickListener);
            this.statsFrom.setOnClickListener(this.timeFromClickListener);
            this.statsTo.setOnClickListener(this.timeToClickListener);
            this.studentMessageLayout.setOnClickListener(this.studentMessageClickListener);
        }
        if (viewModelFlags != 0L) {
            TextViewBindingAdapter.setText(this.statsFrom, viewModelStatsFromText);
            TextViewBindingAdapter.setText(this.statsTo, viewModelStatsToText);
            TextViewBindingAdapter.setText(this.studentMessageText, viewModelStudentMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1. The text mask 0x3 already includes
            // bit 2, so the text is refreshed anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is taken; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((AdminDashboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
