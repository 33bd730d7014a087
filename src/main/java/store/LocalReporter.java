package store;

/** Keeps BI reports on the device and sends them when it may. */
public interface LocalReporter {
    void start();

    void save(String report);

    void setGdprOpen(boolean gdprOpen);
}
