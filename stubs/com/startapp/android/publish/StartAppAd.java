/*
 * Stand-in for the StartApp ad SDK's StartAppAd: it shows no ads and logs each call it is told
 * about under the tag "StartAppAd".
 */
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.splash.SplashConfig;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
		Log.i("StartAppAd", "showSplash");
	}

	public static void showSlider(Activity activity) {
		Log.i("StartAppAd", "showSlider");
	}

	public void onPause() {
		Log.i("StartAppAd", "onPause");
	}

	public void onResume() {
		Log.i("StartAppAd", "onResume");
	}

	public void onBackPressed() {
		Log.i("StartAppAd", "onBackPressed");
	}
}
