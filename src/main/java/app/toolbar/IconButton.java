package app.toolbar;

/** A screen's icon button (such as the back button): its icon and the description read out for it. */
public interface IconButton {
    void setContent(Object icon);

    void setDescription(CharSequence description);
}
