package imagedata;

/**
 * What an image widget shows until its image is loaded (a drawable resource).
 */
public interface PlaceholderData {
}
