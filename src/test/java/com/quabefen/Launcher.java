/*
 * Finds the activity the manifest marks as launcher through the package manager and builds it with
 * the same main intent. It then prints every visible text in the window, plus that of a showing
 * dialog, once at start and again after each tapped menu item. print first waits through
 * Host.settle, so text is read only after any progress dialog has closed or the wait has run out.
 */
package com.quabefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its launcher does, under Robolectric, and prints what the screen shows. With
 * -Dserve=FOLDER the content server stand-in serves that folder first; -Dtap=ID,... taps those
 * menu items in order, printing the screen after each. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		// Without serve, no server is started here.
		if (System.getProperty("serve") != null) {
			Host.serve(System.getProperty("serve"));
		}
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// resolveActivity gives null when no activity matches, which ends the run with a
		// NullPointerException.
		String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main)
				.setup().get();
		print(activity);
		// An unset or empty tap property splits into one empty string, which is skipped. Names go
		// through getIdentifier, which gives 0 for an unknown name.
		for (String tap : System.getProperty("tap", "").split(",")) {
			if (!tap.isEmpty()) {
				System.out.println("-- tap " + tap);
				shadowOf(activity).getOptionsMenu()
						.performIdentifierAction(app.getResources().getIdentifier(tap, "id", app.getPackageName()), 0);
				print(activity);
			}
		}
	}

	static void print(Activity activity) throws InterruptedException {
		Host.settle();
		StringBuilder screen = new StringBuilder();
		texts(activity.getWindow().getDecorView(), screen);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The latest dialog may already have been dismissed, so only a showing one is printed.
		if (dialog != null && dialog.isShowing()) {
			screen.append("\n[dialog]");
			texts(dialog.getWindow().getDecorView(), screen);
		}
		System.out.println(screen);
	}

	static void texts(View view, StringBuilder screen) {
		// A view that is not VISIBLE is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Buttons and other TextView subclasses count too. Each non-empty text adds " | text" in
		// depth-first order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			screen.append(" | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), screen);
			}
		}
	}
}
