package app.images;

import android.widget.ImageView;

/** An image on its way to a view: into shows it in the given view once it is loaded. */
public interface Transformations {
    void into(ImageView view);
}
