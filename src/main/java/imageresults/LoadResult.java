package imageresults;

import okio.Source;

/**
 * What an image request handler loaded: the image data to decode and where it came from
 * (loadedFrom: 1 memory, 2 disk, 3 network).
 */
public final class LoadResult {
    public final Source source;
    public final int loadedFrom;

    public LoadResult(Source source, int loadedFrom) {
        this.source = source;
        this.loadedFrom = loadedFrom;
    }
}
