/*
 * Builds a JSON log of process events by appending one record to an existing JSON array string.
 * Each record holds a process id, an error action and a result code. A separate helper checks
 * whether a string begins with an ASCII letter.
 */
package app.diag;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.DebugFlag;

public class ProcessDumpLogger {
	public static final boolean DEBUG = DebugFlag.isDebug();

    public static String appendProcess(String s, int i, int j, int k)
    {
        String s1;
        try
        {
            JSONObject json = new JSONObject();
            json.put("process_id_detail", i);
            json.put("error_action_detail", j);
            json.put("result_code_detail", k);
            JSONArray array;
            // A null or empty input starts a new array. A non-empty input must parse as a JSON
            // array, or the catch below returns "[]" and the earlier entries are lost.
            if(!TextUtils.isEmpty(s))
                array = new JSONArray(s);
            else
                array = new JSONArray();
            array.put(json);
            
            if (DEBUG) {
            	Log.i("dumpProcess", array.toString());
            }
            
            s1 = array.toString();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            return "[]";
        }
        catch(Error error)
        {
            return "[]";
        }
        return s1;
    }

    // True if the first character is an ASCII letter.
    public static boolean startsWithLetter(String s)
    {
        // An empty string makes charAt throw, and null throws too. Non-ASCII letters such as
        // accented ones return false.
        char first = s.charAt(0);
        return first >= 'A' && first <= 'Z' || first >= 'a' && first <= 'z';
    }
}
