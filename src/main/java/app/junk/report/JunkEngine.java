package app.junk.report;

import com.ralrobex.spaceplus.base.utils.DataReport.Entrys;
import com.ralrobex.spaceplus.junk.cleanmgr.EngineStartMode;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;

import java.util.List;

import app.junk.listener.JunkEngineListener;
import app.junk.model.JunkGroupModel;

/**
 * Junk scan engine. Listeners added here receive scan events until they are removed.
 */
public interface JunkEngine {

    void start();

    void startScan(EngineStartMode mode);

    void stopScan();

    void onDestroy();

    void addListener(JunkEngineListener listener);

    void removeListener(JunkEngineListener listener);

    /**
     * Replaces the list the engine works on.
     */
    void setJunkList(List<JunkGroupModel> junkList);

    boolean isRunning();

    void reportData(Entrys entrys);

    /**
     * Cleans one junk item.
     */
    void cleanJunk(BaseJunkBean junkBean);

    /** Stops the scan and any cleaning; no end event follows. */
    void stop();

    /** Takes the rows to clean; startClean deletes their ticked items. */
    void clean(List<? extends JunkGroupModel> items);

    void startClean();

    /** Adds an item found outside the scan to the results. */
    void addJunk(BaseJunkBean junkBean);

    void setDataReportEntrys(Entrys entrys);

}
