package virus;

/**
 * Risky apps found by the antivirus scan. The program holds no antivirus engine (its route finds
 * no screen), so none are ever found.
 */
public class VirusUtils {

    public static int getVirusCount() {
        return 0;
    }
}
