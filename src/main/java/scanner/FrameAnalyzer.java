package scanner;

import android.app.Activity;
import android.view.View;
import kotlinx.coroutines.channels.Channel;

/**
 * State of the card scanner's frame analysis: the scanning activity, its camera preview, and the
 * channel that converted frames are offered to (a frame is dropped when no reader is free).
 */
public final class FrameAnalyzer {
    public final Activity activity;
    public final View previewView;
    public final Channel<AnalysisFrame> frames;

    public FrameAnalyzer(Activity activity, View previewView, Channel<AnalysisFrame> frames) {
        this.activity = activity;
        this.previewView = previewView;
        this.frames = frames;
    }
}
