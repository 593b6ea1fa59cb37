package com.melrazo.benjohnson.tootootandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.melrazo.educationtwo.R;

/**
 * Binds the phone layout of the settings screen: the tablet's rows, plus the support row, the snow
 * row with its label, and the third icon, which logs out.
 */
public class SettingsPhoneBinding extends SettingsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_settings, 13);
        sViewsWithIds.put(R.id.ll_settings_head, 14);
        sViewsWithIds.put(R.id.tv_link_account, 15);
        sViewsWithIds.put(R.id.ll_settings_foot, 16);
        sViewsWithIds.put(R.id.iv_settings_icon3, 17);
        sViewsWithIds.put(R.id.rl_support, 18);
        sViewsWithIds.put(R.id.rl_snow, 19);
        sViewsWithIds.put(R.id.tv_snow, 20);
    }

    public SettingsPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
        // The three rows only this layout has; like the others they read the view model when tapped.
        row1.setOnClickListener(view -> { if (mViewModel != null) mViewModel.onSupportPressed(); });
        row5.setOnClickListener(view -> { if (mViewModel != null) mViewModel.hideSnowPressed(); });
        icon3.setOnClickListener(view -> { if (mViewModel != null) mViewModel.logoutClicked(); });
    }
}
