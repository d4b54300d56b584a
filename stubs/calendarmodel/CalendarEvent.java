// Stand-in for the Persian calendar library: an event on a day of the year.
package calendarmodel;

public class CalendarEvent {
    private final String title;

    public CalendarEvent(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
