/*
 * Flags a process as recently used when any of its packages has config value 3, when its
 * importance field equals 100, or when the oom-adj value read for its pid is 7 or 2. A flagged
 * entry gets a "LastApp" advice with priority 1 and its level raised from 0 to 1. Both branches
 * return false, so callers see only the change to the entry.
 */
package processfilter;

import android.content.Context;

import app.process.ConfigLoader;
import app.process.OomAdjReader;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

/**
 * @brief : 保持用户最近使用的app在后台.
 */
public class LastAppFilter extends ProcessFilter {


    public LastAppFilter(final Context context) {
        super(context);
    }

    @Override
    public boolean evaluate(final ProcessModel.ProcessEntry procSets) {

        if (procSets.pkgNames == null || procSets.pkgNames.size() == 0) {
            return false;
        }

        boolean isLastApp = false;

        for (String pkgName : procSets.pkgNames) {
            int processCandy = ConfigLoader.getInstance().getProcessValue(pkgName);
            if (3 == processCandy) {
                isLastApp = true;
                break;
            }
        }

        int procMemImportance = procSets.importance;
        if (procMemImportance == 100) {
            isLastApp = true;
        }

        // Read even when an earlier check already set the flag, so each evaluation of an entry
        // with packages performs this read.
        int procImportance = OomAdjReader.readOomAdj(procSets.pid);

        if (isActiveState(procImportance)) {
            isLastApp = true;
        }

        // level moves from 0 to 1 only; any other existing state is left unchanged.
        if (isLastApp) {
            if (procSets.level == 0) {
                procSets.level = 1;
            }

            ProcessModel.Advice adviceItem = new ProcessModel.Advice();
            adviceItem.adviceId = "LastApp";
            adviceItem.priority = 1;
            procSets.advices.add(adviceItem);
            return false;
        }
        else {
            return false;
        }
    }


    /**
     * True only for the two oom-adj values 7 and 2.
     */
    private boolean isActiveState(int procImportance) {
        return (procImportance == 7) || (procImportance == 2);
    }




}
