package com.quabefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import java.io.File;
import java.nio.file.Files;
import android.os.Looper;
import android.widget.GridView;

import com.Adapter.StoriesListGridAdapter;
import com.brinetia.Database.DBAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	static DBAdapter rows(String... categoryLanguageTitleFavorite) {
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication()).open();
		for (int i = 0; i < categoryLanguageTitleFavorite.length; i += 4) {
			db.insertStories(categoryLanguageTitleFavorite[i + 2], "https://content.example/" + i + ".pdf", "3", "1 KB",
					"2026-12-01", "0", categoryLanguageTitleFavorite[i + 3], categoryLanguageTitleFavorite[i + 1],
					categoryLanguageTitleFavorite[i], "none");
		}
		return db;
	}

	static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	static String[] categories(Dashboard dashboard) {
		StoriesListGridAdapter adapter = (StoriesListGridAdapter) ((GridView) dashboard.findViewById(R.id.GVRingtones)).getAdapter();
		return adapter == null ? new String[0] : adapter.strings;
	}

	@Test
	public void refreshReplacesTableWithServedCatalogue() throws Exception {
		Files.writeString(new File(Host.served(), "ws/data.txt").toPath(), "[{\"TITLE\":\"Lion\",\"LINK\":\"https://content.example/lion.pdf\","
				+ "\"PAGES\":\"2\",\"SIZE\":\"1 KB\",\"UPDATED_DATE\":\"2026-12-01\",\"DOWNLOAD_FLAG\":\"0\",\"FAVORITE\":\"0\","
				+ "\"LANGUAGE\":\"HINDI\",\"STORY_CATEGORY\":\"Jungle\",\"PASSWORD\":\"none\"}]");
		rows("Moral", "HINDI", "Fox", "0");
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		shadowOf(dashboard).clickMenuItem(R.id.action_refresh);
		Host.settle();
		assertArrayEquals(new String[] { "Jungle" }, categories(dashboard));
		assertEquals(1, dashboard.dbAdapter.getStoriesList().getCount());
	}

	@Test
	public void startWithEmptyTableAsksForRefresh() {
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		assertEquals(0, categories(dashboard).length);
		assertEquals("No record found!!! Please refresh from server.", alertMessage());
	}

	@Test
	public void startListsEachCategoryOnce() {
		rows("Moral", "HINDI", "Lion", "0", "Moral", "ENGLISH", "Fox", "0", "Funny", "HINDI", "Crow", "0");
		Dashboard dashboard = Robolectric.setupActivity(Dashboard.class);
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(new String[] { "Moral", "Funny" }, categories(dashboard));
		assertEquals(null, alertMessage());
	}
}
