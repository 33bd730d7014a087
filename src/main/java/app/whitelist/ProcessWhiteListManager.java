/*
 * Singleton in front of the background-process whitelist. Each public call takes one private lock
 * and then delegates to a ProcessWhiteListStore made on first use. Because add checks and inserts
 * under that same lock, two concurrent adds of one process name cannot both insert it.
 */
package app.whitelist;

import android.text.TextUtils;

import java.util.List;

import processmodel.BackgroundProcessModel;

/**
 * 白名单管理器
 */
public class ProcessWhiteListManager {

    private ProcessWhiteListStore store = null;
    private Object lock = new Object();

    public interface InstanceHolder {
        ProcessWhiteListManager instance = new ProcessWhiteListManager();
    }

    public static final ProcessWhiteListManager getInstance() {

        return InstanceHolder.instance;
    }

    /**
     * Lazy creation has no lock of its own; it relies on the callers' synchronized blocks.
     */
    private ProcessWhiteListStore getStore() {
        if (null == store) {
            store = new ProcessWhiteListStore();
        }
        return store;
    }

    /**
     * remove process from whitelist
     */
    public boolean remove(String processName) {
        synchronized (lock) {
            return getStore().remove(processName);
        }
    }


    /**
     * get all process in whitelist
     */
    public List<BackgroundProcessModel> getAll() {
        synchronized (lock) {
            return getStore().getAll();
        }
    }

    /**
     * process is whitelisted
     */
    public boolean isWhiteListed(String processName) {
        synchronized (lock) {
            return getStore().exists(processName);
        }
    }

    /**
     * add process model to whitelist
     */
    public boolean add(BackgroundProcessModel model) {
        synchronized (lock) {
            // A null model or an empty process name is rejected before the store is touched.
            if (null == model || TextUtils.isEmpty(model.getProcessName())) {
                return false;
            }
            // A name that is already present counts as success, so adding again writes no
            // duplicate row.
            if (getStore().exists(model.getProcessName())) {
                return true;
            }
            return getStore().insert(model);
        }
    }
    
    private ProcessWhiteListManager(){}


}
