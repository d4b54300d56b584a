/*
 * Robolectric tests of the Persian calendar screen that is opened from the launcher drawer's row
 * 36. Expected dates are computed by toPersian, a conversion that runs on its own, and are written
 * with persianDigits and MONTHS in the form the screen shows. One test checks today's date row and
 * the other steps the calendar to the first day of the next Persian year and reads that day's date
 * and event rows.
 */
package org.telegram.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import calendarview.PersianCalendarView;

@RunWith(RobolectricTestRunner.class)
public class PersianCalendarActivityTest {
    /**
     * Persian month names in calendar order, indexed by month number minus one.
     */
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /** The arithmetic Gregorian to Persian conversion, independent of the calendar under test. */
    static int[] toPersian(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // For dates after February the leap-day count uses the next year, so this year's 29
        // February is counted; for example 2023-03-21 uses 2024.
        int gy2 = gm > 2 ? gy + 1 : gy;
        // Day count from the Gregorian date; for 2023-03-21 it is 355666 + 738395 + 506 - 21 + 6 +
        // 21 + 59 = 1094632.
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1];
        // Each 12053 days adds 33 years: 1094632 / 12053 = 90, so jy = -1595 + 2970 = 1375 with
        // 9862 days left.
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        // Each 1461 days adds 4 years: 9862 / 1461 = 6, so jy = 1399 with 1096 days left.
        jy += 4 * (days / 1461);
        days %= 1461;
        // The first year of each four-year block has 366 days, so one day is taken off before
        // dividing by 365: 1095 / 365 = 3 gives 1402 with day 0.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        // The first six months have 31 days, which covers days 0 to 185, and the rest have 30; day
        // 0 gives month 1, day 1, so 2023-03-21 converts to 1402/1/1.
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return new int[]{jy, jm, jd};
    }

    /**
     * Maps each decimal digit to the Persian digit at the same offset from '۰'; it expects a
     * non-negative number, since every character is treated as a digit.
     */
    static String persianDigits(int number) {
        StringBuilder out = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            out.append((char) ('۰' + (c - '0')));
        }
        return out.toString();
    }

    /**
     * Reads the text of the second child inside the cell's first child.
     */
    private static String value(View cell) {
        return ((TextView) ((ViewGroup) ((ViewGroup) cell).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    /**
     * Clicking the drawer's calendar row starts an activity by intent; the test takes that intent
     * and builds the activity from it with Robolectric.
     */
    private static PersianCalendarActivity openFromTheDrawer() {
        LaunchActivity launcher = LaunchActivityTest.launch();
        LaunchActivityTest.rowWithId(launcher, 36).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(PersianCalendarActivity.class, started).setup().visible().get();
    }

    @Test
    public void drawerRowShowsTodaysPersianDate() {
        Calendar now = Calendar.getInstance();
        int[] today = toPersian(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        ViewGroup rows = (ViewGroup) ((ViewGroup) openFromTheDrawer().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup list = (ViewGroup) ((ViewGroup) rows).getChildAt(0);
        // Only the end of the fourth row's value is checked, as day, month name and year in
        // Persian digits, so any text before it is not compared.
        String shown = value(list.getChildAt(3));
        assertTrue(shown, shown.endsWith(" " + persianDigits(today[2]) + " " + MONTHS[today[1] - 1] + " " + persianDigits(today[0])));
    }

    @Test
    public void dayOfAnotherMonthShowsItsDateAndEvents() {
        Calendar now = Calendar.getInstance();
        int[] today = toPersian(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) openFromTheDrawer().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        PersianCalendarView calendar = (PersianCalendarView) list.getChildAt(0);
        View next = ((ViewGroup) calendar.getChildAt(0)).getChildAt(2);
        // Clicks next once for each month from the current one through 12; from month 10 that is
        // three clicks, ending on month 1 of the next Persian year.
        for (int month = today[1]; month <= 12; month++) {
            next.performClick();
        }
        // The week row that holds day 31 has seven day views.
        assertEquals(7, ((ViewGroup) calendar.getDayView(31).getParent()).getChildCount());
        calendar.getDayView(1).performClick();
        // Selecting day 1 is expected to show 1 Farvardin of the following year in row 7 and that
        // day's event text in row 8.
        assertTrue(value(list.getChildAt(7)).endsWith(" ۱ فروردین " + persianDigits(today[0] + 1)));
        assertEquals("نوروز\n", value(list.getChildAt(8)));
    }
}
