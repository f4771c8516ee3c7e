package session;

/**
 * The toolbar's navigation button of a screen: the icon set for it and the description attached.
 */
public final class NavigationPresenter {
    public Object icon;
    public String text;

    public void set(Object icon) {
        this.icon = icon;
    }

    public void attach(String text) {
        this.text = text;
    }
}
