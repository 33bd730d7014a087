package callback;

/** A listener of file scans, as CallbackRegistry keeps them. */
public interface ScanCallback {
}
