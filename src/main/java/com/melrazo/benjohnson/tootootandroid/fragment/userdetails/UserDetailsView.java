package com.melrazo.benjohnson.tootootandroid.fragment.userdetails;

import com.melrazo.benjohnson.tootootandroid.base.BaseView;

/**
 * User details screen. It adds only the logout confirmation to the base view.
 */
public interface UserDetailsView extends BaseView {
    void confirmLogout();
}
