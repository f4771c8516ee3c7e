package app.nodes;

import app.graphics.PaintRef;
import app.graphics.StyleRef;

/** A draw target of a node: drawContent draws the node's own content, drawPath paints a path over it. */
public interface TargetRef {
    void drawContent();

    void drawPath(PaintRef path, StyleRef brush);
}
