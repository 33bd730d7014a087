package accessibility.executor;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.RequiresApi;

import app.diag.ProcessDumpLogger;

import com.ralrobex.spaceplus.app.MonitorAccessibilityService;
import com.ralrobex.spaceplus.junk.sysclean.action.ActionInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.IntentInfo;
import com.ralrobex.spaceplus.junk.sysclean.exception.ExecuteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for locating accessibility nodes on screen and clicking them, one ActionInfo step at a
 * time.
 */
public interface ActionExecutor {



     /**
      * Shared node lookup helpers. The context field must be set before any string-id lookup,
      * because both the settings package context and its resources are derived from it.
      */
     abstract class BaseActionExecutor implements ActionExecutor {

        AccessExecutor handler = null;
        Context context = null;

        Resources settingsResources = null;

        /**
         * Turns a resource name into the text the device actually shows, then searches the window
         * by that text. The name is tried in the Settings package first and in the framework
         * "android" package second, so a localized label matches in any language. Returns null
         * when the root or context is missing, the name resolves in neither package, or the
         * resolved string is empty.
         */
        private AccessibilityNodeInfo findNodeByStringId(AccessibilityNodeInfo rootInfo, String sztext, boolean filter,int index) {

            if ( rootInfo == null || context == null )
                return null;

            boolean bLetter = false;

            Resources settings = getSettingsResources();

            if (settings == null)
                return null;

            // getIdentifier returns 0 when the name is absent, which triggers the framework
            // fallback below.
            int identifier = settings.getIdentifier(sztext, "string", "com.android.settings");


            if (identifier == 0) {
                identifier = Resources.getSystem()
                        .getIdentifier(sztext, "string", "android");
                // Records which Resources object owns the id, so the string is read from that same
                // package.
                bLetter = true;
            }

            if (ProcessDumpLogger.DEBUG)
                Log.i(TAG, "findAccessibilityNodeByStringId: " + sztext  + "  identifier=" +identifier);

            // The name exists in neither package, so there is no text to search for.
            if (identifier == 0) {
                return null;
            }

            String strText = null;
            if (bLetter) {
                strText = Resources.getSystem().getString(identifier);
            } else {
                // Settings ids are read inside a try because a name can resolve to an id that has
                // no value in the current configuration. Any failure leaves strText null, and the
                // empty check below ends the lookup.
                try {
                    strText = settings.getString(identifier);
                } catch (Resources.NotFoundException notFoundException) {
                }
            }

            if (TextUtils.isEmpty(strText)) {
                return null;
            }

            if (ProcessDumpLogger.DEBUG)
                Log.i(TAG, "findAccessibilityNodeByStringId:  strText= " + strText);

            List<AccessibilityNodeInfo> nodeInfos = rootInfo.findAccessibilityNodeInfosByText(strText);

            if (nodeInfos != null && !nodeInfos.isEmpty()) {
                if (!filter && nodeInfos.size() > 0 ) {
                    // The node at index is returned only when the match count is exactly index +
                    // 1. For example, with index 1, two matches return the second node and three
                    // matches return the first.
                    if (nodeInfos.size() == index + 1) {
                        return nodeInfos.get(index);
                    }
                    return nodeInfos.get(0);
                }

                if (filter) {
                    return findNodeByFilteredText(nodeInfos, strText, index);
                }

                if (ProcessDumpLogger.DEBUG)
                    Log.i(TAG, "findAccessibilityNodeByStringId:" + nodeInfos.size());
                if (nodeInfos.size() > 0) {
                    int index1 = 0;
                    if (index > 0 && nodeInfos.size() > index) {
                        index1 = index;
                    }
                    return nodeInfos.get(index1);
                }
            }
            return null;
        }

         /**
          * Keeps only nodes whose whole text equals strText, ignoring case, instead of merely
          * containing it. An index outside 1..size-1 falls back to the first exact match, so index
          * 0, a negative index and an overlarge index all give element 0. Returns null when
          * nothing matches exactly.
          */
         AccessibilityNodeInfo findNodeByFilteredText(List<AccessibilityNodeInfo> nodeInfos, String strText, int index) {
             if ( nodeInfos.size() > 0 ) {
                 if (ProcessDumpLogger.DEBUG)
                     Log.i(TAG, "findAccessibilityNodeByStringId:" + nodeInfos.size());
                 List<AccessibilityNodeInfo> nodeFilterInfos = new ArrayList<>();
                 for (AccessibilityNodeInfo item : nodeInfos) {
                     CharSequence text = item.getText();
                     if (text != null) {
                         if (text.toString().compareToIgnoreCase(strText) == 0) {
                             nodeFilterInfos.add(item);
                         }
                     }
                 }

                 if (ProcessDumpLogger.DEBUG)
                     Log.i(TAG, "findAccessibilityNodeByStringId filtered:" + nodeFilterInfos.size());
                 //not found item
                 if (nodeFilterInfos.isEmpty())
                     return null;

                 int index1 = 0;

                 if (index > 0 && nodeFilterInfos.size() > index) {
                     index1 = index;
                 }
                 return nodeFilterInfos.get(index1);
             }
             return null;
         }

