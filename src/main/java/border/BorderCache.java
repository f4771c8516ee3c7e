package border;

import drawing.OffscreenDrawScope;
import graphics.AndroidCanvasWrapper;
import graphics.AndroidPath;
import graphics.ImageBitmap;

/** What a border node keeps between draws: its path, and the offscreen bitmap, canvas and draw scope. */
public final class BorderCache {
    public AndroidPath path;
    public ImageBitmap bitmap;
    public AndroidCanvasWrapper canvas;
    public OffscreenDrawScope drawScope;
}
