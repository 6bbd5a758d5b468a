/*
 * Fetches the story catalogue as JSON over HTTP and replaces the contents of the Stories table
 * with it. getData returns the raw response body. storiesParceJson parses that body and writes
 * rows through the DBAdapter opened in the constructor, so the two are chained as
 * storiesParceJson(getData(url)). Both calls block, and on failure they print the error instead of
 * throwing.
 */
package com.brinetia.service;

import android.content.Context;
import android.database.SQLException;

import com.brinetia.Database.DBAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class Parser {

	Context context;
	DBAdapter objdb;

	/**
	 * Opening here also points DBAdapter's shared static connection at this adapter's connection.
	 */
	public Parser(Context context) {
		this.context = context;
		try {
			objdb = new DBAdapter(context);
			objdb.open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public String getData(String liveUrl) {
		String json = "";
		try {
			URL url = new URL(liveUrl);
			StringBuilder responseBuilder = new StringBuilder();
			HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
			BufferedReader rd = new BufferedReader(new InputStreamReader(
					httpConn.getInputStream()));

			String line;
			while ((line = rd.readLine()) != null) {
				// readLine strips line endings, so a newline is added back after every line, and a
				// non-empty body always ends with one.
				responseBuilder.append(line + '\n');
			}
			json = responseBuilder.toString();
			rd.close();
			httpConn.disconnect();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// An empty string comes back on any failure, for example no network or an HTTP error
		// status.
		return json;
	}

	public String storiesParceJson(String json) {
		try {

			// Parsing happens before the delete. Input that is not a JSON array, including the
			// empty string from a failed fetch, therefore leaves the existing table untouched.
			JSONArray jsonArray = new JSONArray(json);
			objdb.DeleteTable("Stories");
			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject jsonObjectChild = jsonArray.getJSONObject(i);

				// getString throws on a missing key, which ends the loop: rows inserted before
				// that element stay, and the remaining ones are skipped.
				String TITLE = jsonObjectChild.getString("TITLE");
				String LINK = jsonObjectChild.getString("LINK");
				String PAGES = jsonObjectChild.getString("PAGES");
				String SIZE = jsonObjectChild.getString("SIZE");
				String UPDATED_DATE = jsonObjectChild.getString("UPDATED_DATE");
				String DOWNLOAD_FLAG = jsonObjectChild
						.getString("DOWNLOAD_FLAG");
				String FAVORITE = jsonObjectChild.getString("FAVORITE");
				String LANGUAGE = jsonObjectChild.getString("LANGUAGE");
				String STORY_CATEGORY = jsonObjectChild
						.getString("STORY_CATEGORY");
				String PASSWORD = jsonObjectChild.getString("PASSWORD");

				objdb.insertStories(TITLE, LINK, PAGES, SIZE, UPDATED_DATE,
						DOWNLOAD_FLAG, FAVORITE, LANGUAGE, STORY_CATEGORY,
						PASSWORD);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Returns its input unchanged, whether or not parsing succeeded.
		return json;
	}

}
