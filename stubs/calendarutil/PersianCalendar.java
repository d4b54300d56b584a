// Stand-in for the Persian calendar library: dates converted by the platform's ICU Persian calendar, Persian names and digits, and a table of yearly events.
package calendarutil;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.ArrayList;
import java.util.List;

import calendarmodel.CalendarDate;
import calendarmodel.CalendarEvent;

public class PersianCalendar {
    private static final ULocale PERSIAN = new ULocale("fa_IR@calendar=persian");
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    /** Sunday first, as Calendar.DAY_OF_WEEK counts. */
    private static final String[] WEEKDAYS = {"یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه", "شنبه"};
    /** Yearly events: month, day, title. */
    private static final Object[][] EVENTS = {
            {1, 1, "نوروز"}, {1, 2, "عید نوروز"}, {1, 3, "عید نوروز"}, {1, 4, "عید نوروز"},
            {1, 12, "روز جمهوری اسلامی"}, {1, 13, "روز طبیعت"}, {3, 14, "رحلت امام خمینی"}, {3, 15, "قیام ۱۵ خرداد"},
            {7, 1, "آغاز سال تحصیلی"}, {9, 30, "شب یلدا"}, {11, 22, "پیروزی انقلاب اسلامی"}, {12, 29, "روز ملی شدن صنعت نفت"}};

    private Calendar persian() {
        return Calendar.getInstance(PERSIAN);
    }

    private Calendar at(CalendarDate date) {
        Calendar calendar = persian();
        calendar.clear();
        calendar.set(date.getYear(), date.getMonth() - 1, date.getDayOfMonth());
        return calendar;
    }

    public CalendarDate getToday() {
        Calendar calendar = persian();
        calendar.setTimeInMillis(System.currentTimeMillis());
        return new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getDaysInMonth(CalendarDate date) {
        return at(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 0 for Saturday, the first day of the Persian week, to 6 for Friday. */
    public int getDayOfWeek(CalendarDate date) {
        return at(date).get(Calendar.DAY_OF_WEEK) % 7;
    }

    public String getWeekdayName(CalendarDate date) {
        return WEEKDAYS[at(date).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public String getMonthName(CalendarDate date) {
        return MONTHS[date.getMonth() - 1];
    }

    /** The number in Persian digits. */
    public String formatNumber(int number) {
        StringBuilder digits = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            digits.append(Character.isDigit(c) ? (char) ('۰' + (c - '0')) : c);
        }
        return digits.toString();
    }

    public List<CalendarEvent> getEvents(CalendarDate date) {
        List<CalendarEvent> events = new ArrayList<>();
        for (Object[] event : EVENTS) {
            if ((int) event[0] == date.getMonth() && (int) event[1] == date.getDayOfMonth()) {
                events.add(new CalendarEvent((String) event[2]));
            }
        }
        return events;
    }
}
