package state;

/** Load state of the result list: 0 loaded, 1 waiting to (re)load. */
public class LoadStatus {
    private int state;

    private LoadStatus(int state) {
        this.state = state;
    }

    public static LoadStatus create(int state) {
        return new LoadStatus(state);
    }

    public boolean needsReload() {
        return state != 0;
    }

    public void setState(int state) {
        this.state = state;
    }
}
