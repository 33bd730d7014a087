package app.whitelist;

import processmodel.ProviderProcessModel;
import processmodel.ServiceProcessModel;

/**
 * Whitelist of services' cache folders. Its rows live in the table processmodel.ServiceProcessHandler
 * gives the service model (ResidualFileWhiteList), so they are kept through the residual store.
 */
public class ServiceWhiteListManager {
    private static final ServiceWhiteListManager INSTANCE = new ServiceWhiteListManager();

    public static ServiceWhiteListManager getInstance() {
        return INSTANCE;
    }

    public boolean add(ServiceProcessModel model) {
        ProviderProcessModel entry = new ProviderProcessModel();
        entry.setProcessName(model.getPackageName());
        entry.setTitle(model.getLabel());
        entry.checked = model.checked ? 1 : 0;
        return ResidualWhiteListManager.getInstance().add(entry);
    }
}
