/*
 * Robolectric tests that open SubCategory with a KEY_Category extra over rows inserted through
 * DashboardTest.rows, then read the grid by asking its adapter for fresh cells at each position.
 * Icons are compared by the drawable resource each view's background was created from. Downloads
 * fetch the first row's link, story0.pdf, from the served folder and are expected under Stories on
 * external storage. Dialog buttons are pressed through tap, which idles the main looper so the
 * button's work has run before the next assertion.
 */
package com.quabefen;

import static com.quabefen.DashboardTest.alertMessage;
import static com.quabefen.DashboardTest.rows;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.brinetia.Database.DBAdapter;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryTest {

	static SubCategory open(String category) {
		SubCategory screen = Robolectric.buildActivity(SubCategory.class,
				new Intent().putExtra("KEY_Category", category)).setup().get();
		// Idling after setup runs work the activity posted to the main looper while starting, so
		// the grid is filled before the first read.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	/**
	 * Each call builds a new cell, so a change made through one cell, such as toggling its star,
	 * must be read back from that same view.
	 */
	static View cell(SubCategory screen, int position) {
		GridView grid = (GridView) screen.findViewById(R.id.GVRingtones);
		return grid.getAdapter().getView(position, null, grid);
	}

	static String[] titles(SubCategory screen) {
		GridView grid = (GridView) screen.findViewById(R.id.GVRingtones);
		// A missing adapter counts as an empty grid.
		String[] titles = new String[grid.getAdapter() == null ? 0 : grid.getAdapter().getCount()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ((TextView) cell(screen, i).findViewById(R.id.tvRingtoneName)).getText().toString();
		}
		return titles;
	}

	static int icon(View cell, int id) {
		return shadowOf(cell.findViewById(id).getBackground()).getCreatedFromResId();
	}

	static File story(String fileName) {
		// story("") names the Stories folder itself, which is used with mkdirs.
		return new File(Environment.getExternalStorageDirectory(), "Stories/" + fileName);
	}

	static void tap(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void languagePickFillsGridWithThatCategorysStories() {
		// Moral has Lion and Crow in HINDI and Fox in ENGLISH. The initial language gives
		// ["Lion","Crow"] in insert order, and spinner position 1 is expected to give ["Fox"].
		rows("Moral", "HINDI", "Lion", "0", "Moral", "ENGLISH", "Fox", "0", "Moral", "HINDI", "Crow", "0",
				"Funny", "ENGLISH", "Joke", "0");
		SubCategory moral = open("Moral");
		assertEquals("Moral", ((TextView) moral.findViewById(R.id.SubCategoryName)).getText().toString());
		assertArrayEquals(new String[] { "Lion", "Crow" }, titles(moral));
		((Spinner) moral.findViewById(R.id.spCategory)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new String[] { "Fox" }, titles(moral));

		// Funny has only an ENGLISH row, so under the initial language its grid is empty and the
		// no-record alert shows.
		SubCategory funny = open("Funny");
		assertEquals(0, titles(funny).length);
		assertEquals("No record found!!!", alertMessage());
	}

	@Test
	public void starFlipsFavoriteInTableAndIcon() {
		// The returned adapter reads the favourite flag straight from the table.
		DBAdapter db = rows("Moral", "HINDI", "Lion", "0");
		View cell = cell(open("Moral"), 0);
		assertEquals(R.drawable.unfav, icon(cell, R.id.ivFav));
		cell.findViewById(R.id.ivFav).performClick();
		// getFavoriteList("Moral","1") finding the row shows the flag went from "0" to "1"; the
		// second click must set it back to "0".
		assertEquals(1, db.getFavoriteList("Moral", "1").getCount());
		assertEquals(R.drawable.fav, icon(cell, R.id.ivFav));
		assertEquals("This story marked as favorite story!", ShadowToast.getTextOfLatestToast());
		cell.findViewById(R.id.ivFav).performClick();
		assertEquals(1, db.getFavoriteList("Moral", "0").getCount());
		assertEquals(R.drawable.unfav, icon(cell, R.id.ivFav));
		assertEquals("This story marked as unfavorite story!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void downloadWritesPdfUnderStoriesThenOffersOpen() throws Exception {
		// Any bytes will do; the test only compares the saved file with what the server sent.
		byte[] pdf = "%PDF-1.4\n%%EOF\n".getBytes();
		Files.write(new File(Host.served(), "story0.pdf").toPath(), pdf);
		rows("Moral", "HINDI", "The Lion", "0");
		View cell = cell(open("Moral"), 0);
		assertEquals(R.drawable.download, icon(cell, R.id.ivOpenDownload));
		cell.performClick();
		assertTrue(alertMessage().startsWith("Do you want to download this pdf file?"));
		tap(AlertDialog.BUTTON_POSITIVE);
		Host.settle();
		// The title "The Lion" is expected to be saved as The_Lion.pdf, with its space turned into
		// an underscore.
		assertArrayEquals(pdf, Files.readAllBytes(story("The_Lion.pdf").toPath()));
		// The follow-up alert is expected to begin with the row's size, the "1 KB" that rows sets.
		assertTrue(alertMessage().startsWith("Size = 1 KB"));
	}

	@Test
	public void failedDownloadSaysSoInsteadOfOfferingOpen() throws Exception {
		// With the file removed, the server answers 404, so the download must fail.
		new File(Host.served(), "story0.pdf").delete();
		rows("Moral", "HINDI", "The Lion", "0");
		cell(open("Moral"), 0).performClick();
		tap(AlertDialog.BUTTON_POSITIVE);
		Host.settle();
		assertFalse(story("The_Lion.pdf").exists());
		assertEquals("Download Incomplete", ShadowToast.getTextOfLatestToast());
		// The open offer, which begins "Size =", must not follow a failed download.
		assertFalse(alertMessage().startsWith("Size ="));
	}

	@Test
	public void downloadWithoutNetworkAsksToCheckConnection() {
		rows("Moral", "HINDI", "The Lion", "0");
		SubCategory screen = open("Moral");
		// The network is cleared only after the screen has opened, so just the download step sees
		// no connection.
		Host.offline();
		cell(screen, 0).performClick();
		tap(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Please Check Intenet Connection", alertMessage());
		assertFalse(story("The_Lion.pdf").exists());
	}

	@Test
	public void openStartsViewerWithFilePath() throws Exception {
		rows("Moral", "HINDI", "The Lion", "0");
		// A one-byte file under Stories is enough for the cell to show the open icon instead of
		// the download icon.
		story("").mkdirs();
		Files.write(story("The_Lion.pdf").toPath(), new byte[] { 1 });
		SubCategory screen = open("Moral");
		View cell = cell(screen, 0);
		assertEquals(R.drawable.open, icon(cell, R.id.ivOpenDownload));
		cell.performClick();
		tap(AlertDialog.BUTTON_POSITIVE);
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(MuPDFActivity.class.getName(), view.getComponent().getClassName());
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(story("The_Lion.pdf").getAbsolutePath(), view.getData().getPath());
		// A null second read means the tap started the viewer and nothing else.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
