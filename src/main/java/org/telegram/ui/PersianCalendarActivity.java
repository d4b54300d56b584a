/*
 * Shows a Persian calendar widget with two detail blocks beneath it. The first block holds today's
 * date and events and is filled once in onCreate. The second holds the selected date and its
 * events and is refilled each time a day is tapped. onCreate styles the action and status bars,
 * stacks the cells in a scrolling vertical list, and passes the day clicks to showDayDetails. Both
 * blocks read from the same PersianCalendar instance the widget returned. The up arrow closes the
 * activity.
 */
package org.telegram.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.adconfig.CustomTypefaceSpan;

import calendarmodel.CalendarDate;
import calendarmodel.CalendarEvent;

import calendarutil.PersianCalendar;

import calendarview.PersianCalendarView;

import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.TextDetailCell;
import org.telegram.ui.Cells.TextInfoCell;
import org.telegram.ui.Components.LayoutHelper;

public class PersianCalendarActivity extends AppCompatActivity {
    /**
     * Filled by showDayDetails; shows nothing until the first day is tapped.
     */
    private TextDetailCell selectedDateView;
    private TextDetailCell selectedEventsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(Theme.getColor(Theme.key_actionBarDefault)));
        SpannableString s = new SpannableString(LocaleController.getString("Calendar", R.string.Calendar));
        // The medium font span covers the whole title, from 0 to its length.
        s.setSpan(new CustomTypefaceSpan(AndroidUtilities.getTypeface("fonts/rmedium.ttf")), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        actionBar.setTitle(s);
        // The status bar color is set only from API 21 on. It takes effect because the flag to
        // draw system bar backgrounds is added and translucent status is cleared first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Theme.getColor(Theme.key_actionBarDefault, null, true));
        }

        ScrollView scrollView = new ScrollView(this);
        // The scroll view fills the width and wraps its content's height.
        setContentView(scrollView, LayoutHelper.createFrame(-1, -2.0f));

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        scrollView.addView(linearLayout);

        PersianCalendarView calendarView = new PersianCalendarView(this);
        PersianCalendar persianCalendar = calendarView.getCalendar();
        // The calendar widget gets a fixed height of 290dp; the cells below it wrap their content.
        linearLayout.addView(calendarView, LayoutHelper.createFrame(-1, 290));

        linearLayout.addView(new HeaderCell(this), LayoutHelper.createFrame(-1, -2.0f));
        // Today
        TextInfoCell cell = new TextInfoCell(this);
        cell.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        // This label reuses the same Calendar string as the action bar title.
        cell.setText(LocaleController.getString("Calendar", R.string.Calendar));
        linearLayout.addView(cell, LayoutHelper.createFrame(-1, -2.0f));

        TextDetailCell todayDateView = new TextDetailCell(this);
        todayDateView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        todayDateView.setMultilineDetail(true);
        CalendarDate today = persianCalendar.getToday();
        // The date reads weekday, day, month name, year, separated by single spaces; the day and
        // year go through formatNumber.
        String todayDate = persianCalendar.getWeekdayName(today)
                + " " + persianCalendar.formatNumber(today.getDayOfMonth())
                + " " + persianCalendar.getMonthName(today)
                + " " + persianCalendar.formatNumber(today.getYear());
        todayDateView.setTextAndValue(LocaleController.getString("Today", R.string.Today), todayDate, false);
        linearLayout.addView(todayDateView, LayoutHelper.createFrame(-1, -2.0f));

        TextDetailCell todayEventsView = new TextDetailCell(this);
        todayEventsView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        todayEventsView.setMultilineDetail(true);
        // Each event is appended, with a newline, to the cell's current value, so events A and B
        // give the value "A\nB\n". With no events the loop never calls setTextAndValue, so the
        // cell keeps no label or value.
        for (CalendarEvent e : (List<CalendarEvent>) persianCalendar.getEvents(today)) {
            todayEventsView.setTextAndValue(LocaleController.getString("TodayEvents", R.string.TodayEvents),
                    todayEventsView.getValueTextView().getText() + e.getTitle() + "\n", false);
        }
        linearLayout.addView(todayEventsView, LayoutHelper.createFrame(-1, -2.0f));

        // Selected date
        linearLayout.addView(new HeaderCell(this), LayoutHelper.createFrame(-1, -2.0f));
        cell = new TextInfoCell(this);
        cell.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        cell.setText(LocaleController.getString("DateSelected", R.string.DateSelected));
        linearLayout.addView(cell, LayoutHelper.createFrame(-1, -2.0f));

        selectedDateView = new TextDetailCell(this);
        selectedDateView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        selectedDateView.setMultilineDetail(true);
        linearLayout.addView(selectedDateView, LayoutHelper.createFrame(-1, -2.0f));

        selectedEventsView = new TextDetailCell(this);
        selectedEventsView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        selectedEventsView.setMultilineDetail(true);
        linearLayout.addView(selectedEventsView, LayoutHelper.createFrame(-1, -2.0f));

        // Set click listener
        calendarView.setOnDayClickedListener(f -> showDayDetails(persianCalendar, f));

    }

    /**
     * Builds the selected date in the same four-part format as today's. It then empties the events
     * value before appending, so a new tap replaces the previous day's events instead of adding to
     * them. A day without events keeps the Events label with an empty value.
     */
    private void showDayDetails(PersianCalendar calendar, CalendarDate f) {
        String date = calendar.getWeekdayName(f)
                + " " + calendar.formatNumber(f.getDayOfMonth())
                + " " + calendar.getMonthName(f)
                + " " + calendar.formatNumber(f.getYear());
        selectedDateView.setTextAndValue(LocaleController.getString("Date", R.string.Date), date, false);
        selectedEventsView.setTextAndValue(LocaleController.getString("Events", R.string.Events), "", false);
        for (CalendarEvent e : (List<CalendarEvent>) calendar.getEvents(f)) {
            selectedEventsView.setTextAndValue(LocaleController.getString("Events", R.string.Events),
                    selectedEventsView.getValueTextView().getText() + e.getTitle() + "\n", false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home id comes from the up arrow enabled in onCreate; it finishes the activity and
        // reports the click as consumed.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
