/*
 * Lets a screen show a positive or negative dialog, and DefaultArgs supplies omitted
 * negative-dialog arguments from a bit mask.
 */
package com.melrazo.benjohnson.tootootandroid.activity;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

public interface DialogActions {

    void showPositiveDialog(String message, DialogInterface.OnCancelListener listener);


    void showNegativeDialog(@Nullable String message, @Nullable DialogInterface.OnCancelListener listener, boolean showRetryOption);


    final class DefaultArgs {

        public static void showNegativeDialog(@androidx.annotation.NonNull DialogActions target, String message, DialogInterface.OnCancelListener listener, boolean showRetryOption, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showNegativeDialog");
            }


            // Each mask bit marks an omitted argument: bit 1 nulls the message, 2 nulls the
            // listener, and 4 forces retry on; for example, mask 5 passes null, the listener, and
            // true.
            target.showNegativeDialog((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : listener, (mask & 4) != 0 ? true : showRetryOption);


        }


    }
}
