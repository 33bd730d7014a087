package accessibility.executor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.ralrobex.spaceplus.junk.cleanauxiliary.bean.CleanOperation;
import com.ralrobex.spaceplus.junk.sysclean.action.ActionInfo;
import com.ralrobex.spaceplus.junk.sysclean.action.IntentInfo;

import appcontext.AppContextHolder;

/**
 * Runs the rule actions on the Settings pages: opens the page, finds each action's node by its
 * string id, view id or, failing those, its texts in the device language, and clicks it.
 */
public class SettingsActionExecutor extends ActionExecutor.BaseActionExecutor {
    private static final long WINDOW_TIMEOUT_MS = 5000L;
    private volatile String expectedPackage;

    public SettingsActionExecutor(AccessExecutor handler) {
        this.handler = handler;
    }

    @Override
    public boolean startIntent(IntentInfo intentInfo) {
        Intent intent = new Intent(intentInfo.action);
        if (!TextUtils.isEmpty(intentInfo.packageName)) {
            intent.setPackage(intentInfo.packageName);
        }
        if (!TextUtils.isEmpty(intentInfo.data)) {
            intent.setData(Uri.parse(intentInfo.data));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        expectedPackage = intentInfo.packageName;
        context = AppContextHolder.getContext();
        handler.reset();
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    public boolean isReady() throws InterruptedException {
        return handler.awaitWindow(expectedPackage, WINDOW_TIMEOUT_MS) != null;
    }

    @Override
    public boolean checkNodeSecurity() {
        CharSequence pkg = handler.getWindowPackage();
        return handler.getRoot() != null && (expectedPackage == null || (pkg != null && expectedPackage.contentEquals(pkg)));
    }

    @Override
    public AccessibilityNodeInfo findNodeByAction(ActionInfo actionInfo) throws InterruptedException {
        AccessibilityNodeInfo root = handler.getRoot();
        if (root == null) {
            root = getActiveRootNode();
        }
        AccessibilityNodeInfo node = findNodeByActionItem(root, actionInfo);
        if (node == null) {
            node = findNodeByTextList(root, CleanOperation.loadTexts(actionInfo.category), actionInfo.flags);
        }
        return node;
    }

    @Override
    public boolean clickNode(AccessibilityNodeInfo node) {
        return clickClickableParent(node);
    }
}
