/*
 * Singleton that passes enable-state changes, by numeric id or by process name, to a ConfigStore
 * made on first use. Each public call holds one private lock, so store calls never overlap and
 * only one store is made.
 */
package app.whitelist;

public class ConfigManager {

    private ConfigStore store = null;
    private Object lock = new Object();

    public interface InstanceHolder {
        ConfigManager instance = new ConfigManager();
    }

    public static final ConfigManager getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * Not synchronized itself; it is safe only because every caller already holds lock.
     */
    private ConfigStore getStore() {
        if (null == store) {
            store = new ConfigStore();
        }
        return store;
    }


    public boolean setEnabled(int id, boolean enabled) {
        synchronized (lock) {
            return getStore().setEnabled(id, enabled);
        }
    }

    public boolean setEnabledByName(String processName, boolean enabled) {
        synchronized (lock) {
            return getStore().setEnabledByName(processName, enabled);
        }
    }


    private ConfigManager() {
    }


}
