package scantype;

/** Readable names of the scan's item types, for the log. */
public class ScanTypeNames {
    public static String getName(int type) {
        switch (type) {
            case 0: return "CACHE";
            case 1: return "LEFTOVER";
            case 2: return "ADVERTISEMENT";
            case 3: return "APKFILE";
            case 4: return "SYSCACHE";
            case 5: return "MEMCACHE";
            default: return "TYPE_" + type;
        }
    }
}
