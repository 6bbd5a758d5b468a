/*
 * Robolectric tests that launch Dashboard over rows put into the stories table beforehand and, for
 * refreshes, over a catalogue body written into the served folder. They press menu items through
 * the activity's shadow, then read back the grid's categories, the latest alert, started intents
 * and the table's row count. Refreshes run in the background, so those tests call Host.settle
 * before reading results. Host.offline sets the active network to null, the case in which
 * Utility.isNetworkAvailable returns false.
 */
package com.quabefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.GridView;

import com.Adapter.StoriesListGridAdapter;
import com.brinetia.Database.DBAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	/**
	 * Same text as Utility.alertDialogNetwork shows, so comparing against it ties each offline
	 * menu action to that one alert.
	 */
	static final String NETWORK_ALERT = "No network connection available. Please check your Internet connection.";

	/**
	 * A one-element JSON array with the ten fields rows also fills, in the same order. Its only
	 * category is Jungle, so after a refresh that used it the grid must show exactly ["Jungle"]
	 * and the table must hold one row.
	 */
	static final String JUNGLE = "[{\"TITLE\":\"Lion\",\"LINK\":\"https://content.example/lion.pdf\",\"PAGES\":\"2\","
			+ "\"SIZE\":\"1 KB\",\"UPDATED_DATE\":\"2026-12-01\",\"DOWNLOAD_FLAG\":\"0\",\"FAVORITE\":\"0\","
			+ "\"LANGUAGE\":\"HINDI\",\"STORY_CATEGORY\":\"Jungle\",\"PASSWORD\":\"none\"}]";

	/** Inserts stories given as category, language, title, favourite; story i links to story{i}.pdf. */
	static DBAdapter rows(String... story) {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		// Arguments are taken four at a time, and i / 4 is the story index:
		// rows("Moral","HINDI","Lion","0","Funny","HINDI","Crow","1") inserts Lion linked to
		// story0.pdf and Crow linked to story1.pdf with favourite "1". A count that is not a
		// multiple of four throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < story.length; i += 4) {
			// Pages, size, date, download flag and password are fixed for every row;
			// SubCategoryTest relies on the "1 KB" size appearing in its download alert.
			db.insertStories(story[i + 2], "https://content.example/story" + i / 4 + ".pdf", "3", "1 KB", "2026-12-01",
					"0", story[i + 3], story[i + 1], story[i], "none");
		}
		// The adapter is left open and returned so a test can query the same table after a screen
		// has changed it.
		return db;
	}

	static String alertMessage() {
		// This is the latest alert built since the last reset, whether or not it is still showing;
		// it is null when none was made.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	static String[] categories(Dashboard dashboard) {
		StoriesListGridAdapter adapter = (StoriesListGridAdapter) ((GridView) dashboard.findViewById(R.id.GVRingtones)).getAdapter();
		// An adapter that was never set gives an empty array, so an empty table can be asserted as
		// length 0 instead of failing on null.
		return adapter == null ? new String[0] : adapter.categories;
	}

	static void serveCatalogue(String body) throws Exception {
		// Files.writeString replaces any earlier body, and served() starts the server the first
		// time it is called, so a test needs nothing more to serve a catalogue.
		Files.writeString(new File(Host.served(), "ws/data.txt").toPath(), body);
	}

	@Test
	public void startWithEmptyTableAsksForRefresh() {
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		assertEquals(0, categories(dashboard).length);
		assertEquals("No record found!!! Please refresh from server.", alertMessage());
	}

	@Test
	public void startListsEachCategoryOnce() {
		// Two Moral rows and one Funny row: each category is expected once, in first-insert order.
		rows("Moral", "HINDI", "Lion", "0", "Moral", "ENGLISH", "Fox", "0", "Funny", "HINDI", "Crow", "0");
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		assertArrayEquals(new String[] { "Moral", "Funny" }, categories(dashboard));
		assertNull(alertMessage());
	}

	@Test
	public void refreshReplacesTableWithServedCatalogue() throws Exception {
		serveCatalogue(JUNGLE);
		rows("Moral", "HINDI", "Fox", "0");
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		shadowOf(dashboard).clickMenuItem(R.id.action_refresh);
		// Checked before settling, while the background fetch is still pending.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		Host.settle();
		assertArrayEquals(new String[] { "Jungle" }, categories(dashboard));
		// A count of one means the old Fox row was removed, not merely hidden behind the new
		// category.
		assertEquals(1, dashboard.dbAdapter.getStoriesList().getCount());
	}

	@Test
	public void refreshWhileRotatingFillsTheShownGrid() throws Exception {
		serveCatalogue(JUNGLE);
		rows("Moral", "HINDI", "Fox", "0");
		ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
		List<Runnable> fetch = new ArrayList<>();
		// Background task runnables are collected instead of run, so the fetch stays pending while
		// the activity is recreated. Running them afterwards delivers the result to whatever
		// instance exists by then.
		ShadowPausedAsyncTask.overrideExecutor(fetch::add);
		shadowOf(controller.get()).clickMenuItem(R.id.action_refresh);
		// Changing qualifiers gives configurationChange a different configuration, so it recreates
		// the activity. controller.get() then returns the new instance, and its grid is the one
		// checked.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		fetch.forEach(Runnable::run);
		Host.settle();
		assertArrayEquals(new String[] { "Jungle" }, categories(controller.get()));
	}

	@Test
	public void refreshKeepsTableWhenBodyIsNoJsonArrayOrMissing() throws Exception {
		rows("Moral", "HINDI", "Fox", "0");
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		// A JSON object instead of an array must leave the table as it was.
		serveCatalogue("{\"TITLE\":\"Lion\"}");
		shadowOf(dashboard).clickMenuItem(R.id.action_refresh);
		Host.settle();
		assertArrayEquals(new String[] { "Moral" }, categories(dashboard));
		// With the file gone, the server answers 404, which is the second failure case.
		new File(Host.served(), "ws/data.txt").delete();
		shadowOf(dashboard).clickMenuItem(R.id.action_refresh);
		Host.settle();
		assertArrayEquals(new String[] { "Moral" }, categories(dashboard));
		assertEquals(1, dashboard.dbAdapter.getStoriesList().getCount());
	}

	@Test
	public void withoutNetworkRefreshShareAndRateShowTheNetworkAlert() {
		rows("Moral", "HINDI", "Fox", "0");
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		Host.offline();
		// Each item is checked in turn; reset clears the latest alert so one item's alert cannot
		// pass for the next item's.
		for (int item : new int[] { R.id.action_refresh, R.id.action_share, R.id.action_rating }) {
			shadowOf(dashboard).clickMenuItem(item);
			assertEquals(NETWORK_ALERT, alertMessage());
			ShadowAlertDialog.reset();
		}
		// While offline, share and rate must not start any activity.
		assertNull(shadowOf(dashboard).getNextStartedActivity());
	}

	@Test
	public void favouritesToggleShowsOnlyFavouriteCategoriesAndBack() {
		// Only Crow is a favourite ("1"), so the filtered grid is expected to hold just Funny.
		rows("Moral", "HINDI", "Lion", "0", "Funny", "HINDI", "Crow", "1");
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		Menu menu = shadowOf(dashboard).getOptionsMenu();
		menu.performIdentifierAction(R.id.action_fav, 0);
		assertArrayEquals(new String[] { "Funny" }, categories(dashboard));
		// While filtered, the menu title swaps to the action_normal string; the second press
		// brings back action_fav.
		assertEquals(dashboard.getString(R.string.action_normal), menu.findItem(R.id.action_fav).getTitle());
		menu.performIdentifierAction(R.id.action_fav, 0);
		assertArrayEquals(new String[] { "Moral", "Funny" }, categories(dashboard));
		assertEquals(dashboard.getString(R.string.action_fav), menu.findItem(R.id.action_fav).getTitle());
	}

	@Test
	public void favouritesWithNoneAlertsAndKeepsTitle() {
		// No row is a favourite, so pressing the item must alert and change neither the grid nor
		// the title.
		rows("Moral", "HINDI", "Lion", "0");
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		Menu menu = shadowOf(dashboard).getOptionsMenu();
		menu.performIdentifierAction(R.id.action_fav, 0);
		assertEquals("No Favorite list found!!!", alertMessage());
		assertArrayEquals(new String[] { "Moral" }, categories(dashboard));
		assertEquals(dashboard.getString(R.string.action_fav), menu.findItem(R.id.action_fav).getTitle());
	}

	@Test
	public void shareOffersChooserOfRecommendation() {
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		shadowOf(dashboard).clickMenuItem(R.id.action_share);
		Intent chooser = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// contains only checks that the store link appears somewhere in the share text.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.contains("https://play.google.com/store/apps/details?id=com.quabefen"));
	}

	@Test
	public void rateViewsStorePage() {
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		shadowOf(dashboard).clickMenuItem(R.id.action_rating);
		Intent view = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.quabefen", view.getDataString());
	}

	@Test
	public void categoryTapOpensSubCategoryOrSaysComingSoon() {
		// The Soon row has an empty title. Tapping its cell is expected to give the coming-soon
		// alert instead of opening SubCategory.
		rows("Moral", "HINDI", "Lion", "0", "Soon", "HINDI", "", "0");
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		GridView grid = (GridView) dashboard.findViewById(R.id.GVRingtones);
		// getView builds a fresh cell with its click handling, so clicking it acts as a tap on
		// that grid position without any layout pass.
		grid.getAdapter().getView(0, null, grid).performClick();
		Intent open = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(SubCategory.class.getName(), open.getComponent().getClassName());
		assertEquals("Moral", open.getStringExtra("KEY_Category"));
		grid.getAdapter().getView(1, null, grid).performClick();
		assertEquals("Comming Soon!!! Please wait...", alertMessage());
		assertNull(shadowOf(dashboard).getNextStartedActivity());
	}

	@Test
	public void adSeesPauseResumeAndBackThenActivityFinishes() {
		ActivityController<Dashboard> controller = Robolectric.buildActivity(Dashboard.class).setup();
		// setup already ran the start-up lifecycle; clearing the log keeps only the calls made
		// from here on.
		ShadowLog.clear();
		controller.pause().resume();
		controller.get().onBackPressed();
		// StartAppAd logs each call it receives under this tag, so the list shows the order in
		// which Dashboard forwarded them.
		assertEquals("[onPause, onResume, onBackPressed]", ShadowLog.getLogsForTag("StartAppAd").stream()
				.map(log -> log.msg).toList().toString());
		assertTrue(controller.get().isFinishing());
	}
}
