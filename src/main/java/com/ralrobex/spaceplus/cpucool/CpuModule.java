package com.ralrobex.spaceplus.cpucool;

import android.content.Context;
import android.os.Bundle;

import com.ralrobex.spaceplus.delegate.DelegateException;

import cpu.CpuTemperatureUtils;
import delegate.DelegateManager;
import delegate.ModuleDelegate;

/** The CPU cooler on the module bus: 2 the CPU temperature, 5 its unit (0 Celsius). */
public class CpuModule implements ModuleDelegate {
    public static final String NAME = "com.ralrobex.spaceplus.module.cpu";

    /** Start-up hook: puts the module on the bus. */
    public static void register() {
        DelegateManager.getInstance().register(NAME, new CpuModule());
    }

    @Override
    public Bundle handle(int opcode, Bundle args, Context context, Callback callback, Object... extras) throws DelegateException {
        Bundle result = new Bundle();
        if (opcode == 2) {
            result.putInt("result", CpuTemperatureUtils.getCpuTemperature());
        } else if (opcode == 5) {
            result.putInt("result", 0);
        } else {
            throw new DelegateException(DelegateManager.CODE_NO_MODULE, NAME + " has no opcode " + opcode);
        }
        return result;
    }
}
