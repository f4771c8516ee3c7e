package app.input;

import java.util.List;

import app.pointer.PointerEventData;

/** One input event: the state of each pointer it carries. */
public final class PointerEvent {
    public final List<PointerEventData> pointers;

    public PointerEvent(List<PointerEventData> pointers) {
        this.pointers = pointers;
    }
}
