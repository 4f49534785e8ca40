// Replacement for B4A's Phone library: only its ContentChooser is used.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class Phone {
	/** Lets the user pick a content item; raises <event>_result(success, dir, fileName) with the Uri as fileName. */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) {
			this.eventName = eventName;
		}

		public void Show(final BA ba, String mimeType, String title) {
			Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType);
			ba.startActivityForResult((resultCode, data) -> {
				boolean success = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
				ba.raiseEvent(this, eventName + "_result", success, success ? "ContentDir" : "", success ? data.getData().toString() : "");
			}, Intent.createChooser(pick, title));
		}
	}
}
