package region;

import logging.Logger2;

/** The region info (zones and their tariffs) side of the app; log is the logger its builders share. */
public final class RegionInfoManager {
    public static final Logger2 log = Logger2.forClass(RegionInfoManager.class);

    private RegionInfoManager() {
    }
}
