package processclean;

import android.content.Context;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import java.util.ArrayList;
import java.util.List;

import app.boost.clean.CleanProtectHelper;
import app.boost.clean.ProcessListHolder;
import app.process.ProcessStopManager;

/** Stops the processes of a request one after the other, then records the clean time of its type. */
public class ProcessCleaner {
    private final ProcessCleanRequest request;

    /** The processes are stopped through the app's own context. */
    public ProcessCleaner(Context context, ProcessCleanRequest request) {
        this.request = request;
    }

    public void clean(Callback callback) {
        List<ProcessModel> models = new ArrayList<>();
        for (ProcessListHolder holder : request.processMap.values()) {
            if (holder.processList != null) {
                models.addAll(holder.processList);
            }
        }
        stopNext(models, 0L, callback);
    }

    private void stopNext(List<ProcessModel> left, long freed, Callback callback) {
        if (left.isEmpty()) {
            CleanProtectHelper.onPostClean(request.type, null);
            callback.onCleaned(freed);
            return;
        }
        ProcessModel model = left.remove(0);
        ProcessStopManager.getInstance().stopProcess(model.getPkgName(), ProcessCleaner.class,
                () -> stopNext(left, freed + model.getMemorySize(), callback));
    }

    /** Told the bytes freed once every process is stopped. */
    public interface Callback {
        void onCleaned(long freedBytes);
    }

    /** A callback that needs no answer. */
    public static class DefaultCallback implements Callback {
        @Override
        public void onCleaned(long freedBytes) {
        }
    }
}
