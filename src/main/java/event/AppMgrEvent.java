package event;

/**
 * Event of the app manager ("event_appmgr"): type 1 shows or hides the uninstall tip bar
 * (visible), type 2 says the accessibility uninstall has ended.
 */
public class AppMgrEvent {
    public int type;
    public boolean visible;
}
