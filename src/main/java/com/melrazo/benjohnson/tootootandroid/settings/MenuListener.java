package com.melrazo.benjohnson.tootootandroid.settings;

/**
 * Actions raised from the settings menu. Each open method targets one destination, and each show
 * method shows a toggle's stored state.
 */
public interface MenuListener {
    public void openChangePin();

    public void openHelpCenter();

    public void onFingerprintChanged();

    public void showSnowLabel();

    public void openTermsPage();

    public void openChangePassword();

    public void confirmLogout();

    public void openLinkAccount();

    public void openUserDetails();

    public void openAboutPage();

    public void switchAccount();

    public void closeSettings();

    public void refreshDashboard();

    public void showHiddenText();

    public void showNotifications();

    public void openPrivacyPage();

    public void openMessenger();
}
