package app.camera;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The camera preview shown through a TextureView: frameWaiter holds the callback to complete when
 * the next frame is drawn (null when nobody waits).
 */
public class TextureViewHolder {
    public final AtomicReference<Object> frameWaiter = new AtomicReference<>();
}
