package indexfile;

/** The header of an index file: its flags, the size of its data and the entry offsets. */
public class IndexHeader {
    public int flags;
    public int dataSize;
    public int[] entries;
}
