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
}
