package app.junk.report;

import com.ralrobex.spaceplus.junk.cleanmgr.EngineStartMode;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;

import java.util.List;

import app.junk.listener.JunkEngineListener;
import app.junk.model.JunkGroupModel;
import config.ScanConfig;
import junk.base.ProgressListener;
import junk.base.ScanTaskResult;
import junk.scan.BigFileScanTask;
import scanner.JunkEngineImpl;

/**
 * The deep-clean engine: the junk scan plus, in MODE_DEEP, the big files of BigFileScanTask
 * (rows of type 5, their file type set). Reports to the callback of its ScanConfig.
 */
public class JunkEngine2 extends JunkEngineImpl {
    public static final int TYPE_BIG_FILE = 5;
    /** Row type and the deep-clean card (category) it is shown under: app cache, leftovers, big files. */
    private static final int[][] CARD_OF_TYPE = {
            {JunkGroupModel.TYPE_APP_CACHE, 0}, {JunkGroupModel.TYPE_RESIDUAL, 1}, {TYPE_BIG_FILE, 7}};
    private static JunkEngine2 instance;
    private int cleanMode;
    private ScanConfig config;
    private ScanTaskResult bigFileControl;
    private final JunkEngineListener forwarder = new JunkEngineListener() {
        @Override
        public void onScanStart() {
            if (config != null && config.callback != null) {
                config.callback.onStart2();
            }
        }

        @Override
        public void onScanProgress(int percent) {
        }

        @Override
        public void onJunkFound(JunkGroupModel item) {
            if (config != null && config.callback != null) {
                config.callback.onSizeFound(item.getSize());
            }
        }

        @Override
        public void onScanEnd(List<JunkGroupModel> items, long totalSize, long checkedSize) {
            if (config == null || config.callback == null) {
                return;
            }
            long appCacheSize = 0;
            long[] cardSizes = new long[CARD_OF_TYPE.length];
            for (JunkGroupModel item : items) {
                if (item.getType() == JunkGroupModel.TYPE_APP_CACHE) {
                    appCacheSize += item.getSize();
                }
                for (int i = 0; i < CARD_OF_TYPE.length; i++) {
                    if (item.getType() == CARD_OF_TYPE[i][0]) {
                        cardSizes[i] += item.getSize();
                    }
                }
            }
            // each card of the deep-clean screen gets its total: the card type and its size
            for (int i = 0; i < CARD_OF_TYPE.length; i++) {
                config.callback.onProgressUpdate(CARD_OF_TYPE[i][1], cardSizes[i]);
            }
            config.callback.onResult(!items.isEmpty(), items, appCacheSize, totalSize, 0, totalSize);
            config.callback.onComplete();
        }

        @Override
        public void onCleanStart() {
        }

        @Override
        public void onCleanEnd(long freedSize, String lastPath) {
            if (config != null && config.callback != null) {
                config.callback.onFinished();
            }
        }
    };

    public static synchronized JunkEngine2 getInstance() {
        if (instance == null) {
            instance = new JunkEngine2();
        }
        return instance;
    }

    public JunkEngine2 setConfig(ScanConfig config) {
        this.config = config;
        addListener(forwarder);
        return this;
    }

    public void unregister(ScanConfig config) {
        if (this.config == config) {
            this.config = null;
            removeListener(forwarder);
        }
    }

    /** Mode 2: the rows handed to setJunkList next are deleted at once (the deep-clean screens). */
    public void setCleanMode(int cleanMode) {
        this.cleanMode = cleanMode;
    }

    @Override
    public void setJunkList(List<JunkGroupModel> junkList) {
        if (cleanMode == 2) {
            clean(junkList);
            startClean();
            return;
        }
        super.setJunkList(junkList);
    }

    public void start(EngineStartMode mode) {
        startScan(mode);
    }

    @Override
    protected void scanMore(final int id) {
        if (mode != EngineStartMode.MODE_DEEP) {
            return;
        }
        BigFileScanTask task = new BigFileScanTask();
        task.listener = new ProgressListener() {
            @Override
            public void onProgress(int what, int arg1, int arg2, Object obj) {
                if (what == 64 && obj instanceof MultiPathJunkBean) {
                    JunkGroupModel model = new JunkGroupModel(TYPE_BIG_FILE);
                    model.setMultiPathJunk((MultiPathJunkBean) obj);
                    found(id, model);
                }
            }
        };
        bigFileControl = new ScanTaskResult();
        task.execute(bigFileControl);
    }

    @Override
    public void stopScan() {
        super.stopScan();
        if (bigFileControl != null) {
            bigFileControl.stop();
        }
    }
}
