/*
 * Checks that ConfigStore.getInstance keeps handing back its first instance whatever name a later
 * call passes, and that values set through it are read back by a new BaseConfig opened on the same
 * name, "cfg", so both see the same stored data.
 */
package com.altemex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import com.altemex.util.BaseConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigStoreTest {
    @Test
    public void keepsValueForANewStoreOfTheSameName() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigStore store = ConfigStore.getInstance(context, "cfg");
        store.setUserId("u1");
        store.setServerUrl("http://h/");
        // The name in a later call is ignored, because the first call already fixed the instance.
        assertSame(store, ConfigStore.getInstance(context, "other"));
        BaseConfig again = new BaseConfig(context, "cfg");
        assertEquals("u1", again.getUserId());
        assertEquals("http://h/", again.getServerUrl());
    }
}
