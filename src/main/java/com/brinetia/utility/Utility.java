/*
 * Small helpers shared by the screens: an OK alert with a given message, a check for a connected
 * network, and the alert shown when there is none.
 */
package com.brinetia.utility;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utility {

	Context context;

	public Utility(Context context) {
		this.context = context;
	}

	public void AlertDialogOK(String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	public void alertDialogNetwork() {
		AlertDialogOK("No network connection available. Please check your Internet connection.");
	}
}
