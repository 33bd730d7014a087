/*
 * Singleton preference store backed by the private "share" file, holding an app-entry flag, a junk
 * scan counter and cleaning rules kept as JSON text. getCloudControlCleaningRulesBean turns that
 * JSON into a bean and falls back to default authorization values when the text is absent or
 * cannot be read.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import app.util.DebugFlag;
import appcontext.AppContextHolder;
import com.ralrobex.spaceplus.setting.control.bean.CloudControlCleaningRulesBean;
import prefs.PreferenceStore;

import org.json.JSONObject;

public class CloudControlPrefs extends PreferenceStore {

    private final static String TAG = "k";

    private SharedPreferences prefs;

    private static CloudControlPrefs instance = null;

    private CloudControlPrefs() {
    }

    /**
     * Lazy creation with a double check, so the class lock is only taken while instance is still
     * null.
     */
    public static CloudControlPrefs getInstance() {
        if (instance == null) {
            synchronized (CloudControlPrefs.class) {
                if (instance == null) {
                    instance = new CloudControlPrefs();
                }
            }
        }
        return instance;
    }

    @Override
    public SharedPreferences getPreferences() {
        // Loaded on first call from the application context held by AppContextHolder, then reused.
        if (prefs == null) {
            prefs = AppContextHolder.getContext().getSharedPreferences("share", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public void setEnterApp(boolean isAnim) {
        putBoolean("enterApp", isAnim);
    }

    public boolean isEnterApp() {
        // Defaults to true when the key was never written.
        return getBoolean("enterApp", true);
    }

    public CloudControlCleaningRulesBean getCloudControlCleaningRulesBean() {
        CloudControlCleaningRulesBean cleaningRules = null;

        try {
            String cloudControlCleaningRules = getString("cloud_control_cleaning_rules", null);
            // A null or empty stored string skips parsing and leads to the default rules below.
            if (!TextUtils.isEmpty(cloudControlCleaningRules)) {
                JSONObject jsonObject = new JSONObject(cloudControlCleaningRules);
                // With no authorization object, optJSONObject gives null and the next line throws;
                // that and invalid JSON are caught below, leaving cleaningRules null.
                JSONObject authorizationJSON = jsonObject.optJSONObject("authorization");
                CloudControlCleaningRulesBean parsedRules = new CloudControlCleaningRulesBean();
                // optInt yields 0 for a missing key, so {"authorization":{"failureTimes":3}} gives
                // failureTimes 3, sizeThreshold 0 and longestTime 0.
                parsedRules.authorization.failureTimes = authorizationJSON.optInt("failureTimes");
                parsedRules.authorization.sizeThreshold = authorizationJSON.optInt("sizeThreshold");
                parsedRules.authorization.longestTime = authorizationJSON.optInt("longestTime");
                // Assigned only after all three fields are read, so a failure part way leaves
                // cleaningRules null.
                cleaningRules = parsedRules;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cleaningRules == null) {
            cleaningRules = new CloudControlCleaningRulesBean();
            cleaningRules.authorization = CloudControlCleaningRulesBean.Authorization.createDefault();
        }

        if (DebugFlag.isDebug()) {
            Log.i(TAG, "getCloudControlCleaningRulesBean: " + cleaningRules.toString());
        }

        return cleaningRules;
    }

    public void setJunkScan(int junk) {
        putInt("junkScan", junk);
    }

    public int getJunkScan() {
        return getInt("junkScan", 0);
    }

}
