package app.result;

/** State of the result page kept across its screens and card binds. */
public class ResultState {
    public static boolean adClicked;
    public static boolean accessibilityPending;
    public static boolean rescanPending;
    public static int pendingIndex = -1;
    public static boolean refreshRequired;
    public static boolean boostRunningClicked;
    public static int clickedPosition = -1;
}
