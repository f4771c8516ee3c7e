package drawing;

import border.BorderNode;

/** A node drawn in its shape's outline; outline is rebuilt from the canvas size on every draw. */
public class OutlineNode {
    public BorderNode.Shape shape;
    public Object outline;

    public OutlineNode(BorderNode.Shape shape) {
        this.shape = shape;
    }
}
