package device;

import logging.Logger2;

/** Reads the device information sent with payments; failures are logged through its logger. */
public final class DeviceInfoProvider {
    public final Logger2 logger = Logger2.forClass(DeviceInfoProvider.class);
}
