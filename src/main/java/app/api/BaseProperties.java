package app.api;

import app.dispatch6.DelegatingAdapter;
import app.format.PrintOptions;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import app.text.TextBuilder;
import app.ui.BaseViewPresenter;
import java.io.IOException;

/**
 * The user properties message that PassengerProperties (308) extends. It carries whether the
 * properties are enabled and the emergency phone; copy() and the copy constructor give an equal message.
 * A subclass writes its own id and text braces. Its own type id, 3150, is this build's own.
 */
public class BaseProperties implements ProtocolMessage {
    /**
     * Whether the user's account is a full one (UserInfoPresenter: the profile may be deleted and its phones changed);
     * field 5, chosen by this build.
     */
    public boolean enabled;
    public String emergencyPhone;
    /** Whether the user's fares are estimated (the fares screen shows an estimated cost); field 2, chosen by this build. */
    public boolean fareEstimation;
    /**
     * Whether the order confirmation shows the picked tariff's price (the ride options' showCost); field 3, chosen by
     * this build. Null when the server doesn't say, which the confirmation takes as no.
     */
    public Boolean showCost;

    public BaseProperties() {
    }

    public BaseProperties(BaseProperties old) {
        this.enabled = old.enabled;
        this.emergencyPhone = old.emergencyPhone;
        this.fareEstimation = old.fareEstimation;
        this.showCost = old.showCost;
    }

    /** A copy of this message. */
    public BaseProperties copy() {
        return new BaseProperties(this);
    }

    @Override
    public int getId() {
        return 3150;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public void appendTo(TextBuilder sb, PrintOptions options) {
        if (getClass() == BaseProperties.class) {
            sb.append("BaseProperties{}");
        }
    }

    @Override
    public boolean mergeField(MessageReader reader, BaseViewPresenter registry, int fieldNumber) throws IOException {
        if (fieldNumber == 2) {
            fareEstimation = reader.readBool();
            return true;
        }
        if (fieldNumber == 3) {
            showCost = reader.readBool();
            return true;
        }
        if (fieldNumber == 4) {
            emergencyPhone = reader.readString();
            return true;
        }
        if (fieldNumber == 5) {
            enabled = reader.readBool();
            return true;
        }
        return false;
    }

    @Override
    public void writeTo(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (getClass() == BaseProperties.class) {
            if (selfClass != null && !selfClass.equals(BaseProperties.class)) {
                throw new RuntimeException(BaseProperties.class + " does not extends " + selfClass);
            }
            out.writeInt32(1, 3150);
        }
        writeContents(out, protect, selfClass);
    }

    /** Writes the fields of this part: whether fares are estimated (when they are), whether the cost is shown (when said), the region's SOS phone (field 4, chosen by this build), whether the account is a full one (when it is). */
    public void writeContents(DelegatingAdapter out, boolean protect, Class selfClass) throws IOException {
        if (fareEstimation) {
            out.writeBool(2, true);
        }
        if (showCost != null) {
            out.writeBool(3, showCost);
        }
        if (emergencyPhone != null) {
            out.writeString(4, emergencyPhone);
        }
        if (enabled) {
            out.writeBool(5, true);
        }
    }

    @Override
    public String toString() {
        TextBuilder sb = new TextBuilder();
        appendTo(sb, PrintOptions.DEFAULT);
        return sb.toString();
    }
}
