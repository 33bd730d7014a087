package delegate;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.ralrobex.spaceplus.delegate.DelegateException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import appcontext.AppContextHolder;

/**
 * The module bus: each module registers under its name, callers send it an opcode with a Bundle.
 * A call to a name nobody registered throws {@link DelegateException}; the callback form, whose
 * callers don't catch, logs it instead.
 */
public final class DelegateManager {
    private static final String TAG = "DelegateManager";
    public static final int CODE_NO_MODULE = 404;

    private static final DelegateManager INSTANCE = new DelegateManager();

    private final Map<String, ModuleDelegate> modules = new ConcurrentHashMap<>();

    private DelegateManager() {
    }

    public static DelegateManager getInstance() {
        return INSTANCE;
    }

    public void register(String module, ModuleDelegate delegate) {
        modules.put(module, delegate);
    }

    public void unregister(String module) {
        modules.remove(module);
    }

    private Bundle send(String module, int opcode, Bundle args, Context context,
                        ModuleDelegate.Callback callback, Object... extras) throws DelegateException {
        ModuleDelegate delegate = modules.get(module);
        if (delegate == null) {
            throw new DelegateException(CODE_NO_MODULE, "no module registered: " + module + " (opcode " + opcode + ")");
        }
        Bundle result = delegate.handle(opcode, args,
                context != null ? context : AppContextHolder.getContext(), callback, extras);
        return result != null ? result : new Bundle();
    }

    public Bundle invoke(String module, int opcode, Bundle args) throws DelegateException {
        return send(module, opcode, args, null, null);
    }

    public Bundle execute(String module, int opcode, Bundle args) throws DelegateException {
        return send(module, opcode, args, null, null);
    }

    public Bundle execute(String module, int opcode, Bundle args, Context context) throws DelegateException {
        return send(module, opcode, args, context, null);
    }

    public Bundle dispatch(String module, int opcode, Bundle args, Context context) throws DelegateException {
        return send(module, opcode, args, context, null);
    }

    public Bundle call(String module, int opcode, Bundle args) throws DelegateException {
        return send(module, opcode, args, null, null);
    }

    public void call(String module, int opcode, Bundle args, ModuleDelegate.Callback callback, Object... extras) {
        try {
            send(module, opcode, args, null, callback, extras);
        } catch (DelegateException e) {
            Log.w(TAG, e.toString());
        }
    }
}
