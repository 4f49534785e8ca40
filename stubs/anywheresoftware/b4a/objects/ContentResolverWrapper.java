// Replacement for B4A's ContentResolverWrapper: queries of a content provider.
package anywheresoftware.b4a.objects;

import android.content.ContentResolver;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
	private ContentResolver resolver;

	/**
	 * The event name is ignored in this stub, whereas B4A's ContentResolver raises events under it
	 * for its asynchronous calls.
	 */
	public void Initialize(String eventName) {
		resolver = BA.applicationContext.getContentResolver();
	}

	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQL.CursorWrapper cursor = new SQL.CursorWrapper();
		cursor.setObject(resolver.query(uri.getObject(), projection, selection, selectionArgs, sortOrder));
		return cursor;
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}
}
