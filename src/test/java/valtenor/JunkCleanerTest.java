package valtenor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

import model.JunkCategory;
import model.JunkChild;
import model.JunkGroup;

public class JunkCleanerTest {

    static JunkChild child(JunkGroup group, long size, boolean checked) {
        JunkChild child = new JunkChild(group);
        child.size = size;
        child.checked = checked;
        group.size += size;
        group.parent.size += size;
        group.addChild(child);
        return child;
    }

    @Test
    public void cleaningTakesOnlyTickedChildrenOutOfTheTreeAndReportsTheRest() {
        JunkCategory category = new JunkCategory();
        category.type = 0;
        JunkGroup full = new JunkGroup(category);
        JunkGroup half = new JunkGroup(category);
        category.addGroup(full);
        category.addGroup(half);
        child(full, 30, true);
        child(half, 20, true);
        JunkChild kept = child(half, 50, false);
        final long[] reported = {-1};
        JunkCleaner.JunkCleanListener listener = new JunkCleaner.JunkCleanListener() {
            public void onCountChanged(int scene, int cleanFileCount) {}
            public void onTypeCleaned(int mType) {}
            public void onSizeChanged(long afterRubbishSize) {
                reported[0] = afterRubbishSize;
            }
            public void onTypeUpdated(int type) {}
        };
        JunkCleaner.addListener(listener);
        try {
            Object[] result = JunkCleaner.cleanSelectedJunk(500, category);
            assertEquals(50L, result[0]);
            assertEquals(2, ((List<?>) result[1]).size());
        } finally {
            JunkCleaner.removeListener(listener);
        }
        assertEquals(450, reported[0]);
        assertEquals(50, category.size);
        assertEquals(1, category.getGroupList().size());
        assertEquals(kept, category.getGroupList().get(0).getChildList().get(0));
    }
}
