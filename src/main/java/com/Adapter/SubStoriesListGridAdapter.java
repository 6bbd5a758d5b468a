/*
 * Shows story records in a grid where each cell toggles a favorite flag in the database and opens
 * or downloads the story's PDF under a Stories folder on external storage. A cell tap goes to
 * openOrDownloadFile, which checks for the file named from the title and shows either the open
 * dialog or the download dialog. Confirming a download with a connected network runs DownloadTask,
 * whose onPostExecute offers the open dialog when it finishes. The record list and DBAdapter come
 * from the caller, and favorite toggles update both.
 */
package com.Adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.NordeLio.SetterGetter;
import com.artifex.mupdfdemo.MuPDFActivity;
import com.brinetia.Database.DBAdapter;
import com.quabefen.R;
import com.quabefen.SubCategory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SubStoriesListGridAdapter extends BaseAdapter {
	public SubCategory activity;
	ArrayList<SetterGetter> storiesRecords;
	DBAdapter dbAdapter;
	AlertDialog alertForOpenFile,alertForDownloadFile;
	/**
	 * Set by DownloadTask when the target file disappears during the copy, and read there to pick
	 * the result message.
	 */
	public boolean isError = false;
	protected void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
	
	public SubStoriesListGridAdapter(SubCategory context,ArrayList<SetterGetter> storiesRecords, DBAdapter dbAdapter) {
		try {
			this.activity = context;
			this.storiesRecords = storiesRecords;
			this.dbAdapter = dbAdapter;
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	@Override
	public int getCount() {
		return storiesRecords.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The record is captured as final, so the cell's tap listener acts on this position's
		// record even after the view is recycled.
		final SetterGetter pojo = storiesRecords.get(position);
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.child_gridview, null);
		}
		final ImageView ivOpenDownload = (ImageView) convertView.findViewById(R.id.ivOpenDownload);
		TextView name = (TextView) convertView.findViewById(R.id.tvRingtoneName);
		name.setText(pojo.getTITLE());
		ImageView ivFav = (ImageView) convertView.findViewById(R.id.ivFav);
		// FAVORITE is a numeric string ("1" favorite, "0" not). A non-numeric value makes parseInt
		// throw here, outside any try.
		if (Integer.parseInt(pojo.getFAVORITE()) == 1) {
			ivFav.setBackgroundResource(R.drawable.fav);
		} else {
			ivFav.setBackgroundResource(R.drawable.unfav);
		}
		ivFav.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
				// Reads the record at click time, so a second tap sees the flag written by the
				// first.
				SetterGetter sg = storiesRecords.get(position);
				if (Integer.parseInt(sg.getFAVORITE()) == 0) {
					// Only a result above zero counts as a change; then the icon, toast and
					// in-memory flag follow. For example "0" leads to writing "1" and the fav
					// drawable.
					long i = dbAdapter.updateFavoritesStatus(sg.getTITLE(),"1");
					if (i > 0) {
						v.setBackgroundResource(R.drawable.fav);
						Toast.makeText(activity.getApplicationContext(),"This story marked as favorite story!", Toast.LENGTH_LONG).show();
						sg.setFAVORITE("1");
						storiesRecords.set(position, sg);
					}
				} else {
					long i = dbAdapter.updateFavoritesStatus(sg.getTITLE(),"0");
					if (i > 0) {
						v.setBackgroundResource(R.drawable.unfav);
						Toast.makeText(activity.getApplicationContext(),"This story marked as unfavorite story!",Toast.LENGTH_LONG ).show();
						sg.setFAVORITE("0");
						storiesRecords.set(position, sg);
					}
				}
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		try {
			// Spaces become underscores, so the title "Old Tales" maps to Stories/Old_Tales.pdf.
			// openOrDownloadFile and the download dialog use the same rule and must stay in step
			// with it.
			final String pdfFile = pojo.getTITLE().replaceAll(" ","_") + ".pdf";
			File file = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/Stories/" + pdfFile);
			// The icon reflects the file's existence when the cell is bound and changes only when
			// the cell is bound again.
			if (file.exists()) {
				ivOpenDownload.setBackgroundResource(R.drawable.open);
			} else {
				ivOpenDownload.setBackgroundResource(R.drawable.download);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					openOrDownloadFile(pojo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return convertView;
	}
	protected void openOrDownloadFile(final SetterGetter pojo) {
		try {
			String pdfFile = pojo.getTITLE().replaceAll(" ","_") + ".pdf";
			File file = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/Stories/" + pdfFile);
			if (file.exists()) {
				try {
					AlertForOpenPDF(pojo, pdfFile);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				AlertForDownloadFile(pojo);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The dialog shows size, pages and password before downloading. Yes checks connectivity first,
	 * and with no network it shows an info alert whose OK does nothing.
	 */
	public void AlertForDownloadFile(final SetterGetter pojo) {
		alertForDownloadFile = new AlertDialog.Builder(activity)
				.setMessage("Do you want to download this pdf file?"
						+ "\n Size = " + pojo.getSIZE() + "\n Pages = "
						+ pojo.getPAGES() + "\n Password = "
						+ pojo.getPASSWORD() + "\n It will take time...")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							if (isNetworkAvailable()) {
								new DownloadTask(pojo, pojo.getLINK()
										, pojo.getTITLE().replaceAll(" ","_")
										+ ".pdf").execute();
							} else {
								AlertDialog alertDialog = new AlertDialog.Builder(
										activity).create();
								alertDialog.setTitle("Info");
								alertDialog.setMessage("Please Check Intenet Connection");
								alertDialog.setButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,int which) {
											}
										});
								alertDialog.show();
							}
						}
						catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
				.show();
	}

	public void AlertForOpenPDF(final SetterGetter pojo,final String pdfFile) {
		alertForOpenFile = new AlertDialog.Builder(activity)
				.setMessage("Size = " + pojo.getSIZE() + "\n Pages = "+ pojo.getPAGES() + "\n Password = "+ pojo.getPASSWORD())
				.setPositiveButton("OPEN", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							// From API 14 the file path is parsed as a Uri and opened in
							// MuPDFActivity. Older versions send a file Uri with the
							// application/pdf type to any viewer that handles it.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
								Uri uri = Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Stories/"+ pdfFile);
								Intent intent = new Intent(activity, MuPDFActivity.class);
								intent.setAction(Intent.ACTION_VIEW);
								intent.setData(uri);
								activity.startActivity(intent);

							} else {
								try {
									Intent intent = new Intent();
									intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									intent.setAction(android.content.Intent.ACTION_VIEW);
									intent.setDataAndType(
											Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/Stories/"+ pdfFile)),"application/pdf");
									activity.startActivity(intent);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}

	/**
	 * URL and file name come from the constructor, so execute() passes no parameters. The
	 * non-cancelable progress dialog is built against the activity when the task is created.
	 */
	public class DownloadTask extends AsyncTask<String, Integer, String> {
		private final ProgressDialog dialog = new ProgressDialog(activity);
		String fileUrl, fileName;
		SetterGetter pojo;

		public DownloadTask(SetterGetter pojo, String fileUrl, String fileName) {
			this.fileUrl = fileUrl;
			this.fileName = fileName;
			this.pojo = pojo;
		}
		@Override
		protected void onPreExecute() {
			dialog.setTitle("Downloading...");
			dialog.setMessage("Downloading file please wait...");
			dialog.setCancelable(false);
			dialog.show();
		}
		@Override
		protected String doInBackground(String... rakesh) {
			OutputStream output;
			boolean show = false;
			String strFinalDestPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Stories/";
			try {
				// isValidUrl makes its own request first. A malformed link or a 404 returns
				// "Download Incomplete" before any folder or file is created.
				if (isValidUrl(fileUrl)) {
					URL url = new URL(fileUrl);
					HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
					urlConnection.setRequestMethod("GET");
					urlConnection.setDoOutput(true);
					urlConnection.connect();
					urlConnection.getContentLength();
					File storiesDir = new File(strFinalDestPath);
					if (!storiesDir.exists()) {
						storiesDir.mkdirs();
					}
					File file = new File(storiesDir, fileName);
					// download the file
					InputStream input = new BufferedInputStream(url.openStream(),2048);
					output = new FileOutputStream(file);
					byte data[] = new byte[1024];
					long total = 0;
					int count;
					// Copies up to 1024 bytes per read until the stream ends. It breaks early on
					// cancellation, or with isError set if the file has vanished.
					while ((count = input.read(data)) != -1) {
						if (isCancelled()) {
							break;
						}
						if (!file.exists()) {
							isError = true;
							break;
						}
						total += count;
						output.write(data, 0, count);
					}
					// show is set even after an early break, so the cancel and error checks below
					// take precedence over it.
					show = true;
					output.flush();
					output.close();
					input.close();
					urlConnection.disconnect();
				} else {
					return "Download Incomplete";
				}
			} catch (Exception e) {
				// Any exception deletes the partial file and leaves show false, which yields
				// "Download Incomplete" unless the task was cancelled or isError is set.
				File file = new File(strFinalDestPath + "/" + fileName);
				if (file.exists()) {
					file.delete();
				}
			}
			// Order of results: cancelled or isError gives "Download cancelled!", then a finished
			// copy gives "Download complete", and anything else gives "Download Incomplete".
			if (isCancelled()) {
				return "Download cancelled!";
			} else {
				if (isError) {
					return "Download cancelled!";
				} else if (show) {
					return "Download complete";
				} else {
					return "Download Incomplete";
				}
			}
		}
		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			try {
				// Only a complete download offers to open the file; any other result is shown.
				if (result.equals("Download complete")) {
					AlertForOpenPDF(pojo, fileName);
				} else {
					showToast(result);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The link counts as valid if it parses as both URL and URI and the server does not answer
	 * 404, so a 500, for example, still passes. Any exception, including a failed connection,
	 * makes it invalid. This is a network call, which is why it runs from doInBackground.
	 */
	private boolean isValidUrl(String link) {
		boolean valid;
		try {
			URL url = new URL(link);
			url.toURI();
			valid = true;
			HttpURLConnection huc = (HttpURLConnection) url.openConnection();
			if (huc.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
				valid = false;
			}
			huc.disconnect();
		} catch (Exception e) {
			valid = false;
		}
		return valid;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, and that case is treated as
		// offline.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// if no network is available networkInfo will be null, otherwise check
		// if we are connected
		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		}
		return false;
	}
}
