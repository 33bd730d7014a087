/*
 * Activity base class that wraps each overridden framework call in a try/catch on Exception so the
 * exception does not propagate. On failure, methods returning boolean give false, those returning
 * objects give null (getIntent instead gives a wrapped empty Intent), and void methods return
 * quietly. Intents passing through getIntent, setIntent, onActivityResult, startActivity and
 * startActivityForResult are wrapped in a new SafeIntent; startActivities, startActivityIfNeeded,
 * startNextMatchingActivity and onNewIntent pass their Intent unchanged. Subclasses override the
 * usual lifecycle methods and call super as normal.
 */
package com.ralsadex.ttvs.secure;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SafeActivity extends Activity {

    public static final String TAG = "SafeActivity";

    /**
     * For key and touch dispatch, false on exception tells the framework the event was not
     * handled.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            return super.dispatchKeyEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public View findViewById(@IdRes int id) {
        // Looks the view up through the window directly rather than through Activity.findViewById;
        // a lookup that throws yields null, the same as an absent id.
        try {
            return getWindow().findViewById(id);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void finish() {
        // An exception from super.finish() is dropped, so the caller gets no sign that finishing
        // did not complete.
        try {
            super.finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void finishAffinity() {
        try {
            super.finishAffinity();
        } catch (Exception e) {
        }
    }

    @Override
    public ComponentName getCallingActivity() {
        try {
            return super.getCallingActivity();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getCallingPackage() {
        try {
            return super.getCallingPackage();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public Intent getIntent() {
        // Each call wraps the stored intent in a new SafeIntent, so two calls return different
        // objects; if the lookup or wrapping throws, a wrapped empty Intent is returned instead of
        // null.
        try {
            return new SafeIntent(super.getIntent());
        } catch (Exception e) {
            return new SafeIntent(new Intent());
        }
    }

    @Override
    public Object getSystemService(String name) {
        try {
            // Callers must null-check the result, since an exception from the framework lookup
            // becomes null.
            return super.getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The result Intent is wrapped before super sees it; requestCode and resultCode pass
            // through unchanged.
            super.onActivityResult(requestCode, resultCode, new SafeIntent(data));
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // An exception from super.onCreate is swallowed and control returns normally to the
            // subclass's onCreate.
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
        }
    }

    @Override
    public CharSequence onCreateDescription() {
        try {
            return super.onCreateDescription();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Key callbacks report false on exception, so the event continues as unhandled.
            return super.onKeyDown(keyCode, event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        try {
            return super.onKeyLongPress(keyCode, event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        try {
            return super.onKeyMultiple(keyCode, repeatCount, event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        try {
            return super.onKeyShortcut(keyCode, event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        try {
            return super.onKeyUp(keyCode, event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // Unlike setIntent, the incoming intent is passed to super as it is.
            super.onNewIntent(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Lifecycle callbacks from here through onStop drop any exception from super, so a subclass
     * carries on after super as if it had returned normally.
     */
    @Override
    protected void onPause() {
        try {
            super.onPause();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        try {
            super.onPostCreate(savedInstanceState);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
        } catch (Exception e) {
        }
    }

    @Override
    public void onProvideAssistData(Bundle data) {
        try {
            super.onProvideAssistData(data);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onRestart() {
        try {
            super.onRestart();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onUserLeaveHint() {
        try {
            super.onUserLeaveHint();
        } catch (Exception e) {
        }
    }

    @Override
    public void recreate() {
        try {
            super.recreate();
        } catch (Exception e) {
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        try {
            // Stores a SafeIntent wrapper, so a later getIntent wraps that wrapper again.
            super.setIntent(new SafeIntent(newIntent));
        } catch (Exception e) {
        }
    }

    @Override
    public void startActivities(Intent[] intents) {
        try {
            // Both startActivities overloads hand the array and options to super without wrapping
            // any element.
            super.startActivities(intents);
        } catch (Exception e) {
        }
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            // The wrapper, not the caller's object, is what super starts; a failed start is
            // dropped without notice.
            super.startActivity(new SafeIntent(intent));
        } catch (Exception e) {
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(new SafeIntent(intent), requestCode);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean startActivityIfNeeded(Intent intent, int requestCode) {
        try {
            // The intent passes unwrapped; false is returned both when super starts nothing and
            // when it throws, so callers cannot tell these apart.
            return super.startActivityIfNeeded(intent, requestCode);
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean startNextMatchingActivity(Intent intent) {
        try {
            // Returns false on exception, the same value super gives when no further matching
            // activity exists.
            return super.startNextMatchingActivity(intent);
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        try {
            super.onCreate(savedInstanceState, persistentState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        try {
            super.onPostCreate(savedInstanceState, persistentState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        try {
            super.onRestoreInstanceState(savedInstanceState, persistentState);
        } catch (Exception e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        try {
            super.onSaveInstanceState(outState, outPersistentState);
        } catch (Exception e) {
        }
    }

    @Override
    public void startActivities(Intent[] intent, Bundle options) {
        try {
            super.startActivities(intent, options);
        } catch (Exception e) {
        }
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        try {
            // Options are passed through as given, including null.
            super.startActivity(new SafeIntent(intent), options);
        } catch (Exception e) {

        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        try {
            // requestCode and options pass through unchanged, so the result later arrives through
            // the wrapping onActivityResult above.
            super.startActivityForResult(new SafeIntent(intent), requestCode, options);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean startActivityIfNeeded(@NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        try {
            // As in the two-argument form, the intent is not wrapped.
            return super.startActivityIfNeeded(intent, requestCode, options);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean startNextMatchingActivity(@NonNull Intent intent, @Nullable Bundle options) {
        try {
            return super.startNextMatchingActivity(intent, options);
        } catch (Exception e) {
            return false;
        }
    }

}
