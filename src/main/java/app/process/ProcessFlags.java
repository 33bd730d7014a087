package app.process;

/**
 * The flag bits of a process model: the low byte holds the keep reasons. The high bits are the
 * marks kept per app in the process whitelist: SAFE whitelisted by the user, SYSTEM a system app,
 * FOREGROUND, RESTRICTED, SKIP and OTHER states.
 */
public class ProcessFlags {
    private static final int LOW_BITS = 0xFF;
    public static final int SAFE = 0x100;
    public static final int SYSTEM = 0x200;
    public static final int FOREGROUND = 0x400;
    public static final int RESTRICTED = 0x800;
    public static final int SKIP = 0x1000;
    public static final int OTHER = 0x2000;

    public static boolean hasLowBits(int flags) {
        return (flags & LOW_BITS) != 0;
    }

    public static boolean hasHighBits(int flag) {
        return (flag & ~LOW_BITS) != 0;
    }

    /** Whitelisted by the user: the app is kept and not offered. */
    public static boolean isKeepProcess(int flag) {
        return (flag & SAFE) != 0;
    }

    public static int addSafeFlag(int flag) {
        return flag | SAFE;
    }

    public static int setSystemFlag(int flag, boolean isSystem) {
        return isSystem ? flag | SYSTEM : flag & ~SYSTEM;
    }

    /** Not offered: whitelisted by the user, or in the foreground. */
    public static boolean isForeground(int flag) {
        return (flag & (FOREGROUND | SAFE)) != 0;
    }

    public static boolean isRestricted(int flag) {
        return (flag & RESTRICTED) != 0;
    }

    public static boolean isSkipFlag(int flag) {
        return (flag & SKIP) != 0;
    }

    public static boolean isOtherFlag(int flag) {
        return (flag & OTHER) != 0;
    }
}
