/*
 * Tests DeviceInfoUtil under Robolectric with phone-state permission granted and external storage
 * mounted. The UDID must stay the same across calls. A serial passed in must replace the UDID and
 * stay in place. The UDID must survive the loss of either of its stores: a file under external
 * storage and shared preferences of the same name. The SSID must be empty when there is no Wi-Fi.
 */
package com.altemex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoUtilTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf((Application) context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void keepsTheUdid() {
        String udid = DeviceInfoUtil.getUdid(context, null);
        assertFalse(udid.isEmpty());
        assertEquals(udid, DeviceInfoUtil.getUdid(context, null));
    }

    @Test
    public void derivesTheUdidFromASerial() {
        DeviceInfoUtil.getUdid(context, null);
        // A given serial overrides the UDID stored by the first call, and the null call afterwards
        // returns the same value, so the derived one was kept.
        assertEquals("U04xMg__", DeviceInfoUtil.getUdid(context, "SN12"));
        assertEquals("U04xMg__", DeviceInfoUtil.getUdid(context, null));
    }

    @Test
    public void eitherStoreRestoresTheUdid() {
        String udid = DeviceInfoUtil.getUdid(context, null);
        File file = new File(Environment.getExternalStorageDirectory(),
                "altemex/sdk/" + DeviceInfoUtil.prefsName);
        // The file must already exist after the first call; once it is deleted, the UDID has to
        // come back from the other store.
        assertTrue(file.delete());
        assertEquals(udid, DeviceInfoUtil.getUdid(context, null));
        // Preferences are cleared too, testing the other direction; the same UDID must still be
        // returned.
        context.getSharedPreferences(DeviceInfoUtil.prefsName, Context.MODE_PRIVATE).edit().clear().commit();
        assertEquals(udid, DeviceInfoUtil.getUdid(context, null));
    }

    @Test
    public void noSsidWithoutWifi() {
        assertEquals("", DeviceInfoUtil.getSSID(context));
    }
}
