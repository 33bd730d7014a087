/*
 * Base for scan tasks that keep an Android context and a typed config; a subclass gives its
 * priority, runs in start, and reports back through the Listener callbacks.
 */
package app.boost.scan;

import android.content.Context;

public abstract class ScanTask<T extends TaskConfig> {

	protected T config;
	protected Context context;

	public abstract int getPriority();

	public abstract void start(Listener listener);

	public ScanTask(Context context, T config) {
		this.context = context;
		this.config = config;
	}

	public boolean isEnabled() {
		return config.enabled;
	}

	public interface Listener {
		void onStart();

		void onProgress(Object progress);

		void onResult(Object result);

		void onError(Object error);
	}
}
