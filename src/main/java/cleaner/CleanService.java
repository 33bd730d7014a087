package cleaner;

import android.content.Context;

import com.ralrobex.spaceplus.junk.sysclean.action.IntentInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.ResultInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.RomInfo;

import java.util.List;

import executor.CleanPresenter;

/**
 * The system-cache clean as a screen drives it, through the clean broker of the accessibility
 * service ({@link CleanPresenter}): start connects with the operations, prepare runs them, stop
 * cancels them; the screen it was made for is brought back to the front when the clean ends.
 */
public class CleanService {
    private final CleanPresenter presenter;

    public interface Callback {
        /** The accessibility service is on and connected. */
        void onPermissionReady();

        void onStarted();

        void onResult(ResultInfo resultInfo);
    }

    public CleanService(Context context) {
        presenter = new CleanPresenter(context);
        presenter.setTargetClass(context.getClass());
    }

    public void setCallback(final Callback callback) {
        presenter.setCallback(new CleanPresenter.Callback() {
            @Override
            public void onStartRequested() {
                callback.onStarted();
            }

            @Override
            public void onPermissionGranted() {
                callback.onPermissionReady();
            }

            @Override
            public void onResult(ResultInfo info) {
                callback.onResult(info);
            }
        });
    }

    public void start(List<RomInfo> operations, IntentInfo intentInfo) {
        presenter.initialize(operations, intentInfo);
    }

    public void prepare() {
        presenter.startClean();
    }

    /** Cancels the clean under way with the status given. */
    public void stop(int status) {
        presenter.notifyStatus(status);
    }

    /** The screen no longer waits for the broker's answers. */
    public void unbind(Class<?> screen) {
        presenter.release();
    }

    public void release() {
        presenter.release();
    }
}
