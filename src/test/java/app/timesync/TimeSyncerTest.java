/*
 * Checks that TimeSyncer turns server time into local time by subtracting the middle of its offset
 * range, and that it throws before any range is set.
 */
package app.timesync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class TimeSyncerTest {

    @Test
    public void serverTimeMapsToLocalTimeByTheMiddleOfTheOffsetRangeOnlyOnceItIsKnown() {
        TimeSyncer syncer = new TimeSyncer();
        // A new syncer has no range yet, so the conversion fails.
        assertThrows(RuntimeException.class, () -> syncer.toLocalTime(5000));

        syncer.minOffset = 100;
        syncer.maxOffset = 301;
        // 100 and 301 average to 200.5, which is expected as 200, so local time is 5000 - 200 =
        // 4800.
        assertEquals(200, syncer.offset());
        assertEquals(4800, syncer.toLocalTime(5000));

        syncer.minOffset = -301;
        syncer.maxOffset = -100;
        // -301 and -100 average to -200.5, which is expected as -200, so both signs round toward
        // zero.
        assertEquals(-200, syncer.offset());
        assertEquals(5200, syncer.toLocalTime(5000));
    }
}
