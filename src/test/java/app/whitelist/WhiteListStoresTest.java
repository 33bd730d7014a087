package app.whitelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import processmodel.BackgroundProcessModel;
import processmodel.ProviderProcessModel;

@RunWith(RobolectricTestRunner.class)
public class WhiteListStoresTest {

    @Test
    public void residualWhiteListAddsOnceAndRemoves() {
        ResidualWhiteListManager manager = ResidualWhiteListManager.getInstance();
        ProviderProcessModel model = new ProviderProcessModel();
        assertFalse(manager.add(model));
        model.setPackageName("/sdcard/residual/com.example.gone");
        model.setLabel("Gone app");
        assertTrue(manager.add(model));
        assertTrue(manager.add(model));
        assertEquals(1, manager.getAll().size());
        assertEquals("Gone app", manager.getAll().get(0).getTitle());
        assertTrue(ConfigManager.getInstance().setEnabledByName("/sdcard/residual/com.example.gone", true));
        assertEquals(1, manager.getAll().get(0).checked);
        assertTrue(manager.remove("/sdcard/residual/com.example.gone"));
        assertFalse(manager.exists("/sdcard/residual/com.example.gone"));
        assertFalse(manager.remove("/sdcard/residual/com.example.gone"));
    }

    @Test
    public void apkWhiteListKeepsPackageAndTitle() {
        ProcessWhiteListManager manager = ProcessWhiteListManager.getInstance();
        BackgroundProcessModel model = new BackgroundProcessModel();
        model.setPackageName("com.example.apk");
        model.setLabel("Example");
        assertTrue(manager.add(model));
        assertTrue(manager.isWhiteListed("com.example.apk"));
        assertEquals("com.example.apk", manager.getAll().get(0).getPkgName());
        assertTrue(manager.remove("com.example.apk"));
        assertFalse(manager.isWhiteListed("com.example.apk"));
    }
}
