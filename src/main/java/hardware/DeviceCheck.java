package hardware;

/** What the system build says about the device. */
public final class DeviceCheck {
    private DeviceCheck() {
    }

    /** True when the build declares itself a tablet (ro.build.characteristics has "tablet"). */
    public static boolean isTabletDevice() {
        try {
            String characteristics = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class)
                    .invoke(null, "ro.build.characteristics", "");
            return characteristics != null && characteristics.contains("tablet");
        } catch (Exception e) {
            return false;
        }
    }
}
