package com.melrazo.benjohnson.tootootandroid

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.melrazo.benjohnson.tootootandroid.activity.appSetup.AppSetupViewModel.USER_TYPE
import com.melrazo.benjohnson.tootootandroid.activity.login.LoginActivity
import com.melrazo.benjohnson.tootootandroid.api.Permission

/**
 * Publishes the launcher shortcut for the user's role. It opens the PIN screen with the
 * "shortcutAction" extra, which the dashboards act on once the user is in.
 */
@RequiresApi(Build.VERSION_CODES.N_MR1)
class UserActionsShortCutManager(permission: Permission) {
    init {
        val context = MelrazoApplication.context
        val label = when (USER_TYPE.valueOf(permission.permission)) {
            USER_TYPE.user, USER_TYPE.parent -> "New case"
            USER_TYPE.mentor -> "New incident"
            USER_TYPE.admin -> "Student message"
        }
        val intent = Intent(context, LoginActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("shortcutAction", permission.permission)
        val shortcut = ShortcutInfo.Builder(context, "shortcutAction")
            .setShortLabel(label)
            .setIntent(intent)
            .build()
        context.getSystemService(ShortcutManager::class.java)?.dynamicShortcuts = listOf(shortcut)
    }
}
