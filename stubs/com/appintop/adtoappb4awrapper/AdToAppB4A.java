// Stand-in for the AdToApp ad service (not rebuilt): it logs each call and shows no ads; it raises no events.
package com.appintop.adtoappb4awrapper;

import anywheresoftware.b4a.BA;

public class AdToAppB4A {
	public static final int AD_MASK_BANNER = 1;
	public static final int AD_MASK_INTERSTITIAL = 2;

	public void SetLogging(boolean logging) {
		BA.LogInfo("AdToApp stand-in: SetLogging " + logging);
	}

	public void InitializeSDK(BA ba, String appId, int adMask) {
		BA.LogInfo("AdToApp stand-in: InitializeSDK " + appId + " mask " + adMask);
	}

	public void SetInterstitialAdEvents(BA ba, String eventName) {
		BA.LogInfo("AdToApp stand-in: SetInterstitialAdEvents " + eventName);
	}

	public void ShowInterstitialAdSmart(BA ba) {
		BA.LogInfo("AdToApp stand-in: ShowInterstitialAdSmart");
	}

	public void onPause(BA ba) {
		BA.LogInfo("AdToApp stand-in: onPause");
	}

	public void onResume(BA ba) {
		BA.LogInfo("AdToApp stand-in: onResume");
	}
}
