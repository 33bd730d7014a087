package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private SharedPreferences encoded() {
        return app.getSharedPreferences("bi_sdk_local_new", 0);
    }

    @Test
    public void deviceIdWithoutTokenProviderIsAddressPlusHashAndKept() {
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "AB:CD");
        String id = DeviceInfo.getDeviceValue(app, "deviceid");
        String address = id.substring(0, id.length() - 28);
        assertTrue(id.matches("[0-9a-f]+"));
        assertFalse(address.contains(":"));
        assertEquals(id, new String(Base64.decode(encoded().getString("deviceid", ""), Base64.DEFAULT)));
        encoded().edit().putString("deviceid", Base64.encodeToString("kept".getBytes(), Base64.DEFAULT)).commit();
        assertEquals("kept", DeviceInfo.getDeviceValue(app, "deviceid"));
    }

    @Test
    public void restrictedDeviceNumberIsPlaceholderNotSaved() {
        assertEquals("000", DeviceInfo.getDeviceValue(app, "dum"));
        assertFalse(encoded().contains("dum"));
    }

    @Test
    public void plainLegacyValueMovesToEncodedStore() {
        app.getSharedPreferences("bi_sdk_local", 0).edit().putString("devicemodel", "TV-55").commit();
        assertEquals("TV-55", DeviceInfo.getDeviceValue(app, "devicemodel"));
        assertFalse(app.getSharedPreferences("bi_sdk_local", 0).contains("devicemodel"));
        assertEquals("TV-55", DeviceInfo.getDeviceValue(app, "devicemodel"));
    }
}
