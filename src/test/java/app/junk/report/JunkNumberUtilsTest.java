package app.junk.report;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ralrobex.spaceplus.junk.engine.bean.APKModel;
import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;
import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.junk.model.JunkGroupModel;
import model.JunkCategory;

@RunWith(RobolectricTestRunner.class)
public class JunkNumberUtilsTest {

    static JunkGroupModel cache(String pkg, long... sizes) {
        JunkGroupModel model = new JunkGroupModel(JunkGroupModel.TYPE_APP_CACHE);
        for (long size : sizes) {
            AppJunkBean bean = new AppJunkBean(JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE);
            bean.setPackageName(pkg);
            bean.setSize(size);
            model.setAppJunk(bean);
            model.getAppJunkList().add(bean);
        }
        return model;
    }

    static JunkGroupModel multi(int type, String title, long size) {
        MultiPathJunkBean bean = new MultiPathJunkBean(JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER);
        bean.setTitle(title);
        bean.setSize(size);
        JunkGroupModel model = new JunkGroupModel(type);
        model.setMultiPathJunk(bean);
        return model;
    }

    static JunkCategory category(int type) {
        JunkCategory category = new JunkCategory();
        category.type = type;
        return category;
    }

    @Test
    public void groupsRowsIntoTheirCategoriesSortedWithSizeSums() {
        List<JunkCategory> groups = new ArrayList<>();
        for (int type : new int[]{0, 1, 2, 3}) {
            groups.add(category(type));
        }
        APKModel apk = new APKModel();
        apk.setSize(70);
        apk.installType = 2;
        apk.setVersionCompare(0);
        JunkGroupModel apkRow = new JunkGroupModel(JunkGroupModel.TYPE_APK);
        apkRow.setApkModel(apk);
        List<JunkGroupModel> rows = new ArrayList<>();
        rows.add(cache("a.small", 10, 0, 5));
        rows.add(cache("a.big", 300));
        rows.add(cache("a.empty", 0));
        rows.add(multi(JunkGroupModel.TYPE_RESIDUAL, "gone", 200));
        rows.add(multi(JunkGroupModel.TYPE_AD, "ads", 30));
        rows.add(multi(JunkGroupModel.TYPE_AD, "", 30));
        rows.add(apkRow);
        rows.add(multi(5, "media without category", 40));

        JunkNumberUtils.groupJunkItems(rows, groups, 1);

        JunkCategory caches = JunkNumberUtils.findGroupByType(groups, 0);
        assertEquals(2, caches.getGroupList().size());
        assertEquals("a.big", caches.getGroupList().get(0).packageName);
        assertEquals(2, caches.getGroupList().get(1).getChildList().size());
        assertEquals(315, caches.size);
        assertEquals(200, JunkNumberUtils.findGroupByType(groups, 1).size);
        assertEquals(1, JunkNumberUtils.findGroupByType(groups, 2).getGroupList().size());
        assertEquals("[Older than installed]", JunkNumberUtils.findGroupByType(groups, 3).getGroupList().get(0).summary);
    }

    @Test
    public void totalSizeAddsOrOverwrites() {
        Context context = RuntimeEnvironment.getApplication();
        JunkNumberUtils.setTotalSize(context, 100, false);
        JunkNumberUtils.setTotalSize(context, 50, true);
        assertEquals(150, JunkNumberUtils.getTotalSize(context));
        JunkNumberUtils.setTotalSize(context, 7, false);
        assertEquals(7, JunkNumberUtils.getTotalSize(context));
    }
}
