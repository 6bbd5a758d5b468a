package com.quabefen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part for the tests and the launcher: the content server stand-in run as its own
 * process, once a JVM, no network, and the main looper idled until the app's background work has
 * ended.
 */
final class Host {

	/** The folder the stand-in serves at https://content.example/, started on the first call. */
	static File served() throws Exception {
		String folder = System.getProperty("content.folder");
		if (folder == null) {
			folder = Files.createTempDirectory("content").toString();
			new File(folder, "ws").mkdir();
			serve(folder);
		}
		return new File(folder);
	}

	static void serve(String folder) throws Exception {
		Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("classes"), "server.ContentServer", folder, System.getProperty("keystore"),
				System.getProperty("keystore.password")).redirectErrorStream(true).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		String started = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
		if (started == null || !started.startsWith("Serving")) {
			throw new IllegalStateException("content server did not start: " + started);
		}
		System.setProperty("content.folder", folder);
	}

	static void offline() {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	/** Idles the main looper until no progress dialog is showing, for at most ten seconds. */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Dialog latest = ShadowDialog.getLatestDialog();
			if (!(latest instanceof ProgressDialog && latest.isShowing())) {
				return;
			}
			Thread.sleep(50);
		}
	}
}
