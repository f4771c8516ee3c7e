package imagedata;

/**
 * What an image widget can show: an image source (a URI, a drawable resource) or a key of an
 * image to load.
 */
public interface ImageData {
}
