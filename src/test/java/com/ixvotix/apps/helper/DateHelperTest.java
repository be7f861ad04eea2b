package com.ixvotix.apps.helper;

import static org.junit.Assert.assertEquals;

import com.ixvotix.apps.host.HostRunner;
import com.ixvotix.apps.util.TimeUtils;
import java.util.Calendar;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** DateHelper.formating's pattern language, Thai names and Buddhist-era years, in the patterns its callers pass. */
@RunWith(HostRunner.class)
public class DateHelperTest {
    private TimeZone zone;

    @Before
    public void inThailand() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Bangkok"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** The list and cover dates (TimeUtils): day, short month, two-digit BE year, zero-padded 24-hour time. */
    @Test
    public void shortDateAndTimeOfAnIsoDate() {
        assertEquals("5 ม.ค. 67 / 09:05 น.", TimeUtils.INSTANCE.dateTimeString("2024-01-05T09:05:00+07:00"));
        assertEquals("31 ธ.ค. 00", TimeUtils.INSTANCE.dateString("2057-12-31T23:59:00+07:00"));
    }

    /** The history header and birthdays: Thai weekday and month names, four-digit BE year; other text stays. */
    @Test
    public void fullNamesOfACalendar() {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2024, Calendar.FEBRUARY, 29, 18, 30);
        assertEquals("วันพฤหัสบดีที่ 29 กุมภาพันธ์ 2567", DateHelper.formating(day, "วัน%_dที่ %d %_m %_y"));
        assertEquals("29 ก.พ. 2567", DateHelper.formating(day, "%d %*_m %_y"));
    }

    /** A date that doesn't parse (or none) shows as empty text on the cover and lists. */
    @Test
    public void unreadableDateGivesEmptyText() {
        assertEquals("", DateHelper.formating("yesterday", "%d %*_m %*_y"));
        assertEquals("", DateHelper.formating((String) null, "%d %*_m %*_y"));
    }
}
