package settings;

/** Lock of the app's settings stores while they are first opened. */
public class SyncLock {
}
