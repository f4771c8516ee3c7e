package app.playback;

/** The host of a playback: state holds its playback state. */
public class PlaybackHost {
    public PlaybackState state;
}
