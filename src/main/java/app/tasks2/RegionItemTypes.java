package app.tasks2;
import reader.ImageSource;

/** Told when the camera's image source has a new image ready to take. */
public interface RegionItemTypes {
    void onImageAvailable(ImageSource source);
}
