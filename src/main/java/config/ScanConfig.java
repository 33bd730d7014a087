package config;

import java.util.List;

import app.junk.report.JunkScanCallback;
import model.JunkCategory;

/** What a deep scan reports to: its callback and the cards (categories) of the screen. */
public class ScanConfig {
    public JunkScanCallback callback;
    public List<JunkCategory> categories;
}
