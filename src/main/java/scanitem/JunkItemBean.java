package scanitem;

import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;
import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import java.util.Collections;
import java.util.List;

/** A cache file or folder of one app found by the root cache scan. */
public class JunkItemBean extends BaseJunkBean {
    private final String packageName;
    private final String path;
    private int cleanMode;

    public JunkItemBean(JunkRequest.EM_JUNK_DATA_TYPE dataType, String packageName, String path) {
        super(dataType);
        this.packageName = packageName;
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public int getCleanMode() {
        return cleanMode;
    }

    public void setCleanMode(int cleanMode) {
        this.cleanMode = cleanMode;
    }

    @Override
    public List<String> getPathList() {
        return Collections.singletonList(path);
    }
}
