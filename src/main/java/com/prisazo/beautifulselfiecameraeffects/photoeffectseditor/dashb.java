/*
 * Runs the app's dashboard screen, a full-screen activity that waits until its root layout has a
 * measured size and then builds a title bar, an icon and two half-width buttons for camera and
 * gallery, starts a background service and sets up the ad providers. The B4A runtime code at the
 * top turns Android lifecycle, key and menu callbacks into named events (activity_create,
 * activity_resume, activity_keypress and others) raised through the shared processBA, which
 * dispatches them to the static underscore-prefixed handlers below. A photo that is captured or
 * chosen gets a timestamped output name and goes to the _aviary editor, whose success event opens
 * the photo activity. Ads for each level are picked from an encrypted settings file in a hidden
 * internal folder; when that file is absent, the _mobilecore interstitial and stickee are used.
 * State is shared through static fields and mostCurrent, which is null while the activity is
 * paused.
 */
package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.appintop.adtoappb4awrapper.AdToAppB4A;
import com.appintop.adtoappb4awrapper.AdToAppBannerProvider;
import com.mobilecore.plugin.b4a.MobilecoreHelper;
import com.socialnetis.aviary.Aviary;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.garstangs.ezcamera.EZcamera;

public class dashb extends Activity implements B4AActivity{
	/**
	 * The instance that the static handlers work on. It is set in onCreate and onResume and
	 * cleared in onPause, so any handler that dereferences it assumes the activity is in the
	 * foreground.
	 */
	public static dashb mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true by WaitForLayout once the layout has a
	 * size, so the creation sequence runs at most once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout in this process completes. It decides whether
	 * processBA is created and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. It is created by the first onCreate and reused by every later
	 * instance, because isFirst is false from then on.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu; it stays
     * null when no item has been added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance, so only one dashboard stays alive.
     */
    public static WeakReference<Activity> previousOne;
public static boolean _sessionflag = false;
/**
 * Created in _process_globals and initialized with the event prefix "cc" only on the first create,
 * so chooser results reach _cc_result.
 */
public static Phone.ContentChooser contentChooser = null;
public static String  _appfolder = "";
public static String  _temp_pic = "";
public static String  _destination_folder = "";
public static String  _final_pic = "";
public static String  _final_pic0 = "";
public static String  _no_photo_sms = "";
public static String _app_secret = "";
public static String _internaldir = "";
public static String _conffilename = "";
public static String _luckfilename = "";
public static String _luckyfilename = "";
public static String _hiddenfoldername = "";
public static String _internaldirpath = "";
public static String _adtoapp_appid = "";
public static boolean _adtoapp_showad = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public com.socialnetis.aviary.Aviary _aviary = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshare = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncamera = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngallery = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmore = null;
public net.garstangs.ezcamera.EZcamera _cam = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgicon = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitlebar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltitlebar_shadow = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public com.mobilecore.plugin.b4a.MobilecoreHelper _mobilecore = null;
public com.appintop.adtoappb4awrapper.AdToAppB4A _adtoapp = null;
public com.appintop.adtoappb4awrapper.AdToAppBannerProvider _adtoappbanner = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.main _main = null;
public com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.photo _photo = null;
public com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.themehelper _themehelper = null;
public com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.addvieactiv _addvieactiv = null;
public com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.cppeanek _cppeanekmodule = null;
public com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.cpstartneak _cpstartneakservice = null;

public static Class<?> getObject() {
		return dashb.class;
	}

