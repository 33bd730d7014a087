package config;

/**
 * The upload interval runs on the manager's handler; the JobScheduler path would need JobsService
 * declared and the boot permission for its persisted job, which this app doesn't hold.
 */
public final class TimerUtil {
    private TimerUtil() {
    }

    public static boolean useHandlerTimer() {
        return true;
    }
}
