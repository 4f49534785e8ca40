// Stand-in for the MobileCore ad service (not rebuilt): it logs each call and shows no ads; it raises no events.
package com.mobilecore.plugin.b4a;

import anywheresoftware.b4a.BA;

public class MobilecoreHelper {
	public static final String INTERSTITIAL = "INTERSTITIAL";
	public static final String STICKEEZ = "STICKEEZ";
	public static final String LOG_PRODUCTION = "PRODUCTION";

	public void init(BA ba, String pubId, String logLevel, String eventName, java.util.List<?> adUnits) {
		BA.LogInfo("MobileCore stand-in: init " + pubId + " " + logLevel + " " + adUnits);
	}

	public void showInterstitial() {
		BA.LogInfo("MobileCore stand-in: showInterstitial");
	}

	public void showStickee() {
		BA.LogInfo("MobileCore stand-in: showStickee");
	}
}
