/*
 * Checks that ServerTimeInfo turns its two millisecond times into yyyy-MM-dd HH:mm:ss text when
 * they are set.
 */
package com.altemex.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeInfoTest {
    @Test
    public void fillsTheTextForms() {
        TimeZone zone = TimeZone.getDefault();
        // UTC is the default only while the setters run, so the text must be built at set time;
        // 86,400,000 ms is one day and 3,661,000 ms is 1 h 1 min 1 s, giving 1970-01-02 01:01:01.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        ServerTimeInfo info = new ServerTimeInfo();
        info.setHeaderTime(0);
        info.setCurrentSystemTime(86_400_000L + 3_661_000L);
        TimeZone.setDefault(zone);
        assertEquals("1970-01-01 00:00:00", info.getHeaderTimeText());
        assertEquals("1970-01-02 01:01:01", info.getCurrentSystemTimeText());
    }
}
