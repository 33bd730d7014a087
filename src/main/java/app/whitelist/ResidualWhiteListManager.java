/*
 * Singleton in front of the residual-file whitelist, built the same way as the process whitelist
 * manager: each call locks, then delegates to a ResidualWhiteListStore made on first use.
 */
package app.whitelist;

import android.text.TextUtils;

import java.util.List;

import processmodel.ProviderProcessModel;

/**
 * 白名单管理器
 */
public class ResidualWhiteListManager {
	private ResidualWhiteListStore store = null;
	private Object lock = new Object();

	public interface InstanceHolder {
		ResidualWhiteListManager instance = new ResidualWhiteListManager();
	}

	public static ResidualWhiteListManager getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * This synchronizes on the manager instance, a different monitor from lock; callers already
	 * hold lock, so the extra monitor only matters if it is ever called from outside.
	 */
	private synchronized ResidualWhiteListStore getStore() {
		if (null == store) {
			store = new ResidualWhiteListStore();
		}
		return store;
	}

	/**
	 * 移除白名单
	 */
	public boolean remove(String processName) {
		synchronized (lock) {
			return getStore().remove(processName);
		}
	}
	
	/**
	 * 进程是否存在白名单中
	 */
	public boolean exists(String process){
		synchronized (lock) {
			return getStore().exists(process);
		}
	}

	/**
	 * 获取全部白名单
	 */
	public List<ProviderProcessModel> getAll(){
		synchronized (lock) {
			return getStore().getAll();
		}
	}

	/**
	 * add process to whitelist
	 */
	public boolean add(ProviderProcessModel  model) {
		synchronized (lock) {
			if (null == model || TextUtils.isEmpty(model.getProcessName())) {
				return false;
			}
			// Returns true without inserting when the name is present, which keeps process names
			// unique in the table.
			if (getStore().exists(model.getProcessName())) {
				return true;
			}
			return getStore().insert(model);
		}
	}

	private ResidualWhiteListManager(){
	}
}
