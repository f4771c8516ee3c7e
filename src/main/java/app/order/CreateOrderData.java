/*
 * An immutable holder for the two optional parts of an order request, the details and the user
 * decision. It can report whether both are present and give a readable string form.
 */
package app.order;

import java.util.Optional;

import app.common.DataType;

public final class CreateOrderData {
    public final Optional orderDetails;
    public final Optional userDecision;

    public CreateOrderData(Optional orderDetails, Optional userDecision) {
        this.orderDetails = orderDetails;
        this.userDecision = userDecision;
    }

    /**
     * Returns true only when both optionals hold a value. If either field itself is null, this
     * throws a NullPointerException.
     */
    public final boolean isComplete() {
        return orderDetails.isPresent() && userDecision.isPresent();
    }

    @Override
    public final String toString() {
        return DataType.concat("CreateOrderData{orderDetails=", String.valueOf(orderDetails), ", userDecision=", String.valueOf(userDecision), "}");
    }
}
