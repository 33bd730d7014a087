package com.ralrobex.spaceplus.junk.engine.junk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ralrobex.spaceplus.junk.engine.bean.APKModel;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import junk.base.ScanTaskResult;

@RunWith(RobolectricTestRunner.class)
public class JunkDataManagerTest {
    private long foundSize;
    private List<BaseJunkBean> finished;

    @After
    public void tearDown() {
        JunkDataManager.clearTransientCache(true);
    }

    private JunkDataManager managerFor(JunkRequest.EM_JUNK_DATA_TYPE type) {
        JunkRequest request = new JunkRequest(type);
        request.setCallback(new JunkRequest.Callback() {
            public void onFoundItem(long size, boolean checked, int cleanLevel) {
                foundSize += size;
            }

            public void onScanFinished(JunkRequest r, JunkResult result) {
                finished = new ArrayList<>(result.getJunkList());
            }

            public void onMessage(String message) {
            }
        });
        JunkDataManager manager = new JunkDataManager();
        manager.registerRequest(request);
        return manager;
    }

    private static APKModel apk(String path, long size) {
        APKModel model = new APKModel();
        model.setPath(path);
        model.setSize(size);
        return model;
    }

    /** Found sizes add up, the finished phase hands over its items, and a cleaned item drops out of the cached replay. */
    @Test
    public void apkPhaseSumsFoundSizesAndCacheReplaysOnlyUncleanedItems() {
        JunkDataManager manager = managerFor(JunkRequest.EM_JUNK_DATA_TYPE.APKFILE);
        APKModel a = apk("/sdcard/a.apk", 300);
        APKModel b = apk("/sdcard/b.apk", 500);
        manager.onFoundApk(a);
        manager.onFoundApk(b);
        manager.finishApkScan();
        assertEquals(800, foundSize);
        assertEquals(2, finished.size());

        manager.markItemCleaned(a, 1);

        JunkDataManager next = managerFor(JunkRequest.EM_JUNK_DATA_TYPE.APKFILE);
        ScanResultSource.BaseScanTask task = (ScanResultSource.BaseScanTask) next.getCachedData(
                JunkRequest.EM_JUNK_DATA_TYPE.APKFILE, 60_000, null);
        task.execute(new ScanTaskResult());
        next.finishApkScan();
        assertEquals(1, finished.size());
        assertSame(b, finished.get(0));
    }

    /** An expired cache entry is dropped rather than replayed. */
    @Test
    public void expiredCacheGivesNoTask() {
        JunkDataManager manager = managerFor(JunkRequest.EM_JUNK_DATA_TYPE.APKFILE);
        manager.onFoundApk(apk("/sdcard/c.apk", 10));
        manager.finishApkScan();
        assertNull(manager.getCachedData(JunkRequest.EM_JUNK_DATA_TYPE.APKFILE, 0, null));
    }
}
