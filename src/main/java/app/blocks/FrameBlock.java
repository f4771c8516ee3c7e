package app.blocks;

/** The block a coroutine frame runs in; a frame outside any block holds null. */
public interface FrameBlock {
}
