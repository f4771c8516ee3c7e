package widgets;

/** A screen header: its icon and the subtitle under the title. */
public interface HeaderView {
    void setIcon(Object icon);

    void setSubtitle(CharSequence subtitle);
}
