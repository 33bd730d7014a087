package storage;

/** Total and free bytes of a storage volume. */
public class StorageSizeBean {
    public long totalSize;
    public long freeSize;
}
