package reader;

/** Told when an image source has a new image ready to acquire. */
public interface ImageAvailableListener {
    void onImageAvailable(ImageSource imageSource);
}
