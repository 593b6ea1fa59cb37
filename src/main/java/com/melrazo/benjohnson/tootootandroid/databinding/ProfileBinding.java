/*
 * Binds a profile layout to a MentorDashboardViewModel. executeBindings shows the name and the
 * formatLastLoggedInMentor() text of viewModel.getUser(). It also attaches two click listeners,
 * the app bar with source id 1 and the header image with id 2, whose clicks reach the view model
 * through onItemClick. mapBindings fills fifteen view slots: 0 to 4 from binding tags and 5 to 14
 * from the ids in viewsWithIds. Dirty bit 0x1 marks a new model and 0x2 a full rebind.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.listeners.ClickListener;
import com.melrazo.educationtwo.R;

public class ProfileBinding extends ProfileBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each id maps to the slot where mapBindings stores that view, and the private constructor
     * must read the same numbers. For example, sliding_tabs goes to slot 9 and is passed on as the
     * superclass's TabLayout.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        viewsWithIds.put(R.id.stretchTopView, 5);
        viewsWithIds.put(R.id.toolbar_layout, 6);
        viewsWithIds.put(R.id.iv_custom_banner, 7);
        // The toolbar is found by the id constant from the io.intercom.android R class rather than
        // the app's own R.
        viewsWithIds.put(io.intercom.android.R.id.toolbar, 8);
        viewsWithIds.put(R.id.sliding_tabs, 9);
        viewsWithIds.put(R.id.vp_dashboard, 10);
        viewsWithIds.put(R.id.fl_dashboard, 11);
        viewsWithIds.put(R.id.sv_image_picker, 12);
        viewsWithIds.put(R.id.ll_image_picker, 13);
        viewsWithIds.put(R.id.ll_image_picker2, 14);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView nameText;
    private final com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView lastMentorText;
    // listeners
    private final android.view.View.OnClickListener settingsClickListener;
    private final android.view.View.OnClickListener appBarClickListener;

    public ProfileBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // An array size of 15 covers slots 0 to 14; a slot number above 14 would need this count
        // raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));

    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 7 becomes
        // backgroundImage and slot 2 headerImage. Both are ImageViews, so a swap would still
        // compile.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (com.melrazo.benjohnson.tootootandroid.view.StretchTopScrollView) bindings[5]
                , (android.widget.ScrollView) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[8]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[10]);
        // Only the views taken by binding tag, slots 0 to 4, have their tags cleared; the views
        // looked up by id are left alone.
        this.appBarLayout.setTag(null);
        this.headerImage.setTag(null);

        this.rootLayout = ((CoordinatorLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameText = ((com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[3]);
        this.nameText.setTag(null);
        this.lastMentorText = ((com.melrazo.benjohnson.tootootandroid.view.MelrazoTextView) bindings[4]);
        this.lastMentorText.setTag(null);

        setRootTag(root);
        // listeners
        this.settingsClickListener = new ClickListener(this, 2);
        this.appBarClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, replacing the all-ones starting value; a later
                // setViewModel ORs in 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only accepted variable id and matches the id notified in setViewModel; other
        // ids return false.
        if (9 == variableId) {
            setViewModel((com.melrazo.benjohnson.tootootandroid.incidents.MentorDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrazo.benjohnson.tootootandroid.incidents.MentorDashboardViewModel ViewModel) {
        // Stores into profileViewModel, the @Bindable field of ProfileBindingBase that
        // getViewModel returns.
        this.profileViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change made during binding sets new bits
            // for another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserGetLastLoginBlockGetMentorName = null;
        com.melrazo.benjohnson.tootootandroid.incidents.MentorDashboardViewModel viewModel = this.profileViewModel;
        java.lang.String viewModelUserGetName = null;
        com.melrazo.benjohnson.tootootandroid.api.User viewModelUserGet = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The user is fetched only when a model is set, and the name and last-mentor text
                // only when that user is non-null. A null at either link leaves both strings null,
                // so both text views show nothing.
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUserGet = viewModel.getUser();
                }


                if (viewModelUserGet != null) {
                    // read viewModel.user.name
                    viewModelUserGetName = viewModelUserGet.getName();
                    // read viewModel.user.formatLastLoggedInMentor()
                    viewModelUserGetLastLoginBlockGetMentorName = viewModelUserGet.formatLastLoggedInMentor();
                }
        }
        // Listeners are attached on a full rebind only, since onItemClick reads profileViewModel
        // at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.appBarLayout.setOnClickListener(appBarClickListener);
            this.headerImage.setOnClickListener(settingsClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUserGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastMentorText, viewModelUserGetLastLoginBlockGetMentorName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        com.melrazo.benjohnson.tootootandroid.incidents.MentorDashboardViewModel viewModel = this.profileViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Unknown ids have no effect, and each case does nothing while no model is set. Only the
        // app bar handler receives the clicked view.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingsBtnClicked();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAppBarLayoutClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
