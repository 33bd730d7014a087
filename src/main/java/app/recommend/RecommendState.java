/*
 * Holds mutable display state for one recommendation: a short status code, a visibility flag, the
 * last shown time and a system cache size. Accessors store and return values as given, with no
 * validation.
 */
package app.recommend;

/**
 * 描述:推荐状态数据类
 */

public class RecommendState {

    /**
     * Stays 0 until setStatus is called.
     */
    private short status = 0;
    private boolean visible;
    private long lastShownTime;
    /** System cache size (bytes) the junk screen found, for the result page's cards. */
    private long sysCacheSize;

    public void setSysCacheSize(long sysCacheSize) {
        this.sysCacheSize = sysCacheSize;
    }

    public long getLastShownTime() {
        return lastShownTime;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public short getStatus() {
        return status;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setLastShownTime(long lastShownTime) {
        this.lastShownTime = lastShownTime;
    }
}
