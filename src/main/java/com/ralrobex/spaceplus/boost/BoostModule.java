package com.ralrobex.spaceplus.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralrobex.spaceplus.delegate.DelegateException;

import app.boost.clean.CleanProtectHelper;
import app.boost.prefs.BoostPreferences;
import delegate.DelegateManager;
import delegate.ModuleDelegate;

/**
 * The boost on the module bus. "boost": 0 memory in use (percent), 3 time of the last boost,
 * 6 open the boost screen (1 when a boost just ran, else 2). "boostengine": 2 boost state (3 when
 * a boost just ran). Other opcodes are unknown to it.
 */
public class BoostModule implements ModuleDelegate {
    public static final String BOOST = "com.ralrobex.spaceplus.module.boost";
    public static final String BOOST_ENGINE = "com.ralrobex.spaceplus.module.boostengine";

    private final boolean engine;

    private BoostModule(boolean engine) {
        this.engine = engine;
    }

    /** Start-up hook: puts both modules on the bus. */
    public static void register() {
        DelegateManager.getInstance().register(BOOST, new BoostModule(false));
        DelegateManager.getInstance().register(BOOST_ENGINE, new BoostModule(true));
    }

    @Override
    public Bundle handle(int opcode, Bundle args, Context context, Callback callback, Object... extras) throws DelegateException {
        Bundle result = new Bundle();
        boolean boosted = CleanProtectHelper.isCleanProtect(BoostActivity.SCAN_MODE);
        if (engine && opcode == 2) {
            result.putInt("result", boosted ? 3 : 0);
        } else if (!engine && opcode == 0) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            result.putInt("result", info.totalMem == 0 ? 0 : (int) ((info.totalMem - info.availMem) * 100 / info.totalMem));
        } else if (!engine && opcode == 3) {
            result.putLong("result", BoostPreferences.getInstance().getLastCleanTime(BoostActivity.SCAN_MODE));
        } else if (!engine && opcode == 6) {
            if (!boosted) {
                context.startActivity(new Intent(context, BoostActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            result.putInt("result", boosted ? 1 : 2);
        } else {
            throw new DelegateException(DelegateManager.CODE_NO_MODULE, (engine ? BOOST_ENGINE : BOOST) + " has no opcode " + opcode);
        }
        return result;
    }
}
