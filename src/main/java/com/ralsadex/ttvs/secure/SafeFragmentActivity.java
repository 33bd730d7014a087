/*
 * Subclasses FragmentActivity and wraps each overridden framework callback, event handler and
 * activity-launch method in a try/catch on Exception, so a failure inside the superclass call is
 * swallowed and does not propagate to the caller. Void methods simply return after a failure;
 * methods with a result return false or null, or an empty wrapped Intent for getIntent. Intents
 * entering or leaving through getIntent, setIntent, onActivityResult, startActivity and
 * startActivityForResult are wrapped in a SafeIntent before being handed on. The class holds no
 * fields of its own, so each override is independent and only adds the guard around the inherited
 * behaviour.
 */
package com.ralsadex.ttvs.secure;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Only Exception is caught, so an Error such as OutOfMemoryError or StackOverflowError still
 * propagates from every override here.
 */
public class SafeFragmentActivity extends FragmentActivity {
    /**
     * A false result on failure reports the key event as unconsumed, the same answer the framework
     * gets when no view or handler took the event.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            return super.dispatchKeyEvent(event);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Looks the id up directly on the window rather than through super. A failure and a missing
     * view both yield null, so callers cannot tell them apart.
     */
    @Override
    public View findViewById(int id) {
        try {
            return getWindow().findViewById(id);
        } catch (Exception exception) {
            return null;
        }
    }

    @Override
    public void finish() {
        try {
            super.finish();
        } catch (Exception exception) {
        }
    }

    @Override
    public void finishAffinity() {
        try {
            super.finishAffinity();
        } catch (Exception exception) {
        }
    }

    @Override
    public ComponentName getCallingActivity() {
        try {
            return super.getCallingActivity();
        } catch (Exception exception) {
            return null;
        }
    }

    @Override
    public String getCallingPackage() {
        try {
            return super.getCallingPackage();
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * Every call builds a new SafeIntent around the current intent, so two calls return different
     * objects. If reading or wrapping the intent fails, the fallback is a SafeIntent around an
     * empty Intent, which keeps the result non-null for callers that read extras without a null
     * check.
     */
    @Override
    public Intent getIntent() {
        try {
            return new SafeIntent(super.getIntent());
        } catch (Exception exception) {
            return new SafeIntent(new Intent());
        }
    }

    @Override
    public Object getSystemService(String name) {
        try {
            return super.getSystemService(name);
        } catch (Exception exception) {
            return null;
        }
    }

    /**
     * The result data can be null, for example when the launched activity set no result, and it is
     * passed to the SafeIntent constructor unchanged. If that constructor or the superclass
     * dispatch throws, the result is dropped silently and no fragment receives it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, new SafeIntent(data));
        } catch (Exception exception) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception exception) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        try {
            super.onConfigurationChanged(configuration);
        } catch (Exception exception) {
        }
    }

    /**
     * If super.onCreate throws, the exception is discarded and a subclass that calls this method
     * continues its own setup with whatever state the superclass reached before failing.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception exception) {
        }
    }

    @Override
    public CharSequence onCreateDescription() {
        try {
            return super.onCreateDescription();
        } catch (Exception exception) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception exception) {
        }
    }

    /**
     * Each of the key callbacks below returns false on failure, letting key handling fall through
     * as if the key were not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            return super.onKeyDown(keyCode, event);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        try {
            return super.onKeyLongPress(keyCode, event);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        try {
            return super.onKeyMultiple(keyCode, repeatCount, event);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        try {
            return super.onKeyShortcut(keyCode, event);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            return super.onKeyUp(keyCode, event);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Unlike setIntent, the new intent is passed to the superclass as received, without a
     * SafeIntent wrapper.
     */
    @Override
    public void onNewIntent(Intent intent) {
        try {
            super.onNewIntent(intent);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
        } catch (Exception exception) {
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        try {
            super.onPostCreate(savedInstanceState);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onPostResume() {
        try {
            super.onPostResume();
        } catch (Exception exception) {
        }
    }

    @Override
    public void onProvideAssistData(Bundle data) {
        try {
            super.onProvideAssistData(data);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onRestart() {
        try {
            super.onRestart();
        } catch (Exception exception) {
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception exception) {
        }
    }

    /**
     * A failure here leaves outState holding only what was written before the exception, so state
     * restored later in onCreate or onRestoreInstanceState may be partial.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
        } catch (Exception exception) {
        }
    }

    @Override
    public void onStateNotSaved() {
        try {
            super.onStateNotSaved();
        } catch (Exception exception) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
        } catch (Exception exception) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public void onUserLeaveHint() {
        try {
            super.onUserLeaveHint();
        } catch (Exception exception) {
        }
    }

    @Override
    public void recreate() {
        try {
            super.recreate();
        } catch (Exception exception) {
        }
    }

    /**
     * The stored intent is wrapped before being saved, so later getIntent calls wrap an intent
     * that is already a SafeIntent.
     */
    @Override
    public void setIntent(Intent intent) {
        try {
            super.setIntent(new SafeIntent(intent));
        } catch (Exception exception) {
        }
    }

    /**
     * The intent array goes to the superclass as given; no element is wrapped.
     */
    @Override
    public void startActivities(Intent[] intents) {
        try {
            super.startActivities(intents);
        } catch (Exception exception) {
        }
    }

    /**
     * The intent is wrapped before launch. If the launch throws, for example because no activity
     * matches, the call returns without any signal to the caller.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(new SafeIntent(intent));
        } catch (Exception exception) {
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(new SafeIntent(intent), requestCode);
        } catch (Exception exception) {
        }
    }

    /**
     * Both startActivityIfNeeded overloads forward the intent unwrapped and return false on
     * failure, which reads the same as the framework's own false result.
     */
    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        try {
            return super.startActivityIfNeeded(intent, requestCode);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Passes the intent unwrapped; false covers both a failure and the case where no further
     * matching activity exists.
     */
    @Override
    public boolean startNextMatchingActivity(Intent intent) {
        try {
            return super.startNextMatchingActivity(intent);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Persistable overload of onCreate; it is guarded the same way as the single-bundle version
     * and is not routed through it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        try {
            super.onCreate(savedInstanceState, persistentState);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        try {
            super.onPostCreate(savedInstanceState, persistentState);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState);
        } catch (Exception exception) {
        }
    }

    /**
     * Guards the persistable save path the same way as the single-bundle version, so a failure
     * leaves both bundles holding only what was written before it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        try {
            super.onSaveInstanceState(outState, outPersistentState);
        } catch (Exception exception) {
        }
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        try {
            super.startActivities(intents, options);
        } catch (Exception exception) {
        }
    }

    /**
     * Same wrapping as the one-argument startActivity, with the launch options passed through
     * unchanged.
     */
    @Override
    public void startActivity(Intent intent, Bundle options) {
        try {
            super.startActivity(new SafeIntent(intent), options);
        } catch (Exception exception) {
        }
    }

    /**
     * The request code and options pass through unchanged. If the launch fails, onActivityResult
     * is not called for this request code, so callers waiting on a result get none.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        try {
            super.startActivityForResult(new SafeIntent(intent), requestCode, options);
        } catch (Exception exception) {
        }
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        try {
            return super.startActivityIfNeeded(intent, requestCode, options);
        } catch (Exception exception) {
            return false;
        }
    }

    @Override
    public boolean startNextMatchingActivity(Intent intent, Bundle options) {
        try {
            return super.startNextMatchingActivity(intent, options);
        } catch (Exception exception) {
            return false;
        }
    }
}
