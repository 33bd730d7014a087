package app.boost.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

/**
 * The list of a clean run and its byte totals: subclasses keep the totals when an item is cleaned
 * (removeProcess) or the list is set (recalculateSizes).
 */
public abstract class BaseCleanTask<T extends ProcessModel> {
    protected List<T> dataList = new ArrayList<>();

    protected abstract boolean isScanDataValid(int groupId);

    protected abstract void removeProcess(Object object);

    protected abstract void recalculateSizes();

    public void setProcessList(List<T> list) {
        dataList = list;
        recalculateSizes();
    }

    public List<T> getProcessList() {
        return dataList;
    }

    /** Marks the item cleaned: it leaves the list and the totals move to cleaned. */
    public void onProcessCleaned(Object item) {
        removeProcess(item);
    }

    /** Largest memory first; the totals follow the filled-in sizes. */
    public void sortProcesses() {
        Collections.sort(dataList, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                return Long.compare(b.getMemorySize(), a.getMemorySize());
            }
        });
        recalculateSizes();
    }
}