    /**
     * Cached result of the handler lookup; null means the lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    /**
     * When an activity_keypress handler exists, Back on API 18 and later is posted to the handler
     * and consumed at once; every other key is raised synchronously and passed to the superclass
     * only if the handler returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress for one key code, either posted or run directly.
     */
    private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler that returns true, or returns nothing (null), consumes the key. On false, Back
		 * is still consumed but the activity is finished explicitly, because in the posted path
		 * onKeyDown has already returned true and Android will not close the activity itself.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    /**
     * Same consume rule as for key down: a null or true result from activity_keyup stops the
     * superclass from seeing the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
    @Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is only set in afterFirstLayout, so a pause that arrives before the first
        // layout raises no event.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (dashb) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The isFinishing flag is passed to activity_pause as UserClosed, which tells the handler
        // whether this is a final close.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that stays alive after pausing is remembered, so a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During creation activityBA is still null and afterFirstLayout raises the resume event
        // itself; posting here would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler pass, but only if the same instance is still
     * current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			// The resume is dropped when the activity paused again or another instance became
			// current before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (dashb) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result is forwarded to processBA before the hook runs, so callbacks registered there
		// see it first.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// processBA dispatches the globals event to _globals, which creates new view and library
		// wrappers for this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	/**
	 * Builds the options menu from menuItems. The action bar home button is enabled through
	 * reflection only when a home-click handler exists, and a hook that returns true takes over
	 * the whole menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
	            return true;
            if (menuItems == null)
            	return false;
            for (final B4AMenuItem bmi : menuItems) {
            	MenuItem mi = menu.add(bmi.title);
            	if (bmi.drawable != null)
            		mi.setIcon(bmi.drawable);
            	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					try {
                        if (bmi.addToBar) {
				            // An item marked addToBar is shown in the action bar when there is
				            // room; reflection keeps the call working on older APIs.
				            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
            	}
            	// Event names are lower-cased with the runtime culture, so an item named "Save"
            	// raises save_click.
            	mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
            }
		return true;
	} 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home button is reported as activity_actionbarhomeclick; every other item goes
    // to the superclass, because B4A items use their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
}
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, and the click is always reported as
			// handled.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Runs the package main class's process-globals setup through reflection. Any failure is
	 * rethrown unchecked, which stops creation of this activity.
	 */
	public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
   /**
    * The first instance in the process builds processBA, loads its handlers and sets the device
    * scale; later instances finish the previous instance instead.
    */
   @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.prisazo.beautifulselfiecameraeffects.photoeffectseditor", "com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.dashb");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (dashb).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// Window features are requested before setContentView, because Android rejects
		// requestFeature once content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Clears the activity BA that processBA shares, so that nothing reaches a BA of an earlier
        // instance before afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll starts 5 ms later when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, pins its layout params to the
	 * measured size, then runs the creation sequence once.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			// Stops polling when the activity paused before its first layout; mostCurrent is null
			// then.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: the activity BA and wrapper must exist before globals are created,
	 * globals before activity_create, and isFirst is cleared only after the create event. The
	 * resume is skipped when another instance became current during create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.prisazo.beautifulselfiecameraeffects.photoeffectseditor", "com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.dashb");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering, so views created by this instance get ids from the start
        // again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the activity before the usual events run, and
        // the wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.prisazo.beautifulselfiecameraeffects.photoeffectseditor.dashb", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (dashb) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (dashb) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Asks Android to rebuild the options menu, so items added during activity_create
				// appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

/**
 * Builds the screen in pixels derived from the screen size. The shadow panel is 62 dip tall under
 * a 60 dip title bar, so 2 dip of it shows below the bar.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._pnltitlebar_shadow.Initialize(mostCurrent.activityBA,"pnltitlebar_shadow");
mostCurrent._activity.AddView(mostCurrent._pnltitlebar_shadow.getObject(),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(50));
mostCurrent._pnltitlebar_shadow.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(62));
mostCurrent._pnltitlebar_shadow.setColor(themehelper._getthemecolor(mostCurrent.activityBA,""));
mostCurrent._pnltitlebar.Initialize(mostCurrent.activityBA,"pnltitlebar");
mostCurrent._activity.AddView(mostCurrent._pnltitlebar.getObject(),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(60));
mostCurrent._pnltitlebar.SetLayout(0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(60));
themehelper._applytheme(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._pnltitlebar.getObject()),"","");
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"lbltitle");
mostCurrent._activity.AddView(mostCurrent._lbltitle.getObject(),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.DipToCurrent(60));
mostCurrent._lbltitle.SetLayout(Common.DipToCurrent(10),0,Common.PerXToCurrent(100,mostCurrent.activityBA)-Common.DipToCurrent(10),Common.DipToCurrent(60));
mostCurrent._lbltitle.setGravity(Common.Gravity.CENTER);
// The label text is set twice; the application label set on the next line replaces the activity
// title.
mostCurrent._lbltitle.setText(mostCurrent._activity.getTitle());
mostCurrent._lbltitle.setText(themehelper._packagemanager.GetApplicationLabel(themehelper._get_packagen(mostCurrent.activityBA)));
mostCurrent._lbltitle.setTextColor(Common.Colors.Yellow);
mostCurrent._lbltitle.setTextSize(18);
themehelper._applybackground(mostCurrent.activityBA,"",AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._activity.getObject()));
// The chooser is initialized only on the first create; later instances reuse the process-wide
// chooser and its "cc" events.
if (_firsttime) {
contentChooser.Initialize("cc");
}
mostCurrent._imgicon.setBitmap(Common.LoadBitmap(File.getDirAssets(),"icon.png").getObject());
// The icon is square, 60 percent of the width and centred. On a 1080 px wide screen it is 648 px
// wide, its left edge is 540 - 324 = 216 and its top is 100 dip.
mostCurrent._imgicon.setWidth(Common.PerXToCurrent(60,mostCurrent.activityBA));
mostCurrent._imgicon.setHeight(mostCurrent._imgicon.getWidth());
mostCurrent._imgicon.SetLayout((int) (Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)2-mostCurrent._imgicon.getWidth()/(double)2),Common.DipToCurrent(100),mostCurrent._imgicon.getWidth(),mostCurrent._imgicon.getHeight());
CanvasWrapper.BitmapWrapper _btncamera_image = Common.LoadBitmap(File.getDirAssets(),"btncamera.png");
mostCurrent._btncamera.SetBackgroundImage(_btncamera_image.getObject());
mostCurrent._btncamera.setText("");
mostCurrent._btncamera.setWidth((int) (Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)2));
// The button height keeps the image's aspect ratio. With a 400x200 image and a 1080 px screen, the
// width is 540 and the height is 540 * 0.5 = 270, so the top sits 270 px above the bottom edge.
mostCurrent._btncamera.setHeight((int) (mostCurrent._btncamera.getWidth()*(_btncamera_image.getHeight()/(double)_btncamera_image.getWidth())));
mostCurrent._btncamera.SetLayout(0,Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._btncamera.getHeight(),mostCurrent._btncamera.getWidth(),mostCurrent._btncamera.getHeight());
CanvasWrapper.BitmapWrapper _btngallery_image = Common.LoadBitmap(File.getDirAssets(),"btngallery.png");
mostCurrent._btngallery.SetBackgroundImage(_btngallery_image.getObject());
mostCurrent._btngallery.setText("");
mostCurrent._btngallery.setWidth((int) (Common.PerXToCurrent(100,mostCurrent.activityBA)/(double)2));
mostCurrent._btngallery.setHeight((int) (mostCurrent._btngallery.getWidth()*(_btngallery_image.getHeight()/(double)_btngallery_image.getWidth())));
// The gallery button is placed with its own width as its left edge, so the two buttons split the
// bottom row into halves.
mostCurrent._btngallery.SetLayout(mostCurrent._btngallery.getWidth(),Common.PerYToCurrent(100,mostCurrent.activityBA)-mostCurrent._btngallery.getHeight(),mostCurrent._btngallery.getWidth(),mostCurrent._btngallery.getHeight());
// Starts the background service with exit mode off and mode 3 on both helper modules, the opposite
// of the Back handling in _activity_keypress.
Common.StartService(mostCurrent.activityBA,cpstartneak.getObject());
cpstartneak._exitmode = false;
cpstartneak._servicemode = 3;
cppeanek._servicemode = 3;
List _initlist = new List();
_initlist.Initialize();
_initlist.Add(MobilecoreHelper.INTERSTITIAL);
_initlist.Add(MobilecoreHelper.STICKEEZ);
// The publisher id comes from the ad_details section of the assets settings file, which _rsv
// reads.
mostCurrent._mobilecore.init(mostCurrent.activityBA,_rsv("mobilecore_pubid","ad_details"),MobilecoreHelper.LOG_PRODUCTION,"",_initlist.getObject());
_adtoapp_appid = _rsv("adtoapp_appid","ad_details");
mostCurrent._adtoapp.SetLogging(true);
// The SDK is initialized twice, first with the banner mask and again with the interstitial mask
// after the interstitial events are registered.
mostCurrent._adtoapp.InitializeSDK(mostCurrent.activityBA,_adtoapp_appid,AdToAppB4A.AD_MASK_BANNER);
mostCurrent._adtoappbanner.Initialize(mostCurrent.activityBA,"BannerAC");
mostCurrent._adtoappbanner.SetRefreshInterval(45);
// The banner is added after the buttons, so it is drawn on top of them, with its top 50 dip above
// the bottom of the screen.
mostCurrent._activity.AddView(mostCurrent._adtoappbanner.getObject(),Common.DipToCurrent(0),Common.PerYToCurrent(100,mostCurrent.activityBA)-Common.DipToCurrent(50),Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._adtoapp.SetInterstitialAdEvents(mostCurrent.activityBA,"InterstitialAC");
mostCurrent._adtoapp.InitializeSDK(mostCurrent.activityBA,_adtoapp_appid,AdToAppB4A.AD_MASK_INTERSTITIAL);
// Level 3 is the level used for ad decisions throughout this screen.
_showinterstitials(3);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
// Back restarts the service in exit mode. Returning false lets HandleKeyDelayed finish the
// activity.
Common.StartService(mostCurrent.activityBA,cpstartneak.getObject());
cpstartneak._exitmode = true;
cpstartneak._servicemode = 3;
cppeanek._servicemode = 3;
 };
return false;
}
public static String  _activity_resume() throws Exception{
// Resumes the ad providers that are enabled for level 3 each time the screen comes back.
_resumeads(3);
return "";
}
public static String  _showratedialog() throws Exception{
// Only the positive button has text, so the dialog returns POSITIVE or a cancel result.
int _res = Common.Msgbox2("Would like to rate me 5 stars to make this app better for you?","Info","Rate me now","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res==Common.DialogResponse.POSITIVE) { 
try {
// Writing the conf file marks the rating as done, so _onstart_rate stops showing the dialog. A
// write failure is only logged, and the store link still opens.
File.WriteString(_internaldir,_conffilename,BA.ObjectToString(Common.Null));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log(Common.LastException(mostCurrent.activityBA).getMessage());
 };
themehelper._openstorelink(mostCurrent.activityBA,themehelper._getstorelink(mostCurrent.activityBA));
 }else if (_res==Common.DialogResponse.NEGATIVE) { 
// The answer is returned as a string: "false" for negative, "true" for any other non-positive
// result, and an empty string after the store is opened.
return BA.ObjectToString(false);
 }else {
return BA.ObjectToString(true);
 };
return "";
}
public static String  _checkalwaystrue() throws Exception{
if (BA.ObjectToBoolean("true")) { 
 };
return "";
}
public static String  _aviary_result(boolean _success) throws Exception{
Common.Log(BA.ObjectToString(_success));
if (_success) { 
// Only a successful edit opens the photo activity; a cancelled or failed edit leaves the user on
// this screen.
Common.StartActivity(mostCurrent.activityBA,photo.getObject());
 };
return "";
}
public static String  _bannerac_bannerclicked() throws Exception{
Common.Log("Banner Clicked");
return "";
}
public static String  _bannerac_onbannerfailedtoload() throws Exception{
Common.Log("Banner Failed to Load");
return "";
}
public static String  _bannerac_onbannerload() throws Exception{
Common.Log("Banner Load");
return "";
}
public static String  _btncamera_click() throws Exception{
// The camera is initialized with the prefix "cam" on every click, so its result arrives at
// _cam_picturetaken.
mostCurrent._cam.Initialize(mostCurrent.activityBA,"cam");
// The capture file is <appfolder>/<temp>.jpg under the external root, and the folder is created
// first when it is missing.
if (File.Exists(File.getDirRootExternal(),_appfolder)) { 
mostCurrent._cam.TakePicture(File.getDirRootExternal(),_appfolder+"/"+_temp_pic+".jpg");
 }else {
File.MakeDir(File.getDirRootExternal(),_appfolder);
mostCurrent._cam.TakePicture(File.getDirRootExternal(),_appfolder+"/"+_temp_pic+".jpg");
 };
return "";
}
public static String  _btngallery_click() throws Exception{
contentChooser.Show(processBA,"image/*","Choose image");
return "";
}
public static String  _btnshare_click() throws Exception{
return "";
}
public static String  _cam_picturetaken(boolean _success) throws Exception{
try {
if (_success) { 
_final_pic = _final_pic0;
// The output name is _final_pic0 followed by year, month, day, hour, minute and second joined with
// underscores. The numbers are not zero-padded, so month 3 appears as "_3_".
_final_pic = _final_pic+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+"_"+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+"_"+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+"_"+BA.NumberToString(DateTime.GetHour(DateTime.getNow()))+"_"+BA.NumberToString(DateTime.GetMinute(DateTime.getNow()))+"_"+BA.NumberToString(DateTime.GetSecond(DateTime.getNow()));
// The destination folder is created when missing. In both branches the editor reads the temp
// capture and writes <destination>/<name>.jpg.
if (File.Exists(File.getDirRootExternal(),_destination_folder)) { 
mostCurrent._aviary.Initialize(processBA,File.Combine(File.getDirRootExternal(),_appfolder+"/"+_temp_pic+".jpg"),_app_secret);
mostCurrent._aviary.SetOutputFile(File.Combine(File.getDirRootExternal(),_destination_folder+"/"+_final_pic+".jpg"));
 }else {
File.MakeDir(File.getDirRootExternal(),_destination_folder);
mostCurrent._aviary.Initialize(processBA,File.Combine(File.getDirRootExternal(),_appfolder+"/"+_temp_pic+".jpg"),_app_secret);
mostCurrent._aviary.SetOutputFile(File.Combine(File.getDirRootExternal(),_destination_folder+"/"+_final_pic+".jpg"));
 };
mostCurrent._aviary.StartAviary();
 }else {
Common.ToastMessageShow(_no_photo_sms,false);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.Log("error");
Common.ToastMessageShow(_no_photo_sms,false);
 };
return "";
}
public static String  _cc_result(boolean _success,String _dir,String _filename) throws Exception{
String _realpath = "";
Common.Log("Success = "+BA.ObjectToString(_success)+", Dir = "+_dir+", FileName = "+_filename);
// The chooser's file name is resolved to a file system path before the success flag is checked.
_realpath = _resolverealpath(_filename);
Common.Log("realPath = "+_realpath);
if (_success) { 
// Same timestamped naming as _cam_picturetaken, but the editor reads the chosen file at its
// resolved path.
_final_pic = _final_pic0;
_final_pic = _final_pic+BA.NumberToString(DateTime.GetYear(DateTime.getNow()))+"_"+BA.NumberToString(DateTime.GetMonth(DateTime.getNow()))+"_"+BA.NumberToString(DateTime.GetDayOfMonth(DateTime.getNow()))+"_"+BA.NumberToString(DateTime.GetHour(DateTime.getNow()))+"_"+BA.NumberToString(DateTime.GetMinute(DateTime.getNow()))+"_"+BA.NumberToString(DateTime.GetSecond(DateTime.getNow()));
if (File.Exists(File.getDirRootExternal(),_destination_folder)) { 
mostCurrent._aviary.Initialize(processBA,_realpath,_app_secret);
mostCurrent._aviary.SetOutputFile(File.Combine(File.getDirRootExternal(),_destination_folder+"/"+_final_pic+".jpg"));
mostCurrent._aviary.StartAviary();
 }else {
File.MakeDir(File.getDirRootExternal(),_destination_folder);
mostCurrent._aviary.Initialize(processBA,_realpath,_app_secret);
mostCurrent._aviary.SetOutputFile(File.Combine(File.getDirRootExternal(),_destination_folder+"/"+_final_pic+".jpg"));
mostCurrent._aviary.StartAviary();
 };
 };
return "";
}
public static String  _getpackagename() throws Exception{
// Reads the runtime's static packageName field through reflection; _findgroupmap compares it with
// the group names.
return BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA","packageName"));
}
// Resolves a content URI returned by the chooser to a file system path.
public static String  _resolverealpath(String _uristring) throws Exception{
try {
// A value that already starts with "/" is treated as a path and returned unchanged. Anything else
// is looked up through the content resolver's _data column.
if (!_uristring.startsWith("/")) { 
SQL.CursorWrapper _cursor;
ContentResolverWrapper.UriWrapper _uri = new ContentResolverWrapper.UriWrapper();
String[] _projection = new String[]{"_data"};
ContentResolverWrapper _resolver = new ContentResolverWrapper();
_resolver.Initialize("");
// Document URIs from the media provider are looked up in the external images table, with an id
// taken from the string passed as the selection argument.
if (_uristring.startsWith("content://com.android.providers.media.documents")) { 
String _id = _uristring.substring(_uristring.indexOf("")+3);
_uri.Parse("content://media/external/images/media");
_cursor = _resolver.Query(_uri,_projection,"",new String[]{_id},"");
 }else {
_uri.Parse(_uristring);
_cursor = _resolver.Query(_uri,_projection,"",(String[])(Common.Null),"");
 };
try {
// Only the first row is read, and the cursor is closed even when reading fails.
_cursor.setPosition(0);
_uristring = _cursor.GetString("_data");
 } finally {
_cursor.Close();
 };
 };
return _uristring;
 } 
       catch (Exception e) {
			// Any failure, including a query with no rows, shows the no-photo message and returns
			// an empty path.
			processBA.setLastException(e);
Common.ToastMessageShow(_no_photo_sms,false);
return "";
 }
}
/**
 * Reads and parses the assets settings JSON on every call and returns one key from one section as
 * a string.
 */
public static String  _rsv(String _keyname,String _sectionname) throws Exception{
String _json = "";
JSONParser _jp = null;
Map _root = null;
Map _section = null;
_json = File.ReadString(File.getDirAssets(),"setting");
_jp = new JSONParser();
_jp.Initialize(_json);
_root = _jp.NextObject();
_section = new Map();
_section.setObject((Map.MyMap)(_root.Get(_sectionname)));
return BA.ObjectToString(_section.Get(_keyname));
}
public static String  _globals() throws Exception{
// Creates new wrappers for this instance. Views in the loaded layout and the title bar views added
// later are set up on these objects.
mostCurrent._aviary = new Aviary();
mostCurrent._btnshare = new ButtonWrapper();
_app_secret = "";
mostCurrent._btncamera = new ButtonWrapper();
mostCurrent._btngallery = new ButtonWrapper();
mostCurrent._btnmore = new ButtonWrapper();
mostCurrent._cam = new EZcamera();
mostCurrent._imgicon = new ImageViewWrapper();
mostCurrent._pnltitlebar = new PanelWrapper();
mostCurrent._pnltitlebar_shadow = new PanelWrapper();
mostCurrent._lbltitle = new LabelWrapper();
_internaldir = File.getDirInternal();
_conffilename = "conf.txt";
_luckfilename = "luck.bin";
_luckyfilename = "lucky.txt";
// The luck file is looked up inside this hidden folder under internal storage; _pauseads,
// _resumeads and _showinterstitials all read it there.
_hiddenfoldername = ".teleda";
_internaldirpath = File.getDirInternal();
mostCurrent._mobilecore = new MobilecoreHelper();
mostCurrent._adtoapp = new AdToAppB4A();
mostCurrent._adtoappbanner = new AdToAppBannerProvider();
_adtoapp_appid = "";
_adtoapp_showad = false;
return "";
}
public static String  _interstitialac_onfirstinterstitialload(String _adstate,String _errormessage) throws Exception{
Common.Log("First Interstitial Load");
// When _showinterstitials requested an interstitial before one had loaded, it is shown now, and
// the flag is cleared so it shows only once.
if (_adtoapp_showad) { 
mostCurrent._adtoapp.ShowInterstitialAdSmart(mostCurrent.activityBA);
_adtoapp_showad = false;
 };
return "";
}
public static String  _interstitialac_oninterstitialclicked(String _interstitialid,String _interstitialinfo) throws Exception{
Common.Log("Interstitial Started");
return "";
}
public static String  _interstitialac_oninterstitialclosed(String _adstate,String _errormessage) throws Exception{
Common.Log("Interstitial Closed");
return "";
}
public static String  _interstitialac_oninterstitialstarted(String _interstitialid,String _interstitialinfo) throws Exception{
Common.Log("Interstitial Started");
return "";
}
public static String  _onstart_rate() throws Exception{
// The rate dialog appears only while the conf file written by _showratedialog is absent.
if (!File.Exists(_internaldir,_conffilename)) { 
_showratedialog();
 };
return "";
}
// Picks the ad settings for the given level: from the group that lists this package, else from "all".
public static Map  _findgroupmap(String _json,int _adlevel) throws Exception{
Map _groupmap;
// The settings JSON has a single-app list of entries. Each entry lists package-name groups and
// holds a map for each ad level.
JSONParser _jp = new JSONParser();
_jp.Initialize(_json);
Map _root = _jp.NextObject();
Map _section = new Map();
_section.setObject((Map.MyMap)(_root.Get("")));
List _single = new List();
_single.setObject((java.util.List)(_section.Get("single")));
final int _lastentry = _single.getSize()-1;
for (int _entryindex = 0; _entryindex <= _lastentry; _entryindex = _entryindex + 1) {
Map _entry = new Map();
_entry.setObject((Map.MyMap)(_single.Get(_entryindex)));
List _groups = new List();
_groups.setObject((java.util.List)(_entry.Get("groups")));
final int _lastgroup = _groups.getSize()-1;
for (int _groupindex = 0; _groupindex <= _lastgroup; _groupindex = _groupindex + 1) {
String _group = BA.ObjectToString(_groups.Get(_groupindex));
// The package name is compared case-insensitively, and the first entry that matches wins. With
// level 3, the map stored under key "3" is returned.
if (_group.toLowerCase().equals(_getpackagename().toLowerCase())) { 
Common.LogColor("App in group: "+_group.toLowerCase(),Common.Colors.Magenta);
_groupmap = new Map();
_groupmap.setObject((Map.MyMap)(_entry.Get(""+BA.NumberToString(_adlevel))));
return _groupmap;
 };
 }
 }
// When no group matches, the map for the level is taken from the "all" section.
Map _all = new Map();
_all.setObject((Map.MyMap)(_section.Get("all")));
_groupmap = new Map();
_groupmap.setObject((Map.MyMap)(_all.Get(""+BA.NumberToString(_adlevel))));
return _groupmap;
}
public static Object  _parseuri(String _uristring) throws Exception{
// Builds an android.net.Uri through reflection from the given string.
return new Reflection().RunStaticMethod("android.net.Uri","parse",new Object[]{_uristring},new String[]{"java.lang.String"});
}
public static String  _pauseads(int _adlevel) throws Exception{
// The encrypted luck file is read and parsed again for each check. Without the file, nothing is
// paused.
if (File.Exists(_internaldirpath,_hiddenfoldername+"/"+_luckfilename)) { 
if (_findgroupmap(_readencryptedstring(_internaldirpath,_hiddenfoldername+"/"+_luckfilename,"aaaaaaaaaaa"),_adlevel).Get("").equals("")) { 
 };
if (_findgroupmap(_readencryptedstring(_internaldirpath,_hiddenfoldername+"/"+_luckfilename,"aaaaaaaaaaa"),_adlevel).Get("aa").equals("")) { 
// The banner and SDK pause only when the level's map selects that provider.
mostCurrent._adtoappbanner.onPause(mostCurrent.activityBA);
mostCurrent._adtoapp.onPause(mostCurrent.activityBA);
 };
 }else {
Common.Log("Show MobileCore as Default");
 };
return "";
}
/**
 * Sets up per-process state once. The folder, file and message strings are fixed here, before any
 * handler builds paths from them.
 */
public static String  _process_globals() throws Exception{
_sessionflag = false;
contentChooser = new Phone.ContentChooser();
_appfolder = "";
_temp_pic = "";
_destination_folder = "";
_final_pic = "";
_final_pic0 = "";
_no_photo_sms = "";
_appfolder = BA.__b(new byte[]{}, 761924);
_temp_pic = BA.__b(new byte[]{}, 300253);
_destination_folder = BA.__b(new byte[]{}, 268702);
_final_pic0 = BA.__b(new byte[]{}, 450785);
_no_photo_sms = BA.__b(new byte[]{}, 927723);
return "";
}
public static String  _readencryptedstring(String _dir,String _filename,String _password) throws Exception{
// Reads one encrypted object from the file's current position, which is the start after opening,
// and returns it as a string. Read errors reach the caller.
RandomAccessFile _raf = new RandomAccessFile();
_raf.Initialize(_dir,_filename,false);
String _result = BA.ObjectToString(_raf.ReadEncryptedObject(_password,_raf.CurrentPosition));
_raf.Close();
return _result;
}
public static String  _resumeads(int _adlevel) throws Exception{
// Mirrors _pauseads: the SDK and banner resume only when the level's map selects that provider,
// and nothing resumes when the luck file is missing.
if (File.Exists(_internaldirpath,_hiddenfoldername+"/"+_luckfilename)) { 
if (_findgroupmap(_readencryptedstring(_internaldirpath,_hiddenfoldername+"/"+_luckfilename,"aaaaaaaaaaa"),_adlevel).Get("").equals("")) { 
 };
if (_findgroupmap(_readencryptedstring(_internaldirpath,_hiddenfoldername+"/"+_luckfilename,"aaaaaaaaaaa"),_adlevel).Get("aa").equals("")) { 
mostCurrent._adtoapp.onResume(mostCurrent.activityBA);
mostCurrent._adtoappbanner.onResume(mostCurrent.activityBA);
 };
 }else {
Common.Log("Show MobileCore as Default");
 };
return "";
}
public static String  _showinterstitials(int _adlevel) throws Exception{
// With the luck file, each provider's entry for the level decides on its own, so both providers
// can show ads. Without it, the _mobilecore interstitial and stickee are shown.
if (File.Exists(_internaldirpath,_hiddenfoldername+"/"+_luckfilename)) { 
if (_findgroupmap(_readencryptedstring(_internaldirpath,_hiddenfoldername+"/"+_luckfilename,"aaaaaaaaaaa"),_adlevel).Get("").equals("")) { 
mostCurrent._mobilecore.showInterstitial();
mostCurrent._mobilecore.showStickee();
 };
if (_findgroupmap(_readencryptedstring(_internaldirpath,_hiddenfoldername+"/"+_luckfilename,"aaaaaaaaaaa"),_adlevel).Get("aa").equals("")) { 
// The flag is set before the show call, so _interstitialac_onfirstinterstitialload shows the ad
// once it loads if it was not ready yet.
_adtoapp_showad = true;
mostCurrent._adtoapp.ShowInterstitialAdSmart(mostCurrent.activityBA);
 };
 }else {
Common.Log("Show MobileCore as Default");
mostCurrent._mobilecore.showInterstitial();
mostCurrent._mobilecore.showStickee();
 };
return "";
}
}
