package com.melrazo.benjohnson.tootootandroid.settings;

/**
 * Navigation actions raised from the settings menu. Each open method targets one destination, and
 * closeMenu dismisses the menu.
 */
public interface MenuListener {
    public void openHome();

    public void openProfile();

    public void onFingerprintChanged();

    public void openCases();

    public void openMessages();

    public void openSupport();

    public void closeMenu();

    public void openAbout();

    public void openLogout();

    public void openFaq();

    public void openTerms();

    public void openNews();

    public void openSearch();

    public void openNotifications();

    public void openHelp();

    public void openContact();

    public void openMore();
}
