/*
 * A fake content provider registered under authority "media". call ignores the method name and
 * returns the argument path as a file Uri under EXTRA_STREAM. query ignores the Uri, projection
 * and selection and returns one row whose _data column holds picturePath. insert, delete and
 * update change nothing.
 */
package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

import org.robolectric.Robolectric;

/** Plays the device's media store ("media"): scans a file to its own file Uri, and answers _data with picturePath. */
public class MediaStoreProvider extends ContentProvider {
	/**
	 * Static and shared by every user of the provider; while it is unset, query answers with a
	 * null _data.
	 */
	static String picturePath;

	static void register() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle result = new Bundle();
		// new File(arg) throws NullPointerException when arg is null, and a relative path gives a
		// relative file Uri.
		result.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return result;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Always exactly one row, whatever the selection.
		MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
		cursor.addRow(new Object[] {picturePath});
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