         /**
          * Same exact-text filter as findNodeByFilteredText, applied to a list the caller already
          * has. The index is clamped the same way. The list must not be null.
          */
         public AccessibilityNodeInfo findNodeByTexts(List<AccessibilityNodeInfo> sets,String strText,int index) {

            List<AccessibilityNodeInfo> nodeFilterInfos = new ArrayList<>();
            for (AccessibilityNodeInfo item : sets) {
                 CharSequence text = item.getText();
                 if (text != null) {
                     if (text.toString().compareToIgnoreCase(strText) == 0) {
                         nodeFilterInfos.add(item);
                     }
                 }
             }

             if(ProcessDumpLogger.DEBUG)
                 Log.i(TAG, "findNodeByTexts filter size:" + nodeFilterInfos.size());

             if (nodeFilterInfos.isEmpty())
                 return null;

             int index1 = 0;

             if(index > 0 && nodeFilterInfos.size() > index) {
                 index1 = index;
             }

             return nodeFilterInfos.get(index1) ;

        }

        /**
         * The name (a string resource name) is tried before the description (a view id), and flags
         * is used as the match index for both. An empty name or an empty description skips that
         * strategy.
         */
        AccessibilityNodeInfo findNodeByActionItem(AccessibilityNodeInfo rootInfo, ActionInfo item) {
            AccessibilityNodeInfo nodeInfo = null;

            if (!TextUtils.isEmpty(item.name)) {
                nodeInfo = findNodeByStringId(rootInfo, item.name, true, item.flags);
            }

            if (nodeInfo == null && !TextUtils.isEmpty(item.description)) {
                nodeInfo = findNodeByViewId(rootInfo, item.description, item.flags);
            }
            return nodeInfo;
        }

