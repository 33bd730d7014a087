package cpu;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import appcontext.AppContextHolder;

/**
 * CPU temperature in °C: the hottest readable thermal zone of the kernel, or, where the kernel
 * shows none, the battery's temperature, which follows the CPU's.
 */
public class CpuTemperatureUtils {
    static String thermalRoot = "/sys/class/thermal";

    public static int getCpuTemperature() {
        int max = 0;
        File[] zones = new File(thermalRoot).listFiles();
        if (zones != null) {
            for (File zone : zones) {
                if (zone.getName().startsWith("thermal_zone")) {
                    max = Math.max(max, toCelsius(readLong(new File(zone, "temp"))));
                }
            }
        }
        return max > 0 ? max : getBatteryTemperature();
    }

    /** Kernels give millidegrees, some older ones degrees. */
    private static int toCelsius(long value) {
        return (int) (value > 1000 ? value / 1000 : value);
    }

    private static long readLong(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }

    private static int getBatteryTemperature() {
        Context context = AppContextHolder.getContext();
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
    }
}
