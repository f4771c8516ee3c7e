package power;

/** What the device allows the app in the background (battery optimisation, auto-start); provided once per app. */
public final class DeviceCapabilities {
}
