/*
 * Process filter whose evaluate returns false for every entry and leaves the entry unchanged.
 */
package processfilter;

import android.app.ActivityManager;
import android.content.Context;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import java.util.List;

public class RunningServiceFilter extends ProcessFilter {
    private List<ActivityManager.RunningServiceInfo> runningServices;

    public RunningServiceFilter(Context context) {
        super(context);
        runningServices = null;
    }

    @Override
    public boolean evaluate(ProcessModel.ProcessEntry procSets) {
        return false;
    }
}