        /**
         * Caches the Settings package resources after the first success. A missing package returns
         * null and is retried on the next call. CONTEXT_IGNORE_SECURITY lets the context be
         * created without matching the Settings package's security checks.
         */
        private Resources getSettingsResources() {
            if (settingsResources != null)
                return settingsResources;

            Context settingsContext = null;
            try {
                settingsContext = context.createPackageContext(
                        "com.android.settings", Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException unused) {
                unused.printStackTrace();
            }

            if (settingsContext == null)
                return null;

            settingsResources = settingsContext.getResources();
            return settingsResources;
        }

        /**
         * Tries each literal text in order and returns from the first one with at least index + 1
         * matches. An empty entry stops the whole search and returns null. It does not skip to the
         * next entry.
         */
        AccessibilityNodeInfo findNodeByTextList(AccessibilityNodeInfo rootInfo, List<String> sets,int index) {
            if (sets == null)
                return null;

            for(String str :sets) {
                if ( rootInfo == null  )
                    return null;

                if (TextUtils.isEmpty(str))
                    return null;

                List<AccessibilityNodeInfo> nodeInfos = rootInfo.findAccessibilityNodeInfosByText(str);

                // Skips to the next candidate when there are too few matches to reach index.
                if (nodeInfos == null || nodeInfos.size() < index + 1)
                    continue;

                if (nodeInfos.size() > 0) {

                    // With exactly index + 1 matches the node at index is returned; with more, the
                    // first match is returned.
                    if (nodeInfos.size() == index + 1) {
                        if (ProcessDumpLogger.DEBUG)
                            Log.i(TAG, "findNodeInfoByText text:" + nodeInfos.get(index).getText().toString() + " str:" + str);
                        return nodeInfos.get(index);
                    }
                    if (ProcessDumpLogger.DEBUG)
                        Log.i(TAG, "findNodeInfoByText index 0 text:" + nodeInfos.get(0).getText().toString() + " str:" + str);
                    return nodeInfos.get(0);
                }

                boolean filter = ProcessDumpLogger.startsWithLetter(str);
                if(ProcessDumpLogger.DEBUG)
                    Log.i(TAG, "findNodeInfoByText text:" + nodeInfos.get(index).getText().toString() + "str:"+str);

                if (filter){
                    return findNodeByTexts(nodeInfos,str,index);
                }

                return nodeInfos.get(index);
            }

            return null;
        }

        /**
         * findAccessibilityNodeInfosByViewId needs API 18. The viewId is a fully qualified
         * resource id, such as "package:id/name". Returns null unless at least index + 1 nodes
         * match.
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
        AccessibilityNodeInfo findNodeByViewId(AccessibilityNodeInfo rootInfo, String viewId,int index) {
            if (rootInfo == null || TextUtils.isEmpty(viewId)) {
                return null;
            }

            List<AccessibilityNodeInfo> nodeInfos = rootInfo.findAccessibilityNodeInfosByViewId(viewId);
            if (nodeInfos == null || nodeInfos.size() < index + 1) {
                return null;
            }

                if(ProcessDumpLogger.DEBUG)
                    Log.i(TAG, "findNodeInfoByViewId text:" + nodeInfos.get(index).getText().toString() +"viewId:"+viewId);

                return nodeInfos.get(index);
        }

        /**
         * The active window root can be null briefly while the window changes. It is polled up to
         * three times, after sleeps of 150, 300 and 450 ms (900 ms in total), and the result is
         * null if it never appears. Returns null immediately when the accessibility service is not
         * running.
         */
        AccessibilityNodeInfo getActiveRootNode() throws InterruptedException {
            AccessibilityService service = MonitorAccessibilityService.getInstance();
            if ( service == null ) {
                return null;
            }

            AccessibilityNodeInfo rootInActiveWindow = null;
            int timeCount = 0;
            while (rootInActiveWindow == null) {
                if (timeCount < 3) {
                    timeCount++;
                    // wait a little longer on each retry
                    Thread.sleep(150 * timeCount);
                    rootInActiveWindow = service.getRootInActiveWindow();
                } else {
                    break;
                }
            }

            return rootInActiveWindow;
        }

         /**
          * Finds the node for the action and clicks it.
          * @param itemInfo
          */
         @Override
         public void clickByAction(ActionInfo itemInfo) throws ExecuteException, InterruptedException {

             // Error code 400 means the security check refused the click. 404 means no node was
             // found. 505 means the click was not performed.
             if (!checkNodeSecurity()) {
                 throw new ExecuteException("checkNodeSecurity fail " + itemInfo.category, 400);
             }

             AccessibilityNodeInfo nodeInfoByActionItem = findNodeByAction(itemInfo);
             if (nodeInfoByActionItem == null) {
                 throw new ExecuteException("nodeInfoByActionItem is null " + itemInfo.category, 404);
             }

             boolean isPerformSuccess = clickNode(nodeInfoByActionItem);

             if (ProcessDumpLogger.DEBUG)
                 Log.i(TAG,  "click Node Success "  + nodeInfoByActionItem.getText());


             if (!isPerformSuccess) {
                   throw new ExecuteException("click Node fail " + itemInfo.category, 505);
             }
         }

         /**
          * Walks up from the node to the first clickable ancestor, since text labels are often
          * inside a clickable row rather than clickable themselves. Returns false when no node on
          * the path is clickable.
          */
         public boolean clickClickableParent(AccessibilityNodeInfo nodeInfo) {
             if(nodeInfo == null)
                 return false;

             AccessibilityNodeInfo tmp = nodeInfo;
             while(tmp != null) {
                 if(tmp.isClickable()) {
                     return tmp.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                 }
                 tmp = tmp.getParent();
             }
             return false;
         }

         /**
          * Subclasses decide whether the current screen may be acted on. clickByAction runs this
          * before any lookup.
          */
         public abstract boolean checkNodeSecurity();



    }




    /**
     * The log tag is taken from AccessExecutor's class name, not from ActionExecutor's.
     */
    String TAG = AccessExecutor.class.getSimpleName() ;

    boolean startIntent(IntentInfo intentInfo);

    boolean clickNode(AccessibilityNodeInfo node);

    void clickByAction(ActionInfo actionInfo) throws ExecuteException, InterruptedException;

    /**
     * find actionItem
     * @param actionInfo
     * @return
     */
    AccessibilityNodeInfo findNodeByAction(ActionInfo actionInfo) throws InterruptedException, ExecuteException;

    /**
     * Reports whether the executor can start. It may block, hence InterruptedException.
     */
    boolean isReady() throws InterruptedException;
}
