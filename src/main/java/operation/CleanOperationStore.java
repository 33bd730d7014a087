package operation;

import com.ralrobex.spaceplus.junk.cleanauxiliary.bean.CleanOperation;

import java.util.List;

/** The system-cache clean operations of this device (from the rule database), read once. */
public class CleanOperationStore {
    private static final CleanOperationStore INSTANCE = new CleanOperationStore();
    private volatile List<CleanOperation> operations;

    public static CleanOperationStore getInstance() {
        return INSTANCE;
    }

    public void load() {
        if (operations == null) {
            operations = CleanOperation.loadForDevice();
        }
    }

    /** null until loaded. */
    public List<CleanOperation> getOperations() {
        return operations;
    }
}
