// Stand-in for the device's camera (not rebuilt): asks the camera app for a picture at the given file and raises
// <event>_picturetaken(success). Writing the JPEG and answering is the camera app's part.
package net.garstangs.ezcamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import anywheresoftware.b4a.BA;

public class EZcamera {
	private BA ba;
	private String eventName;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	public void TakePicture(String dir, String fileName) {
		Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new java.io.File(dir, fileName)));
		ba.startActivityForResult((resultCode, data) -> ba.raiseEvent(this, eventName + "_picturetaken", resultCode == Activity.RESULT_OK), capture);
	}
}
