/*
 * Removes cleaned junk from the in-memory category, group and child tree and tells registered
 * listeners the new totals. cleanSelectedJunk drops every checked entry of one category at once
 * and returns the freed size along with the items to delete. reduceInfoSize and reduceChildSize
 * subtract a partial deletion from one group or child. All three share the static listener list
 * and return without touching the tree while it is empty. Entries whose size reaches 0 are
 * removed.
 */
package valtenor;

import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.junk.report.JunkNumberUtils;

import model.JunkCategory;
import model.JunkChild;
import model.JunkGroup;
import app.junk.model.JunkGroupModel;

public class JunkCleaner {

    /**
     * The notify loops iterate this list directly, so a callback that adds or removes listeners
     * makes the loop throw ConcurrentModificationException.
     */
    private static ArrayList<JunkCleanListener> listeners = new ArrayList();

    public interface JunkCleanListener {
        void onCountChanged(int scene, int cleanFileCount);

        void onTypeCleaned(int mType);

        void onSizeChanged(long afterRubbishSize);

        void onTypeUpdated(int type);
    }

    /**
     * Duplicates, judged by equals, are ignored, so a listener hears each event once.
     */
    public static void addListener(JunkCleanListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(JunkCleanListener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns {Long freed size, List of items to delete}; both slots stay null when no listener
     * exists or the type is not 0, 1 or 7. Listeners then hear, in order: currentSize minus the
     * freed size, the type update, the item count, and type cleaned.
     */
    public static Object[] cleanSelectedJunk(long currentSize, JunkCategory junkGroup) {
        long targetSize = 0;
        List<Object> pathToClean = new ArrayList<>();
        Object[] result = new Object[2];
        if (listeners.size() == 0) {
            return result;
        }

        int junkType = junkGroup.type;
        switch (junkType) {

            case 0:
                // Type 0 works per child. One groupModel and one selectInfo list are shared by
                // every checked child, so pathToClean holds that same object once per checked
                // child, and its type ends as the last one's.
                ArrayList<AppJunkBean> selectInfo = new ArrayList<>();
                JunkGroupModel groupModel = new JunkGroupModel();
                pathToClean.clear();
                selectInfo.clear();
                Iterator<JunkGroup> iter = junkGroup.getGroupList().iterator();
                while (iter.hasNext()) {
                    JunkGroup tmp = iter.next();
                    Iterator<JunkChild> it = tmp.getChildList().iterator();
                    boolean groupRemoved = false;
                    while (it.hasNext()) {
                        JunkChild child = (JunkChild) it.next();
                        if (child.checked) {
                            groupModel.setType(child.type);
                            groupModel.setChildCount(1);
                            groupModel.setBeans(selectInfo);
                            groupModel.setSelected(true);
                            pathToClean.add(groupModel);
                            if (child.appJunk != null) {
                                child.appJunk.setChecked(true);
                                selectInfo.add((AppJunkBean) child.appJunk);
                            }
                            // Subtracting the child's own size leaves it at 0, so every checked
                            // child is removed. Example: a group of 300 with checked children of
                            // 100 and 200 drops to 200, then 0, is removed, and adds 300 to
                            // targetSize.
                            long mChildSize = child.size;
                            child.size -= mChildSize;
                            tmp.size -= mChildSize;
                            junkGroup.size -= mChildSize;
                            if (child.size == 0) {
                                it.remove();
                            }
                            // groupRemoved prevents a second iter.remove for the same group, which
                            // would throw IllegalStateException.
                            if (tmp.size == 0 && !groupRemoved) {
                                iter.remove();
                                groupRemoved = true;
                            }
                            targetSize += mChildSize;
                        }
                    }
                }
                result[0] = targetSize;
                result[1] = pathToClean;
                break;

            // Types 1 and 7 work per group: each checked group is emptied and removed whole, and
            // its junkModel goes into the delete list.
            case 1:
                pathToClean.clear();
                for (Iterator groupIter = junkGroup.getGroupList().iterator(); groupIter.hasNext(); ) {
                    JunkGroup group = (JunkGroup) groupIter.next();
                    if (group.checked) {
                        pathToClean.add(group.junkModel);
                        long tmpSize = group.size;
                        group.size -= tmpSize;
                        junkGroup.size -= tmpSize;
                        if (group.size == 0) {
                            groupIter.remove();
                        }
                        targetSize += tmpSize;
                    }
                }
                result[0] = targetSize;
                result[1] = pathToClean;
                break;

            case 7:
                pathToClean.clear();
                for (Iterator groupIterator = junkGroup.getGroupList().iterator(); groupIterator.hasNext(); ) {
                    JunkGroup junkGroups = (JunkGroup) groupIterator.next();
                    if (junkGroups.checked) {
                        pathToClean.add(junkGroups.junkModel);
                        long tmpSize = junkGroups.size;
                        junkGroups.size -= tmpSize;
                        junkGroup.size -= tmpSize;
                        if (junkGroups.size == 0) {
                            groupIterator.remove();
                        }
                        targetSize += tmpSize;
                    }
                }
                result[0] = targetSize;
                result[1] = pathToClean;
                break;

            default:
                break;
        }

        for (JunkCleanListener listener : listeners) {
            listener.onSizeChanged(currentSize - targetSize);
        }
        for (JunkCleanListener listener : listeners) {
            listener.onTypeUpdated(junkType);
        }
        for (JunkCleanListener junkCleanListener : listeners) {
            junkCleanListener.onCountChanged(junkType, pathToClean.size());
        }
        for (JunkCleanListener listener : listeners) {
            listener.onTypeCleaned(junkType);
        }
        return result;
    }

    /**
     * dataIndex of 1 or less (mDataType 2 or below) reports currentSize minus deleteSize and then
     * lowers only the category size. mDataType 3 adjusts the matching group; larger values change
     * nothing.
     */
    public static void reduceInfoSize(long currentSize, int junkType, JunkGroupModel junkGroupModel, long deleteSize, List<JunkCategory> junkGroups, int mDataType) {

        if (listeners.size() == 0) {
            return;
        }

        JunkCategory groupData = JunkNumberUtils.findGroupByType(junkGroups, junkType);
        boolean empty = false;
        int dataIndex = mDataType - 1;
        if (dataIndex <= 1) {
            long finalSize = currentSize - deleteSize;
            for (JunkCleanListener listener : listeners) {
                listener.onSizeChanged(finalSize);
            }
            groupData.size -= deleteSize;
        } else if (dataIndex <= 2) {
            JunkGroup group1 = null;
            for (JunkGroup group : groupData.getGroupList()) {
                // Groups match by equals on junkModel; with no match the method returns before any
                // change or notification.
                if (group.junkModel.equals(junkGroupModel)) {
                    group1 = group;
                    break;
                }
            }
            if (group1 == null) {
                return;
            }
            group1.size -= deleteSize;
            if (group1.junkModel != null) {
                BaseJunkBean mJunkInfo = group1.junkModel.getAppJunk();
                if (mJunkInfo != null) {
                    mJunkInfo.setSize(group1.size);
                }
            }
            // empty marks a removed group that was checked, and it is reported to listeners as a
            // count of 1 instead of 0.
            if (group1.size == 0) {
                groupData.getGroupList().remove(group1);
                if (group1.checked) {
                    empty = true;
                }
            }
            groupData.size -= deleteSize;

            // This path sends onSizeChanged last and sends no onTypeCleaned.
            for (JunkCleanListener listener : listeners) {
                listener.onTypeUpdated(junkType);
            }
            for (JunkCleanListener listener : listeners) {
                listener.onCountChanged(junkType, empty ? 1 : 0);
            }
            for (JunkCleanListener listener : listeners) {
                listener.onSizeChanged(currentSize - deleteSize);
            }
        }
    }

    /**
     * Subtracts deleteSize from one child, its group and its category. For example, 1000 current
     * with 250 deleted reports 750. The child and the group are removed if each reaches 0, and a
     * removed checked child is counted as 1.
     */
    public static void reduceChildSize(long currentSize, int junkType, JunkChild childInfo, long deleteSize, List<JunkCategory> junkGroups) {
        if (listeners.size() == 0) {
            return;
        }
        boolean empty = false;
        JunkCategory groupData = JunkNumberUtils.findGroupByType(junkGroups, junkType);
        JunkChild child1 = null;
        JunkGroup group1 = null;
        for (JunkGroup group : groupData.getGroupList()) {
            for (JunkChild child : group.getChildList()) {
                if (child.equals(childInfo)) {
                    child1 = child;
                    group1 = group;
                    // break exits only the inner loop, so the search continues and the last equal
                    // child found is the one reduced.
                    break;
                }
            }
        }
        if (child1 == null || group1 == null) {
            return;
        }
        child1.size -= deleteSize;
        group1.size -= deleteSize;
        groupData.size -= deleteSize;
        if (child1.appJunk != null) {
            BaseJunkBean mJunkInfo = child1.appJunk;
            if (mJunkInfo != null) {
                mJunkInfo.setSize(child1.size);
            }
        }
        if (child1.size == 0) {
            group1.getChildList().remove(child1);
            if (child1.checked) {
                empty = true;
            }
        }
        if (group1.size == 0) {
            groupData.getGroupList().remove(group1);
        }
        for (JunkCleanListener listener : listeners) {
            listener.onSizeChanged(currentSize - deleteSize);
        }
        for (JunkCleanListener listener : listeners) {
            listener.onTypeUpdated(junkType);
        }
        for (JunkCleanListener junkCleanListener : listeners) {
            junkCleanListener.onCountChanged(junkType, empty ? 1 : 0);
        }
        for (JunkCleanListener listener : listeners) {
            listener.onTypeCleaned(junkType);
        }
    }
}
