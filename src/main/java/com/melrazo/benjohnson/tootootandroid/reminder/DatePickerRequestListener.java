/*
 * Reports how a reminder request ended: completed or failed.
 */
package com.melrazo.benjohnson.tootootandroid.reminder;

public interface DatePickerRequestListener {
    void requestComplete();

    void requestFailed();
}
