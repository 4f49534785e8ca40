package com.prisazo.beautifulselfiecameraeffects.photoeffectseditor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that dashb starts at create and on Back; what it does once started is not part of this app. */
public class cpstartneak extends Service {
public static boolean _exitmode = false;
public static int _servicemode = 0;

public static Class<?> getObject() {
	return cpstartneak.class;
}
@Override
public IBinder onBind(Intent intent) {
	return null;
}
}
