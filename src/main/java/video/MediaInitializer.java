package video;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

/** Points a media retriever or extractor at a source given as an object (a buffer, a file ...). */
public interface MediaInitializer {
    void setMetadataSource(MediaMetadataRetriever retriever, Object source);

    void setDataSourceFromBuffer(MediaExtractor extractor, Object source);
}
