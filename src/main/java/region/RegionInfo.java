package region;

import logging.Logger2;

/**
 * The region info lookup; its failures are logged through the logger shared with the region info
 * builders.
 */
public final class RegionInfo {
    public static final Logger2 LOGGER = RegionInfoManager.log;

    private RegionInfo() {
    }
}
