/*
 * Holds the twelve views of a profile layout that its constructor receives, exposed as public
 * final fields: app bar, toolbar pieces, tabs, pager, image pickers and two images. It also holds
 * the MentorDashboardViewModel kept in profileViewModel. A subclass implements setViewModel to
 * fill that field, and getViewModel reads it back.
 */
package com.melrazo.benjohnson.tootootandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melrazo.benjohnson.tootootandroid.view.StretchTopScrollView;
import com.melrazo.benjohnson.tootootandroid.incidents.MentorDashboardViewModel;

public abstract class ProfileBindingBase extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final android.widget.FrameLayout dashboardFrame;
    public final ImageView backgroundImage;
    public final android.widget.ImageView headerImage;
    public final LinearLayout llImagePicker;
    public final LinearLayout imagePickerSecondary;
    public final com.google.android.material.tabs.TabLayout slidingTabs;
    public final StretchTopScrollView stretchTopView;
    public final ScrollView svImagePicker;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;
    public final androidx.viewpager.widget.ViewPager vpDashboard;
    /**
     * Null until a subclass sets it; ProfileBinding's executeBindings and onItemClick both check
     * for null before using it.
     */
    @Bindable
    protected MentorDashboardViewModel profileViewModel;

    /**
     * Views are assigned by position. backgroundImage and headerImage are both ImageViews, and
     * llImagePicker and imagePickerSecondary are both LinearLayouts, so swapped arguments in a
     * subclass compile yet bind the wrong view.
     */
    protected ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.FrameLayout dashboardFrame, ImageView backgroundImage, android.widget.ImageView headerImage, LinearLayout llImagePicker, LinearLayout imagePickerSecondary, com.google.android.material.tabs.TabLayout slidingTabs, StretchTopScrollView stretchTopView, ScrollView svImagePicker, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout, androidx.viewpager.widget.ViewPager vpDashboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.dashboardFrame = dashboardFrame;
        this.backgroundImage = backgroundImage;
        this.headerImage = headerImage;
        this.llImagePicker = llImagePicker;
        this.imagePickerSecondary = imagePickerSecondary;
        this.slidingTabs = slidingTabs;
        this.stretchTopView = stretchTopView;
        this.svImagePicker = svImagePicker;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.vpDashboard = vpDashboard;
    }

    /**
     * A null argument is allowed, which detaches the model.
     */
    public abstract void setViewModel(@Nullable MentorDashboardViewModel profileViewModel);

    public MentorDashboardViewModel getViewModel() {
        return profileViewModel;
    }
}
