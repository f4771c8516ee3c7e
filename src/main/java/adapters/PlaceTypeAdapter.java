package adapters;

import imaging.ImageLoader;

/** The saved-place screen's list of place types; each row's icon is loaded with the screen's image loader. */
public final class PlaceTypeAdapter {
    public final ImageLoader imageLoader;

    public PlaceTypeAdapter(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }
}
