package session;

import app.streams.Stream2;
import app.ui6.SubjectSource;

/**
 * The toolbar's navigation button of a screen: the icon set for it and the description attached;
 * stream carries the button's presses.
 */
public final class NavigationPresenter implements SubjectSource {
    public Object icon;
    public String text;
    public final Stream2 stream = new Stream2();
    /** Whether the button can be pressed now (a screen may lock it while it works). */
    public final java.util.concurrent.atomic.AtomicBoolean enabledState = new java.util.concurrent.atomic.AtomicBoolean(true);

    /** The button's presses, for binding as actions. */
    @Override
    public Stream2 subject() {
        return stream;
    }

    public void set(Object icon) {
        this.icon = icon;
    }

    public void attach(String text) {
        this.text = text;
    }

    public void setNavigationIcon(Object icon) {
        set(icon);
    }

    public void setText(Object icon) {
        set(icon);
    }

    public void setIcon(Object icon) {
        set(icon);
    }

    public void setTitle(String text) {
        attach(text);
    }

    public void setContentDescription(String text) {
        attach(text);
    }

    /** The colour the icon is drawn in. */
    public Integer tint;

    public void setTint(int color) {
        this.tint = color;
    }
}
