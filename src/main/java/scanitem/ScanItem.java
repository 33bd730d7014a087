package scanitem;

import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;

import java.util.Collections;
import java.util.List;

/** One entry queued for deletion: the paths, the clean level and the bean they come from. */
public class ScanItem {
    public final List<String> paths;
    public final int level;
    public final BaseJunkBean bean;
    public final int cleanOption;
    private boolean continued;

    public ScanItem(String path, int level, BaseJunkBean bean) {
        this(Collections.singletonList(path), level, bean, 0);
    }

    public ScanItem(List<String> paths, int level, BaseJunkBean bean) {
        this(paths, level, bean, 0);
    }

    public ScanItem(List<String> paths, int level, BaseJunkBean bean, int cleanOption) {
        this.paths = paths;
        this.level = level;
        this.bean = bean;
        this.cleanOption = cleanOption;
    }

    /** Marks that more items of the same bean follow. */
    public void setContinued(boolean continued) {
        this.continued = continued;
    }

    public boolean isContinued() {
        return continued;
    }
}
