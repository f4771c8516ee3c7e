package navigation;

/** What a screen asks the app to do outside it. */
public enum ScreenAction {
    SEND_EMAIL
}
