/*
 * Marks processes to keep by attaching an "AdviceKeep" advice and raising level from 0 to 1,
 * either because a package name contains a keyword or because the config loader reports value 1 or
 * 6 for it. evaluate returns false on every path, so its only effect is the change to the entry.
 */
package processfilter;

import android.content.Context;

import app.process.ConfigLoader;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import java.util.ArrayList;
import java.util.Locale;

/**
 * @brief : when the process name contains some key words, then keep this process, don't kill it.
 */
public class KeepAdviceFilter extends ProcessFilter {


    /**
     * Array position sets the advice priority: index i gives priority i + 2, so "contact" gives 2,
     * "clock" 3 and "weather" 4.
     */
    private String keywords[] = {
            "contact",
            "clock",
            "weather",
    };


    public KeepAdviceFilter(final Context context) {
        super(context);
    }

    @Override
    public boolean evaluate(final ProcessModel.ProcessEntry procSets) {

        final ArrayList<String> pkgNames = procSets.pkgNames;

        if ((pkgNames == null) || (pkgNames.size() == 0)) {
            return false;
        }

        for (String pkgName : procSets.pkgNames) {
            for (int i = 0; i < keywords.length; ++i) {
                final String keyword = keywords[i];
                // Case-insensitive substring match under a fixed locale, e.g. "com.x.WeatherPro"
                // lowercases to "com.x.weatherpro" and matches "weather".
                if (pkgName.toLowerCase(Locale.US).contains(keyword)) {
                    if (procSets.level == 0) {
                        procSets.level = 1;
                    }
                    ProcessModel.Advice adviceItem = new ProcessModel.Advice();
                    adviceItem.adviceId = "AdviceKeep";
                    adviceItem.priority = i + 2;
                    procSets.advices.add(adviceItem);
                    // Returns at the first match, so an entry gets at most one advice from this
                    // filter per call.
                    return false;
                }
            }

            // Checked for a package only after none of the keywords match its name; a keyword hit
            // on an earlier package returns before this lookup runs.
            int processOrY = ConfigLoader.getInstance().getProcessValue(pkgName);
            if ((processOrY == 1) || (processOrY == 6)) {
                if (procSets.level == 0) {
                    procSets.level = 1;
                }
                ProcessModel.Advice adviceItem = new ProcessModel.Advice();
                adviceItem.adviceId = "AdviceKeep";
                adviceItem.priority = 1;
                procSets.advices.add(adviceItem);
                return false;
            }
        }

        return false;
    }



}
