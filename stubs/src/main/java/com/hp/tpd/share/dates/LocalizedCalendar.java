// Stand-in for the host web framework: a point in time shown in the user's locale, date format and the array's time zone.
package com.hp.tpd.share.dates;

import com.hp.tpd.share.preferences.UserPreferences;
import com.hp.tpd.share.resteasy.filters.ClientSessionData;
import com.hp.tpd.share.resteasy.filters.ClientSessionDataStore;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.codehaus.jackson.annotate.JsonProperty;

public class LocalizedCalendar implements Comparable<LocalizedCalendar> {

    public static final String DATETIME_DISPLAY_PREFERENCE = "dataformat-datetimeDisplay";

    private final Calendar calendar;

    private String arrayTimeZone;

    public LocalizedCalendar(final Calendar calendar) {
        this.calendar = calendar;
    }

    /** The time in milliseconds since 1970 when written to JSON. */
    @JsonProperty("timestamp")
    public Calendar getCalendar() {
        return calendar;
    }

    /** The time zone ID (such as Europe/Paris) the time is shown in; the calendar's own when unset. */
    public void setArrayTimeZone(final String arrayTimeZone) {
        this.arrayTimeZone = arrayTimeZone;
    }

    /**
     * "Long" (any case): medium date with full time; anything else: short date with medium time. The
     * locale is the session's formatLocale header, else its locale.
     */
    public DateFormat getPreferredDateFormat(final String datetimeDisplay) {
        final ClientSessionData session = ClientSessionDataStore.INSTANCE.getSessionData();
        final String tag = session.getHeader("formatLocale") != null ? session.getHeader("formatLocale") : session.getLocale();
        final DateFormat format = "Long".equalsIgnoreCase(datetimeDisplay)
                ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.FULL, Locale.forLanguageTag(tag))
                : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, Locale.forLanguageTag(tag));
        format.setTimeZone(arrayTimeZone != null ? TimeZone.getTimeZone(arrayTimeZone) : calendar.getTimeZone());
        return format;
    }

    /** The time in the user's preferred date format. */
    @JsonProperty("localizedDatetime")
    public String getLocalizedDatetime() {
        return getLocalizedDatetime(UserPreferences.getPreferenceValue(DATETIME_DISPLAY_PREFERENCE));
    }

    public String getLocalizedDatetime(final String datetimeDisplay) {
        return getPreferredDateFormat(datetimeDisplay).format(calendar.getTime());
    }

    @Override
    public int compareTo(final LocalizedCalendar other) {
        return calendar.compareTo(other.calendar);
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof LocalizedCalendar && calendar.getTimeInMillis() == ((LocalizedCalendar) o).calendar.getTimeInMillis()
                && Objects.equals(arrayTimeZone, ((LocalizedCalendar) o).arrayTimeZone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(calendar.getTimeInMillis(), arrayTimeZone);
    }
}
