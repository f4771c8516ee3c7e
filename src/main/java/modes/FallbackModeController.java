package modes;

/**
 * The app's UI mode controller on Android versions before 12 (S), which have no per-app mode service;
 * on 12 and later modes.ContextModeController is used instead.
 */
public final class FallbackModeController {
}
