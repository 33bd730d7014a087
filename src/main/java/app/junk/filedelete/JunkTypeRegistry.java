package app.junk.filedelete;

import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The junk types whose cached scan results are out of date and must be scanned again. */
public class JunkTypeRegistry {
    private static final Set<JunkRequest.EM_JUNK_DATA_TYPE> sDirtyTypes = ConcurrentHashMap.newKeySet();

    public static Set<JunkRequest.EM_JUNK_DATA_TYPE> getDirtyTypes() {
        return sDirtyTypes;
    }

    /** The type is to be scanned again (its whitelist entry was removed). */
    public static void select(JunkRequest.EM_JUNK_DATA_TYPE type) {
        sDirtyTypes.add(type);
    }

    /** Every type is to be scanned again. */
    public static void setSelectAll(boolean all) {
        if (all) {
            java.util.Collections.addAll(sDirtyTypes, JunkRequest.EM_JUNK_DATA_TYPE.values());
        }
    }
}
