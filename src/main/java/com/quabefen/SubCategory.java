/*
 * Shows the entries of the category named by the launching Intent's "KEY_Category" extra as a
 * grid, filtered by the language chosen in the spinner. onCreate binds the views and opens the
 * database adapter. Each spinner selection calls setAdapter, which queries the database, copies
 * the rows into SetterGetter objects through getStoriesRecords and gives the list to the grid
 * adapter. Pause, resume and back events are passed on to the StartApp ad object.
 */
package com.quabefen;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.Adapter.SubStoriesListGridAdapter;
import com.NordeLio.SetterGetter;
import com.startapp.android.publish.StartAppAd;
import com.brinetia.Database.DBAdapter;
import com.brinetia.utility.Utility;

import java.util.ArrayList;

public class SubCategory extends Activity {
	
	GridView gridView;
	Spinner spCategory;
	DBAdapter dbAdapter;
	Utility util;
	private StartAppAd startAppAd = new StartAppAd(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subcategory_gridview);
		gridView	=(GridView)findViewById(R.id.GVRingtones);
		spCategory	=(Spinner) findViewById(R.id.spCategory);
		TextView SubCategoryName	=(TextView) findViewById(R.id.SubCategoryName);
		SubCategoryName.setText(getIntent().getStringExtra("KEY_Category"));
		
		try {
			dbAdapter	= new DBAdapter(SubCategory.this);
			dbAdapter.open();
			util	= new Utility(SubCategory.this);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		// A spinner also reports its initial selection after layout, so the grid is first filled
		// here rather than in onCreate.
		spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				setAdapter(spCategory.getSelectedItem().toString());
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}	
		});
	}
	
	public void setAdapter(String lang){
		
		// This first query only counts rows and is closed at once. A second identical query feeds
		// the list, because getStoriesRecords closes the cursor it reads.
		Cursor stories = dbAdapter.getSubCategory(getIntent().getStringExtra("KEY_Category"), lang);
		int count = stories.getCount();
		stories.close();
		if(count>0){
		gridView.setAdapter(new SubStoriesListGridAdapter(SubCategory.this, getStoriesRecords(dbAdapter.getSubCategory(getIntent().getStringExtra("KEY_Category"), lang)),dbAdapter));
		
		}else{
			// Clearing the adapter removes any grid left from a previously chosen language.
			gridView.setAdapter(null);
			util.AlertDialogOK("No record found!!!");
		}
	}
	
	/**
	 * Copies columns 1 to 10 of each row into one SetterGetter, skipping column 0, so a three-row
	 * cursor yields three entries. The cursor is closed before returning.
	 */
	private ArrayList<SetterGetter> getStoriesRecords(Cursor cur) {

		ArrayList<SetterGetter> pojo = new ArrayList<SetterGetter>();

		SetterGetter setterGetter;

		cur.moveToFirst();

		for (int i = 0; i < cur.getCount(); i++) {

			cur.moveToPosition(i);
			setterGetter = new SetterGetter();

			setterGetter.setTITLE(cur.getString(1));
			setterGetter.setLINK(cur.getString(2));
			setterGetter.setPAGES(cur.getString(3));
			setterGetter.setSIZE(cur.getString(4));
			setterGetter.setUPDATED_DATE(cur.getString(5));
			setterGetter.setDOWNLOAD_FLAG(cur.getString(6));
			setterGetter.setFAVORITE(cur.getString(7));
			setterGetter.setLANGUAGE(cur.getString(8));
			setterGetter.setSTORY_CATEGORY(cur.getString(9));
			setterGetter.setPASSWORD(cur.getString(10));
			pojo.add(setterGetter);

		}
		cur.close();
		return pojo;

	}
	@Override
	public void onPause() {
		super.onPause();
		// Exceptions from the ad library are swallowed here so they cannot break the activity
		// lifecycle.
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

	@Override
	public void onBackPressed() {
		try {
			startAppAd.onBackPressed();
		} catch (Exception e) {
		}
		// The ad object sees the back press first; then the activity finishes as usual.
		super.onBackPressed();

	}
}
