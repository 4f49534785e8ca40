// Replacement for B4A's runtime core (BA), written from this app's calls: it holds the process's and the
// activity's context, finds a module's subs and raises events on them, and hands activity results back.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static String packageName;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final SharedProcessBA sharedProcessBA;
	private final BA processBA;
	private final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private Exception lastException;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		private final HashMap<Integer, IOnActivityResult> waiting = new HashMap<Integer, IOnActivityResult>();
		private int lastRequest;
	}

	public interface IOnActivityResult {
		void ResultArrived(int resultCode, Intent data);
	}

	/** processBA is null for the process's own BA; an activity's BA hands its events to it. */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		BA.packageName = packageName;
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
	}

	private BA owner() {
		return processBA == null ? this : processBA;
	}

	/** Maps each static _name method of the module to its lower-cased name. */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return owner().htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub _event and returns its result (null when the sub is missing and throwIfMissing is false). */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		Method sub = owner().htSubs.get(event.toLowerCase(cul));
		if (sub == null) {
			if (throwIfMissing)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return sub.invoke(null, params);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** This app adds no hooks. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/** Events are not held back while the activity is paused here. */
	public void setActivityPaused(boolean paused) {
	}

	public void setLastException(Exception e) {
		owner().lastException = e;
	}

	public Exception getLastException() {
		return owner().lastException;
	}

	/** Starts the intent from the current activity; its result goes to callback. */
	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		int request = ++sharedProcessBA.lastRequest;
		sharedProcessBA.waiting.put(request, callback);
		sharedProcessBA.activityBA.get().activity.startActivityForResult(intent, request);
	}

	/** The result reaches its sub once the activity has resumed. */
	public void onActivityResult(int request, final int resultCode, final Intent data) {
		final IOnActivityResult callback = sharedProcessBA.waiting.remove(request);
		if (callback != null)
			handler.post(() -> callback.ResultArrived(resultCode, data));
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o));
	}

	public static String NumberToString(int number) {
		return String.valueOf(number);
	}

	/** The app's hidden strings: the bytes as they are, not decoded. */
	public static String __b(byte[] bytes, int key) {
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
