package app.customer.ui;

import android.animation.Animator;
import android.view.View;

/**
 * The parts of an order card, as the order list binds an order to it: the status, pickup,
 * destination and time lines, the comment button, the order image with its binder, and the fade
 * that runs when a new image has loaded.
 */
public class OrderCardViewHolder {

    /** A line of text that can be hidden. */
    public interface TextLine {
        void setText(CharSequence text);

        void setVisible(boolean visible);
    }

    /** A text button that can be hidden, described for accessibility, and clicked. */
    public interface ActionButton extends TextLine {
        void setDescription(CharSequence description);

        void setOnClick(Object listener);
    }

    /** Loads an image source into the card's image; onLoaded is told when the image is in. */
    public interface ImageBinder {
        Object getOnLoaded();

        void setOnLoaded(Object onLoaded);

        void bind(Object source);
    }

    public final TextLine statusLine;
    public final TextLine pickupLine;
    public final TextLine destinationLine;
    public final TextLine timeLine;
    public final ActionButton commentButton;
    public final View image;
    public final ImageBinder imageBinder;
    public final Animator fadeAnimator;

    public OrderCardViewHolder(TextLine statusLine, TextLine pickupLine, TextLine destinationLine, TextLine timeLine,
            ActionButton commentButton, View image, ImageBinder imageBinder, Animator fadeAnimator) {
        this.statusLine = statusLine;
        this.pickupLine = pickupLine;
        this.destinationLine = destinationLine;
        this.timeLine = timeLine;
        this.commentButton = commentButton;
        this.image = image;
        this.imageBinder = imageBinder;
        this.fadeAnimator = fadeAnimator;
    }
}
