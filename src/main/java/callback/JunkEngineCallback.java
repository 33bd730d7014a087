package callback;

import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;

import java.util.List;

import app.junk.listener.JunkEngineListener;
import app.junk.model.JunkGroupModel;
import app.junk.report.JunkNumberUtils;
import app.junk.report.JunkScanCallback;
import app.ui.SizeFormatter;
import model.JunkCategory;
import util2.Logger;

/**
 * Hands the junk engine's events to a screen's scan callback. While the scan runs, each row found
 * is added to the size of its category in the screen's list (the category's type and new size
 * are reported), its path is shown and the running total is reported. The scan's end hands on
 * every row with the ticked and the whole size; the clean's start and end (bytes freed, last path)
 * follow.
 */
public class JunkEngineCallback implements JunkEngineListener {
    public List<JunkCategory> groups;
    public JunkScanCallback callback;
    public String tag;
    private long foundSize;

    @Override
    public void onScanStart() {
        foundSize = 0L;
        callback.onStart2();
    }

    @Override
    public void onScanProgress(int percent) {
        callback.onStageChanged(percent);
    }

    @Override
    public void onJunkFound(JunkGroupModel item) {
        foundSize += item.getSize();
        JunkCategory category = JunkNumberUtils.findGroupByType(groups, categoryOf(item.getType()));
        if (category != null) {
            category.size += item.getSize();
            category.sizeText = SizeFormatter.formatSize(category.size);
            callback.onProgressUpdate(category.type, category.size);
        }
        List<BaseJunkBean> beans = item.getBeans();
        if (!beans.isEmpty() && beans.get(0).getPath() != null) {
            callback.onPathChanged(beans.get(0).getPath());
        }
        callback.onSizeFound(foundSize);
    }

    @Override
    public void onScanEnd(List<JunkGroupModel> items, long totalSize, long checkedSize) {
        Logger.debug(tag, "scan end: " + items.size() + " rows, " + totalSize + " bytes");
        callback.onResult(false, items, checkedSize, totalSize, 0L, 0L);
    }

    @Override
    public void onCleanStart() {
        callback.onPause2();
    }

    @Override
    public void onCleanEnd(long freedSize, String lastPath) {
        callback.onItemFound(freedSize, lastPath);
    }

    /** The screen's category of an engine row, as the rows are grouped (JunkNumberUtils). */
    static int categoryOf(int rowType) {
        switch (rowType) {
            case 1:
            case 17:
                return 4;
            case 2:
                return 0;
            case 3:
                return 1;
            case 7:
                return 3;
            case 12:
                return 5;
            default:
                return 2;
        }
    }
}
