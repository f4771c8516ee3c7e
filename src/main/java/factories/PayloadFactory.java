package factories;

import app.api.OrderDetails;
import customers.CustomerProfile;
import encoding.EncodedPayload;
import encoding.TextEncoding;
import java.nio.charset.StandardCharsets;
import model.CustomerDetails;
import model.EntityId;
import payloads.OutgoingPayload;
import payloads.PayloadResult;
import serialization.JsonCodec;

/**
 * The customer data a delivery page is opened with (TaskDispatcher kind 5): the entity it is for, the
 * customer, the order's points, the profile and the text the delivery was opened with, as JSON in Base64.
 */
public final class PayloadFactory {
    private PayloadFactory() {
    }

    public static PayloadResult create(EntityId entityId, OrderDetails order, CustomerDetails customer, CustomerProfile profile, String text) {
        OutgoingPayload payload = new OutgoingPayload();
        payload.put("entityId", entityId == null ? null : entityId.value);
        payload.put("customer", customer);
        payload.put("waypoints", order == null ? null : order.waypoints);
        payload.put("profile", profile);
        payload.put("text", text);
        payload.values().removeIf(value -> value == null);
        byte[] json = JsonCodec.DEFAULT.encode(payload).getBytes(StandardCharsets.UTF_8);
        return new PayloadResult(new EncodedPayload(TextEncoding.BASE64.encode(json)));
    }
}
