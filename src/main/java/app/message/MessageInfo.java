package app.message;

import app.protocol.MessageBuilder;
import app.protocol.ProtocolMessage;

/**
 * Builds an empty geo message from a builder index (not its message id), for MessageRegistry:
 * 18 GeneralOperationResponse (12), 19 Address (25), 20 Area (784), 21 Circle (28), 22 Distance
 * (27), 23 Location2 (24), 24 Place (787), 25 Point2 (20), 26 Polygon (29), 27 Region (785),
 * 28 Route (674), 29 RouteLeg (688). Other indexes give null.
 */
public final class MessageInfo implements MessageBuilder {
    public final int index;

    public MessageInfo(int index) {
        this.index = index;
    }

    @Override
    public ProtocolMessage build() {
        switch (index) {
            case 18: return new GeneralOperationResponse();
            case 19: return new Address();
            case 20: return new Area();
            case 21: return new Circle();
            case 22: return new Distance();
            case 23: return new Location2();
            case 24: return new Place();
            case 25: return new Point2();
            case 26: return new Polygon();
            case 27: return new Region();
            case 28: return new Route();
            case 29: return new RouteLeg();
            default: return null;
        }
    }
}
