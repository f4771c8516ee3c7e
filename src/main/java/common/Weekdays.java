package common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The weekday codes that schedules use, Monday first. */
public final class Weekdays {

    public static final List<String> codes =
            Collections.unmodifiableList(Arrays.asList("MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"));

    private Weekdays() {
    }
}
