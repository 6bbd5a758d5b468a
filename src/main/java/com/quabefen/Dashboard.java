/*
 * Shows the story categories from the local database in a grid. The user can switch between all
 * categories and only those holding favourites, pull a fresh catalogue from the server in the
 * background, and open share and rating intents. onCreate must open the database and build the
 * Utility helper before the first setAdapter call, and later menu actions rely on both. An ad SDK
 * shows a splash and a slider at startup and is told about pause, resume and back presses. Errors
 * are printed and swallowed throughout rather than shown.
 */
package com.quabefen;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import com.Adapter.StoriesListGridAdapter;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;
import com.brinetia.Database.DBAdapter;
import com.brinetia.service.Parser;
import com.brinetia.utility.Utility;

public class Dashboard extends Activity {

	GridView gridView;
	Utility util;
	DBAdapter dbAdapter;

	/**
	 * Built in a field initializer with this activity as its context, before onCreate runs.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The ad SDK is initialised here, before the splash and slider calls below use it.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		try {
			StartAppAd.showSplash(
					this,
					savedInstanceState,
					new SplashConfig().setTheme(SplashConfig.Theme.ASHEN_SKY)
							.setAppName(getString(R.string.app_name))
							.setLogo(R.drawable.splash_icon)
							.setOrientation(SplashConfig.Orientation.PORTRAIT));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		setContentView(R.layout.stories_category_gridview);

		ActionBar bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#15466f")));

		gridView = (GridView) findViewById(R.id.GVRingtones);

		try {
			StartAppAd.showSlider(this);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// The database must be open and util built before setAdapter runs below, since setAdapter
		// queries through dbAdapter and alerts through util.
		try {
			dbAdapter = new DBAdapter(this);
			dbAdapter.open();
			util = new Utility(this);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		try {
			setAdapter("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * An empty favFlag shows every category, and "1" shows only categories with favourite rows. A
	 * count check decides between filling the grid from getNovelList and clearing it with an
	 * alert. For example, with an empty table getStoriesList has count 0, so the grid is emptied
	 * and the refresh prompt appears.
	 */
	public void setAdapter(String favFlag) {
		try {
			gridView.setAdapter(null);
			if (favFlag.equals("")) {
				Cursor stories = dbAdapter.getStoriesList();
				int count = stories.getCount();
				stories.close();
				if (count > 0) {
					gridView.setAdapter(new StoriesListGridAdapter(this,
							dbAdapter.getNovelList(favFlag)));
				} else {
					gridView.setAdapter(null);
					util.AlertDialogOK("No record found!!! Please refresh from server.");
				}
			} else {
				Cursor favorites = dbAdapter.getFavoriteList("", favFlag);
				int count = favorites.getCount();
				favorites.close();
				if (count > 0) {
					gridView.setAdapter(new StoriesListGridAdapter(this,
							dbAdapter.getNovelList(favFlag)));
				} else {
					gridView.setAdapter(null);
					util.AlertDialogOK("No record found!!! Please refresh from server.");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_refresh:
			try {
				if (util.isNetworkAvailable()) {
					getDataInBackground();
				} else {
					util.alertDialogNetwork();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.action_fav:

			// The favourites item works as a toggle whose title records the current mode. If it
			// shows action_normal, favourites are on screen and a tap returns to all categories.
			// If it shows action_fav, a tap switches to favourites only when at least one row has
			// FAVORITE "1"; otherwise the mode and the title stay as they are.
			if (item.getTitle().equals(getString(R.string.action_normal))) {
				setAdapter("");
				item.setTitle(getString(R.string.action_fav));
			} else if (item.getTitle().equals(getString(R.string.action_fav))) {
				Cursor favorites = dbAdapter.getFavoriteList("", "1");
				int count = favorites.getCount();
				favorites.close();
				if (count > 0) {
					setAdapter("1");
					item.setTitle(getString(R.string.action_normal));
				} else {
					util.AlertDialogOK("No Favorite list found!!!");
				}
			}
			break;

		case R.id.action_share:
			try {
				btnShare();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.action_rating:
			try {
				btnRate();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void getDataInBackground() {
		try {
			// onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a
			// worker thread between them, so the progress dialog covers the whole download and
			// parse.
			AsyncTask<Void, Void, Void> dataTask = new AsyncTask<Void, Void, Void>() {
				private ProgressDialog progress;

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
					if (progress != null) {
						progress.dismiss();
					}

					progress = null;

					try {
						// Rebuilds the grid with the unfiltered category list after the table has
						// been replaced.
						setAdapter("");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					progress = ProgressDialog.show(Dashboard.this,
							"Updating Result", "Please wait...");
				}

				@Override
				protected void onProgressUpdate(Void... values) {
					super.onProgressUpdate(values);
				}

				@Override
				protected Void doInBackground(Void... arg0) {
					// Fetch and parse run together here. A failed fetch yields an empty string,
					// which leaves the stored stories unchanged.
					Parser parser = new Parser(Dashboard.this);
					// parceJson
					parser.storiesParceJson(parser
							.getData("https://content.example/ws/data.txt"));
					return null;
				}
			};

			dataTask.execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends a plain-text recommendation through the system chooser, so the user picks the
	 * receiving app. Without a network it shows the utility's network alert instead.
	 */
	public void btnShare() {
		try {
			if (util.isNetworkAvailable() == true) {
				Intent i = new Intent(android.content.Intent.ACTION_SEND);

				i.setType("text/plain");
				i.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Story Collections App");

				String sAux = "\nLet me recommend you this application\n\n";
				sAux = sAux + "https://play.google.com/store/apps/details?id=com.quabefen \n\n";

				i.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
				startActivity(Intent.createChooser(i, "Choose one to share app"));

			} else {
				util.alertDialogNetwork();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the store page through an ACTION_VIEW intent. An exception, such as no app able to
	 * handle the link, is printed and ignored.
	 */
	public void btnRate() {
		if (util.isNetworkAvailable() == true) {
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=com.quabefen")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			util.alertDialogNetwork();
		}
	}

	/**
	 * Each lifecycle callback is passed to the ad object after the framework call, and any ad
	 * exception is ignored so it cannot interrupt the lifecycle.
	 */
	@Override
	public void onPause() {
		super.onPause();
		try {
			startAppAd.onPause();
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			startAppAd.onResume();
		} catch (Exception e) {
		}
	}

	/**
	 * The ad object sees the back press first, and then the default handling finishes the
	 * activity.
	 */
	@Override
	public void onBackPressed() {
		try {
			startAppAd.onBackPressed();
		} catch (Exception e) {
		}

		super.onBackPressed();
	}

	
}
