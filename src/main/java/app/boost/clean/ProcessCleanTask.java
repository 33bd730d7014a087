/*
 * Tracks memory totals while processes in the inherited dataList are cleaned. recalculateSizes
 * sums what remains, removeProcess moves one process's memory from remaining to cleaned, and the
 * check for reusable scan data defers to CleanProtectHelper.
 */
package app.boost.clean;

import app.boost.task.BaseCleanTask;
import app.process.MemoryUtils;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

public class ProcessCleanTask extends BaseCleanTask<ProcessModel> {
    public long remainingSize = 0;
    public long cleanedSize = 0;
    public long totalSize = 0;

    private double percent = 0;
    private long lastPid = -1;

    public ProcessCleanTask() {
        // totalSize starts at the phone memory and grows by the size of each removed process.
        totalSize = MemoryUtils.getPhoneMemory();
    }

    @Override
    protected boolean isScanDataValid(int groupId) {
        return CleanProtectHelper.isScanDataValid(groupId);
    }

    @Override
    protected void removeProcess(Object object) {
        if (dataList == null)
            return;
        // Only a package-name String is matched. The first entry with that name is removed, and a
        // name with no match changes nothing.
        if (object instanceof String) {
            String pkgName = (String) object;
            ProcessModel appProc = null;
            for (ProcessModel info : dataList) {
                if (info.getPkgName().equals(pkgName)) {
                    appProc = info;
                    break;
                }
            }

            if (appProc != null) {
                cleanedSize += appProc.getMemorySize();
                remainingSize -= appProc.getMemorySize();
                totalSize += appProc.getMemorySize();
                dataList.remove(appProc);
            }
        }
    }

    @Override
    protected void recalculateSizes() {
        remainingSize = 0;
        // Resets cleaned to 0, so call this before removals begin.
        cleanedSize = 0;

        for (ProcessModel info : dataList) {
            remainingSize += info.getMemorySize();
        }
    }


}
