// Stand-in for the AdToApp banner (not rebuilt): an empty view that logs each call; it raises no events.
package com.appintop.adtoappb4awrapper;

import android.view.View;

import anywheresoftware.b4a.BA;

public class AdToAppBannerProvider {
	private View banner;

	public void Initialize(BA ba, String eventName) {
		banner = new View(ba.context);
		BA.LogInfo("AdToApp banner stand-in: Initialize " + eventName);
	}

	public void SetRefreshInterval(int seconds) {
		BA.LogInfo("AdToApp banner stand-in: SetRefreshInterval " + seconds);
	}

	public View getObject() {
		return banner;
	}

	public void onPause(BA ba) {
		BA.LogInfo("AdToApp banner stand-in: onPause");
	}

	public void onResume(BA ba) {
		BA.LogInfo("AdToApp banner stand-in: onResume");
	}
}
