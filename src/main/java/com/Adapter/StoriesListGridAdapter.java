/*
 * Fills a grid with one cell per category string and, on tap, queries the database for that
 * category's subcategory row to choose between a "coming soon" alert and opening the SubCategory
 * screen. The constructor opens a DBAdapter and builds a Utility bound to the Dashboard, and every
 * cell's click listener reuses both of them.
 */
package com.Adapter;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinetia.Database.DBAdapter;
import com.brinetia.utility.Utility;
import com.quabefen.Dashboard;
import com.quabefen.R;
import com.quabefen.SubCategory;

public class StoriesListGridAdapter extends BaseAdapter {
	public String[] categories;
	private Dashboard activity;
	DBAdapter dbAdapter;
	Utility util;

	public StoriesListGridAdapter(Dashboard context, String[] categories) {
		Log.e("Novels List ", categories.toString());
		this.categories = categories;
		this.activity = context;
		try {
			dbAdapter = new DBAdapter(activity);
			dbAdapter.open();
			util=new Utility(activity);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getCount() {
		// The cell count is the array length, so an empty array gives an empty grid.
		return categories.length;
	}

	@Override
	public Object getItem(int position) {
		// There is no backing object: the item is just its position, and cells read the category
		// from the array directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.child_gridview, null);
		}
		ImageView ivFav = (ImageView) convertView.findViewById(R.id.ivFav);
		// The shared child_gridview layout carries favorite and download icons, which a category
		// cell hides.
		ivFav.setVisibility(View.GONE);
		ImageView ivOpenDownload = (ImageView) convertView.findViewById(R.id.ivOpenDownload);
		ivOpenDownload.setVisibility(View.GONE);
		TextView name = (TextView) convertView.findViewById(R.id.tvRingtoneName);
		name.setText(categories[position]);
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The category name and the literal "HINDI" select the row, and its second
					// column decides the outcome.
					Cursor c = dbAdapter.getSubCategory(categories[position],"HINDI");
					// An empty second column shows the alert instead of navigating. The cursor is
					// closed after either branch, and any exception is printed so the tap does
					// nothing.
					if (c.getString(1).equals("")) {
						util.AlertDialogOK( "Comming Soon!!! Please wait...");
					}else {
						Intent intent = new Intent();
						intent.setClass(activity, SubCategory.class);
						intent.putExtra("KEY_Category",categories[position]);
						activity.startActivity(intent);
					}
					c.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return convertView;
	}
}
