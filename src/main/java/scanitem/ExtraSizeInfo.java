package scanitem;

/** The size of one extra folder computed for a calc-folder item. */
public class ExtraSizeInfo {
    public String path;
    public long size;
}
