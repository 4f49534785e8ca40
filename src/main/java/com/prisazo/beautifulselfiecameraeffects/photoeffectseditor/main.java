package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

/** Not an activity: runs each module's process globals once, when the process's first activity is created. */
public class main {
	public static void initializeProcessGlobals() {
		if (!dashb.isFirst)
			return;
		try {
			dashb._process_globals();
			themehelper._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
