// Stand-in for the Persian calendar library: the month grid of today's Persian month, Saturday first; a tap on a day reports its date.
package calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import calendarmodel.CalendarDate;
import calendarutil.PersianCalendar;

public class PersianCalendarView extends LinearLayout {
    public interface OnDayClickedListener {
        void onClick(CalendarDate date);
    }

    private final PersianCalendar calendar = new PersianCalendar();
    private OnDayClickedListener onDayClickedListener;

    public PersianCalendarView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffffffff);
        CalendarDate today = calendar.getToday();
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setText(calendar.getMonthName(today) + " " + calendar.formatNumber(today.getYear()));
        addView(title);
        CalendarDate first = new CalendarDate(today.getYear(), today.getMonth(), 1);
        int column = calendar.getDayOfWeek(first);
        LinearLayout week = null;
        for (int day = 1 - column; day <= calendar.getDaysInMonth(first); day++) {
            if (week == null || week.getChildCount() == 7) {
                week = new LinearLayout(context);
                addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            if (day >= 1) {
                CalendarDate date = new CalendarDate(today.getYear(), today.getMonth(), day);
                cell.setText(calendar.formatNumber(day));
                cell.setTextColor(day == today.getDayOfMonth() ? 0xff3a8cd0 : 0xff222222);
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
        CalendarDate first = new CalendarDate(calendar.getToday().getYear(), calendar.getToday().getMonth(), 1);
        int index = calendar.getDayOfWeek(first) + day - 1;
        return (TextView) ((LinearLayout) getChildAt(1 + index / 7)).getChildAt(index % 7);
    }
}
