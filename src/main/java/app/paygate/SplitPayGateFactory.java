/*
 * Builds a MessageFragment for a split pay-gate account from the ride and the decoded response's
 * title and message text, both null when the base factory decoded nothing.
 */
package app.paygate;

import androidx.fragment.app.n_2;

import app.message.ResponseBase;
import app.message.SplitResponseData;
import app.message.TypeRegistry;
import ui.MessageFragment;

import network.settings.Ride;

final public class SplitPayGateFactory extends PayGateFactory {


    public SplitPayGateFactory(TypeRegistry serializer) {
        super(serializer);
    }

    @Override
    public final n_2 buildFragment(Ride ride, ResponseBase responseBase) {
        SplitResponseData splitData = (SplitResponseData) responseBase;
        return new MessageFragment(ride, splitData == null ? null : splitData.title, splitData == null ? null : splitData.message);
    }
}
