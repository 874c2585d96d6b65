package unnamed;

import java.util.Calendar;

/**
 * When extra (boost) sampling may run: outside the quiet hours, if any are set.
 */
public final class Schedule {
    public static final Schedule INSTANCE = new Schedule();
    public int quietFromHour;
    public int quietToHour;

    public static Schedule getInstance() {
        return INSTANCE;
    }

    public boolean isAllowed(long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return quietFromHour == quietToHour || (quietFromHour < quietToHour
                ? hour < quietFromHour || hour >= quietToHour
                : hour >= quietToHour && hour < quietFromHour);
    }
}
