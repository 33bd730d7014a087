package app.device;

/** The same log lines as LogUtil, under the name its callers use. */
public class LogUtils extends LogUtil {
}
