package app.format;

/** The app-wide formatter of shown values, handed by the app module to the trip and user-info screens. */
public class ValueFormatter {
}
