package unnamed;

import java.util.Calendar;

/**
 * When extra (boost) sampling may run: not between 0:00 and 6:00 local time.
 */
public final class Schedule {
    public static final Schedule INSTANCE = new Schedule();
    public int quietFromHour = 0;
    public int quietToHour = 6;

    public static Schedule getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour < quietFromHour || hour >= quietToHour;
    }
}
