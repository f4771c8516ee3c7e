/*
 * Describes a trip estimate under message type id 215: arrival time and distance, source location,
 * cost, route, per-leg estimates and three flags. No field is required, so isInitialized is always
 * true. writeTo writes the type id and every present field in ascending tag order inside a single
 * class check, and mergeField reads them back one tag at a time. Primitive longs and booleans
 * treat 0 and false as absent: such values never reach the output and read back as the defaults.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.layout.TensorUtils;
import app.log.RedactedContent;
import app.message.Location2;
import app.message.Money;
import app.message.Route;
import app.protocol.MessageParseException;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;
import java.util.ArrayList;

public final class Estimation implements ProtocolMessage {

    /**
     * optional long arriveTime = 2
     */
    public long arriveTime;

    /**
     * optional long arriveDistance = 3
     */
    public long arriveDistance;

    /**
     * optional Location2 sourceLocation = 5
     */
    public Location2 sourceLocation;

    /**
     * optional bool fixedCost = 8
     */
    public boolean fixedCost;

    /**
     * optional Money cost = 9
     */
    public Money cost;

    /**
     * optional Route tripRoute = 10
     */
    public Route tripRoute;

    /**
     * repeated EstimationLeg estimationLegs = 11
     */
    public ArrayList<EstimationLeg> estimationLegs;

    /**
     * optional bool outOfWorkingRadius = 12
     */
    public boolean outOfWorkingRadius;

    /**
     * optional Money roundingCorrectionValue = 13
     */
    public Money roundingCorrectionValue;

    /**
     * optional bool hasTolls = 15
     */
    public boolean hasTolls;

    @Override
    public int getId() {
        return 215;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void writeTo(final DelegatingAdapter output, final boolean delegatingWrite, final Class e)
        throws IOException {
        // A null class means no check. Any other class throws before the type id is written.
        if (e == null || e.equals(Estimation.class)) {
            output.writeEnum(1, getId());
            // Zero values are skipped. For example, with arriveTime 0 and arriveDistance 1200 only
            // tag 3 is written, and the reader leaves arriveTime at its default of 0.
            if (arriveTime != 0) {
                output.writeInt64(2, arriveTime);
            }
            if (arriveDistance != 0) {
                output.writeInt64(3, arriveDistance);
            }
            if (sourceLocation != null) {
                output.writeGroup(5, delegatingWrite,
                        delegatingWrite ? Location2.class : null,
                        sourceLocation);
            }
            // The flags are written only when true, which matches their false default on reading.
            if (fixedCost) {
                output.writeBool(8, fixedCost);
            }
            if (cost != null) {
                output.writeGroup(9, delegatingWrite,
                        delegatingWrite ? Money.class : null,
                        cost);
            }
            if (tripRoute != null) {
                output.writeGroup(10, delegatingWrite,
                        delegatingWrite ? Route.class : null,
                        tripRoute);
            }
            if (estimationLegs != null) {
                // Each leg goes out under tag 11 in list order, and an empty list writes nothing.
                for (final EstimationLeg item : estimationLegs) {
                    output.writeGroup(11, delegatingWrite,
                            delegatingWrite ? EstimationLeg.class : null,
                            item);
                }
            }
            if (outOfWorkingRadius) {
                output.writeBool(12, outOfWorkingRadius);
            }
            if (roundingCorrectionValue != null) {
                // The rounding correction is a second Money value under its own tag 13, separate
                // from cost at tag 9.
                output.writeGroup(13, delegatingWrite,
                        delegatingWrite ? Money.class : null,
                        roundingCorrectionValue);
            }
            if (hasTolls) {
                output.writeBool(15, hasTolls);
            }
        } else {
            throw new RuntimeException(Estimation.class + " does not extends " + e);
        }
    }

    @Override
    public void appendTo(final TextBuilder content, final PrintOptions filter) {
        content.append("Estimation{");
        if (filter.isTruncated()) {
            content.append("..}");
        } else {
            final LocationCallbackRemover fieldAppender = new LocationCallbackRemover(3, content, filter);
            // The long fields are boxed into redactObject with argument 1 and are printed even
            // when they are 0.
            fieldAppender.appendObjectField("arriveTime", 2, RedactedContent.redactObject(1, arriveTime));
            fieldAppender.appendObjectField("arriveDistance", 3, RedactedContent.redactObject(1, arriveDistance));
            fieldAppender.appendField(5, "sourceLocation", RedactedContent.redactEntry(sourceLocation));
            // Each boolean flag is handed to TensorUtils.putRangeFlipped together with the
            // appender, its tag and its name.
            TensorUtils.putRangeFlipped(fixedCost, 1, fieldAppender, 8, "fixedCost");
            fieldAppender.appendField(9, "cost", RedactedContent.redactEntry(cost));
            fieldAppender.appendField(10, "tripRoute", RedactedContent.redactEntry(tripRoute));
            fieldAppender.appendListField("estimationLegs", RedactedContent.redactListValues(estimationLegs), 11);
            TensorUtils.putRangeFlipped(outOfWorkingRadius, 1, fieldAppender, 12, "outOfWorkingRadius");
            fieldAppender.appendField(13, "roundingCorrectionValue", RedactedContent.redactEntry(roundingCorrectionValue));
            TensorUtils.putRangeFlipped(hasTolls, 1, fieldAppender, 15, "hasTolls");
            content.append("}");
        }
    }

    @Override
    public boolean mergeField(final MessageReader s, final BaseViewPresenter callbackOwner, final int position)
            throws MessageParseException {
        switch (position) {
            case 2:
                arriveTime = s.readInt64();
                return true;
            case 3:
                arriveDistance = s.readInt64();
                return true;
            case 5:
                sourceLocation = (Location2) s.readMessage(callbackOwner);
                return true;
            case 8:
                fixedCost = s.readBool();
                return true;
            case 9:
                cost = (Money) s.readMessage(callbackOwner);
                return true;
            case 10:
                tripRoute = (Route) s.readMessage(callbackOwner);
                return true;
            case 11:
                // Legs accumulate: the first tag 11 creates the list and each later one appends.
                if (estimationLegs == null) {
                    estimationLegs = new ArrayList();
                }
                estimationLegs.add((EstimationLeg) s.readMessage(callbackOwner));
                return true;
            case 12:
                outOfWorkingRadius = s.readBool();
                return true;
            case 13:
                roundingCorrectionValue = (Money) s.readMessage(callbackOwner);
                return true;
            case 15:
                hasTolls = s.readBool();
                return true;
            default:
                // Tags not listed, including 1, which writeTo uses for the type id, return false.
                return false;
        }
    }

    @Override
    public String toString() {
        // Produces the redacted text that appendTo builds with the default print options.
        final TextBuilder appendable = new TextBuilder();
        appendTo(appendable, PrintOptions.DEFAULT);
        return appendable.toString();
    }
}
