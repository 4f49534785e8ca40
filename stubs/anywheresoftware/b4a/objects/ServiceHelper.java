// Replacement for B4A's ServiceHelper: this app has no starter service.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** With no starter service to wait for, the activity goes on: true. */
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean dontWaitForStarter) {
			return true;
		}
	}
}
