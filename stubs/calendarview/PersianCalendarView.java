// Stand-in for the Persian calendar library: the month grid of a Persian month, Saturday first, opening on today's month with buttons to the previous and the next; a tap on a day reports its date.
package calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

import calendarmodel.CalendarDate;
import calendarutil.PersianCalendar;

public class PersianCalendarView extends LinearLayout {
    public interface OnDayClickedListener {
        void onClick(CalendarDate date);
    }

    private final PersianCalendar calendar = new PersianCalendar();
    private OnDayClickedListener onDayClickedListener;
    private final TextView title;
    private int year;
    private int month;

    public PersianCalendarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        CalendarDate today = calendar.getToday();
        year = today.getYear();
        month = today.getMonth();
        LinearLayout header = new LinearLayout(context);
        addView(header);
        header.addView(monthButton(context, "‹", -1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthButton(context, "›", 1));
        showMonth();
    }

    /** A button that moves the grid by step months. */
    private TextView monthButton(Context context, String arrow, int step) {
        TextView button = new TextView(context);
        button.setText(arrow);
        button.setTextSize(22);
        button.setTextColor(0xff3a8cd0);
        button.setPadding(AndroidUtilities.dp(20), 0, AndroidUtilities.dp(20), 0);
        button.setOnClickListener(v -> {
            month += step;
            if (month == 0 || month == 13) {
                year += step;
                month = month == 0 ? 12 : 1;
            }
            showMonth();
        });
        return button;
    }

    /** Lays the shown month out: a row a week of seven equal columns, blank where the month has no day. */
    private void showMonth() {
        removeViews(1, getChildCount() - 1);
        CalendarDate today = calendar.getToday();
        CalendarDate first = new CalendarDate(year, month, 1);
        title.setText(calendar.getMonthName(first) + " " + calendar.formatNumber(year));
        int days = calendar.getDaysInMonth(first);
        LinearLayout week = null;
        for (int day = 1 - calendar.getDayOfWeek(first); day <= days || week.getChildCount() < 7; day++) {
            if (week == null || week.getChildCount() == 7) {
                week = new LinearLayout(getContext());
                addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            if (day >= 1 && day <= days) {
                CalendarDate date = new CalendarDate(year, month, day);
                boolean isToday = year == today.getYear() && month == today.getMonth() && day == today.getDayOfMonth();
                cell.setText(calendar.formatNumber(day));
                cell.setTextColor(isToday ? 0xff3a8cd0 : 0xff222222);
                cell.setOnClickListener(v -> {
                    if (onDayClickedListener != null) {
                        onDayClickedListener.onClick(date);
                    }
                });
            }
            week.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    public PersianCalendar getCalendar() {
        return calendar;
    }

    public void setOnDayClickedListener(OnDayClickedListener listener) {
        onDayClickedListener = listener;
    }

    /** The cell of a day of the shown month. */
    public TextView getDayView(int day) {
        int index = calendar.getDayOfWeek(new CalendarDate(year, month, 1)) + day - 1;
        return (TextView) ((LinearLayout) getChildAt(1 + index / 7)).getChildAt(index % 7);
    }
}
