/*
 * Stand-in for the MuPDF viewer activity: it renders nothing and shows the path of the file that
 * its intent asks it to open.
 */
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MuPDFActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView path = new TextView(this);
		path.setText(getIntent().getData().getPath());
		setContentView(path);
	}
}
