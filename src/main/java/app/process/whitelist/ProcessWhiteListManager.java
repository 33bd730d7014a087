/*
 * Shared instance in front of ProcessWhiteListDao that runs its whitelist reads and writes under
 * one lock. refresh first removes the package from that type's ProcessCache, then adds the safe
 * flag to the cached mark and stores the result. getModels turns stored entries into ProcessModel
 * objects. Marks come from the DAO cache, so loadType should run for a type before its marks are
 * read or updated.
 */
package app.process.whitelist;

import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;

import cache.ProcessCache;
import cache.ProcessCacheManager;
import app.process.ProcessFlags;
import database.WhiteListEntry;

import java.util.ArrayList;
import java.util.List;

public class ProcessWhiteListManager {
    private ProcessWhiteListDao dao;

    public static final ProcessWhiteListManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The interface field is static and final, so it is created once, when Holder is first used.
     */
    public static interface Holder {
        ProcessWhiteListManager INSTANCE = new ProcessWhiteListManager();
    }

    private Object lock = new Object();

    public void addToWhiteList(int type, ProcessModel model) {
        model.inWhiteList = true;
        refresh(type, model.getPkgName(), model.getTitle());
    }

    public void refresh(int type, String pkgName, String title) {
        synchronized (lock) {
            ProcessCache item = ProcessCacheManager.getInstance().getCache(type);
            if (item != null) {
                item.remove(pkgName);
            }
            // Starts from the cached mark, which is 0 for an unloaded type; the row is deleted
            // only if the mark is still 0 after the safe flag is added.
            int mark = getDao().getMark(type, pkgName);
            mark = ProcessFlags.addSafeFlag(mark);
            if (mark == 0) {
                getDao().remove(type, pkgName);
            } else {
                getDao().save(type, pkgName, title, mark);
            }
        }
    }

    public boolean remove(int type, String pkgName) {
        synchronized (lock) {
            int size = getDao().remove(type, pkgName);
            // True for any row count, zero included; only a negative count gives false.
            return size > -1;
        }
    }

    public List<ProcessModel> getModels(int type) {
        synchronized (lock) {
            ArrayList<ProcessModel> out = new ArrayList<>();
            List<WhiteListEntry> list = getDao().queryByType(type);
            if (!(list == null || list.isEmpty())) {
                out.ensureCapacity(list.size());
                for (WhiteListEntry vo : list) {
                    ProcessModel model = new ProcessModel();
                    model.setPkgName(vo.getPkgName());
                    model.setTitle(vo.getTitle());
                    model.setMark(vo.getMark());
                    out.add(model);
                }
            }
            return out;
        }
    }

    /**
     * Creates the DAO on first use; the methods above and below reach it while holding the lock.
     */
    public ProcessWhiteListDao getDao() {
        if (dao == null) {
            dao = new ProcessWhiteListDao();
        }
        return dao;
    }

    public int getMark(int type, String pkgName) {
        synchronized (lock) {
            return getDao().getMark(type, pkgName);
        }
    }

    /**
     * Loads the type into the DAO cache.
     */
    public void loadType(int type) {
        synchronized (lock) {
            getDao().loadCache(type);
        }
    }

    public int setMark(int type, ProcessModel model, boolean isSystem) {
        synchronized (lock) {
            ProcessWhiteListDao dao = getDao();
            int mark = dao.getMark(type, model.getPkgName());
            mark = ProcessFlags.setSystemFlag(mark, isSystem);
            dao.save(type, model.getPkgName(), model.getTitle(), mark);
            // Returns the model's own mark with the system flag set or cleared, not the stored
            // mark, which was built from the cached one.
            return ProcessFlags.setSystemFlag(model.getMark(), isSystem);
        }
    }
}
