package checks;

/** One check of what the device lets the app do in the background (pending permissions, power saving, auto start). */
public interface CapabilityCheck {
}
