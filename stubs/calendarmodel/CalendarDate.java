// Stand-in for the Persian calendar library: a Persian (solar hijri) date.
package calendarmodel;

public class CalendarDate {
    private final int year;
    private final int month;
    private final int dayOfMonth;

    public CalendarDate(int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;
    }

    public int getYear() {
        return year;
    }

    /** 1 for Farvardin to 12 for Esfand. */
    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }
}
