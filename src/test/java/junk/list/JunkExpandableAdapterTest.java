package junk.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.ralrobex.spaceplus.base.utils.DataReport;
import com.ralrobex.spaceplus.boost.engine.data.ProcessModel;
import com.ralrobex.spaceplus.junk.R;
import com.ralrobex.spaceplus.junk.engine.bean.AppJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.BaseJunkBean;
import com.ralrobex.spaceplus.junk.engine.bean.MultiPathJunkBean;
import com.ralrobex.spaceplus.junk.engine.junk.JunkRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.junk.model.JunkGroupModel;
import app.junk.report.JunkNumberUtils;
import model.JunkCategory;
import model.JunkGroup;

@RunWith(RobolectricTestRunner.class)
public class JunkExpandableAdapterTest implements JunkExpandableAdapter.ChildCheckListener,
        JunkExpandableAdapter.GroupCheckListener, JunkExpandableAdapter.JunkActionListener {
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private ViewGroup parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new ExpandableListView(activity);
    }

    private JunkExpandableAdapter adapter(List<JunkGroupModel> rows, int... types) {
        List<JunkCategory> groups = new ArrayList<>();
        for (int type : types) {
            JunkCategory category = new JunkCategory();
            category.type = type;
            groups.add(category);
        }
        JunkNumberUtils.groupJunkItems(rows, groups, 1);
        JunkExpandableAdapter adapter = new JunkExpandableAdapter(activity, groups,
                new DataReport.Entrys("junk", "clean", "back"));
        adapter.setChildCheckListener(this);
        adapter.setGroupCheckListener(this);
        adapter.setActionListener(this);
        return adapter;
    }

    private static JunkGroupModel residual(String title, long size) {
        MultiPathJunkBean bean = new MultiPathJunkBean(JunkRequest.EM_JUNK_DATA_TYPE.APPLEFTOVER);
        bean.setTitle(title);
        bean.setSize(size);
        bean.setChecked(true);
        JunkGroupModel model = new JunkGroupModel(JunkGroupModel.TYPE_RESIDUAL);
        model.setMultiPathJunk(bean);
        return model;
    }

    @Test
    public void untickingARowHalfTicksItsCategoryAndTickingTheCategoryTicksEveryRow() {
        List<JunkGroupModel> rows = new ArrayList<>();
        rows.add(residual("big", 200));
        rows.add(residual("small", 100));
        JunkExpandableAdapter adapter = adapter(rows, 1);
        JunkCategory category = (JunkCategory) adapter.getGroup(0);
        assertTrue(category.checked);

        View row = adapter.getChildView(0, 0, false, null, parent);
        row.findViewById(R.id.checkbox_child).performClick();

        assertFalse(category.getGroupList().get(0).checked);
        assertFalse(category.checked);
        assertTrue(category.halfChecked);
        assertEquals("child false 0/0 x1", heard.get(0));

        adapter.toggleGroupCheck(0);

        for (JunkGroup group : category.getGroupList()) {
            assertTrue(group.checked);
        }
        assertTrue(category.checked);
        assertFalse(category.halfChecked);
        assertEquals("group true 0", heard.get(1));
    }

    @Test
    public void untickingOnePathOfAnAppCacheGivesItsSizeBackOnce() {
        JunkGroupModel cache = new JunkGroupModel(JunkGroupModel.TYPE_APP_CACHE);
        for (long size : new long[]{10, 5}) {
            AppJunkBean bean = new AppJunkBean(JunkRequest.EM_JUNK_DATA_TYPE.SDCACHE);
            bean.setPackageName("app.cached");
            bean.setItemName("path" + size);
            bean.setSize(size);
            bean.setChecked(true);
            cache.setAppJunk(bean);
            cache.getAppJunkList().add(bean);
        }
        List<JunkGroupModel> rows = new ArrayList<>();
        rows.add(cache);
        JunkExpandableAdapter adapter = adapter(rows, 0);
        JunkCategory category = (JunkCategory) adapter.getGroup(0);
        JunkGroup app = category.getGroupList().get(0);
        app.expanded = true;

        View row = adapter.getChildView(0, 0, false, null, parent);
        ViewGroup paths = row.findViewById(R.id.child_list_layout);
        assertEquals(2, paths.getChildCount());
        paths.getChildAt(0).findViewById(R.id.checkbox_child).performClick();

        assertFalse(app.getChildList().get(0).appJunk.isChecked());
        assertTrue(app.getChildList().get(1).appJunk.isChecked());
        assertTrue(app.half);
        assertTrue(category.halfChecked);
        // An unticked path is reported with a positive size: the screen takes it off its total.
        assertEquals("progress false 10 x1", heard.get(0));
        assertEquals(1, heard.size());
    }

    @Override
    public void onChildChecked(boolean selected, int groupPosition, int childPosition, int count) {
        heard.add("child " + selected + " " + groupPosition + "/" + childPosition + " x" + count);
    }

    @Override
    public void onGroupChecked(boolean check, int groupPos) {
        heard.add("group " + check + " " + groupPos);
    }

    @Override
    public void onCleanProgress(boolean isChecked, long size, int count) {
        heard.add("progress " + isChecked + " " + size + " x" + count);
    }

    @Override
    public void onSelectionChanged(boolean isItemChecked, boolean isGroupEmpty, long size, int count) {
        heard.add("selection " + isItemChecked + " " + size);
    }

    @Override
    public void onGroupsEmpty(short what) {
        heard.add("empty");
    }

    @Override
    public void onCleanRequest(List<JunkGroupModel> groups) {
        heard.add("clean " + groups.size());
    }

    @Override
    public void onItemRemoved(BaseJunkBean bean) {
        heard.add("removed");
    }

    @Override
    public void onProcessDetail(ProcessModel model, int pos, JunkGroup group) {
    }

    @Override
    public void onChildAction(View view, int pos, JunkGroup group) {
    }
}
