/*
 * Shows the activity_rooted layout, and back presses skip the superclass handling because the
 * override never calls super.
 */
package com.melrazo.benjohnson.tootootandroid.activity.root;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrazo.educationtwo.R;

public final class RootedActivity extends AppCompatActivity {

	/**
	 * super.onCreate runs before setContentView, as AppCompatActivity needs its setup done before
	 * content is attached.
	 */
	@Override protected void onCreate (Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_rooted);
	}

	// Back navigation is blocked on this screen.
	@Override public void onBackPressed() {
	    return;
	}
}
