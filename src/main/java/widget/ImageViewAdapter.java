package widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import images.ImageValue;

/**
 * Wraps one ImageView for a screen's view contract: the image value shown, visibility and
 * enabled state. A null value clears the image.
 */
public class ImageViewAdapter<T extends ImageView> implements sources.ImageSource {
    public final T view;
    public final T imageView;
    public ImageValue<?> value;

    @SuppressWarnings("unchecked")
    public ImageViewAdapter(View parent, int id) {
        this((T) parent.findViewById(id));
    }

    @SuppressWarnings("unchecked")
    public ImageViewAdapter(Activity activity, int id) {
        this((T) activity.findViewById(id));
    }

    public ImageViewAdapter(T view) {
        this.view = view;
        this.imageView = view;
    }

    public void setValue(ImageValue<?> image) {
        this.value = image;
        if (image == null) {
            imageView.setImageDrawable(null);
        } else {
            // Shown as an image widget shows it (its source an ImageData).
            new app.ui.binding.ImageWidget(imageView).setImage(image);
        }
    }

    /** Only image values are shown; anything else clears the image. */
    @Override
    public void setValue(Object value) {
        setValue(value instanceof ImageValue ? (ImageValue<?>) value : null);
    }

    public ImageValue<?> getValue() {
        return value;
    }

    public void setVisible(boolean visible) {
        imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        imageView.setEnabled(enabled);
    }
}
