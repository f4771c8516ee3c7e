package app.widgets;

/** The avatar of the profile screen: the image view that shows the picture or its placeholder. */
public class AvatarView {
    /** A view that shows an icon. */
    public interface IconView {
        void setIcon(Object icon);
    }

    public final IconView imageView;

    public AvatarView(IconView imageView) {
        this.imageView = imageView;
    }
}
