/*
 * Round-trips messages through the wire codec. Each test writes a message onto a DelegatingAdapter
 * over a byte buffer, reads the bytes back with a MessageReader and a type registry, and compares
 * the fields. The cases cover an Envelope carrying an AckMessage and a RegionInfoResponse with
 * nested company groups, refusal of a missing required field on both the write side and the read
 * side, and lists of NetworkType values.
 */
package app.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.api.CompanyServiceInfo;
import app.api.RegionInfo;
import app.api.RegionInfoResponse;
import app.dispatch6.DelegatingAdapter;
import app.message.AckMessage;
import app.message.ApplePayAccountResponseData;
import app.message.Address2;
import app.message.Currency2;
import app.message.Envelope;
import app.message.NetworkType;
import app.message.TypeRegistry;
import app.transport.SessionRegistry;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

/** The app's wire codec: ProtocolMessage.writeTo through DelegatingAdapter, MessageReader with the session's registry. */
public class WireCodecTest {

    /**
     * Reads exactly one message from the frame's bytes, resolving types with a fresh
     * SessionRegistry.
     */
    private static ProtocolMessage read(ByteArrayOutputStream frame) {
        return new MessageReader(new ByteArrayInputStream(frame.toByteArray())).read(new SessionRegistry());
    }

    @Test
    public void envelopeWithNestedGroupsReadsBackEqual() throws Exception {
        CompanyServiceInfo company = new CompanyServiceInfo();
        company.companyId = new Address2(1, 2);
        company.merchantId = new Address2(-3, 4);
        company.currency = Currency2.EUR;
        // The non-ASCII character checks that the name's text comes back unchanged after encoding
        // and decoding.
        company.companyName = "Taxi é";
        RegionInfoResponse sent = new RegionInfoResponse();
        sent.info = new RegionInfo();
        sent.outOfArea = true;
        sent.companyServiceInfos = new ArrayList<>();
        sent.companyServiceInfos.add(company);
        // The same object is added twice, so two groups are written and both must come back; the
        // checks below compare the second one.
        sent.companyServiceInfos.add(company);
        AckMessage ack = new AckMessage();
        ack.ackNumber = 41;
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // The envelope's messages go out in the order ack, then response. The reads below rely on
        // that order, with index 0 as the ack and index 1 as the response.
        new Envelope(42, false, new ArrayList<>(Arrays.asList(ack, sent))).writeTo(new DelegatingAdapter(frame, 12), true, null);

        Envelope envelope = (Envelope) read(frame);
        assertEquals(42, envelope.envelopeId);
        assertEquals(41, ((AckMessage) envelope.messages.get(0)).ackNumber);
        RegionInfoResponse got = (RegionInfoResponse) envelope.messages.get(1);
        assertTrue(got.info != null && got.outOfArea);
        assertEquals(2, got.companyServiceInfos.size());
        CompanyServiceInfo back = got.companyServiceInfos.get(1);
        assertEquals(company.companyId, back.companyId);
        assertEquals(company.merchantId, back.merchantId);
        assertEquals(Currency2.EUR, back.currency);
        assertEquals("Taxi é", back.companyName);
    }

    @Test
    public void missingRequiredFieldIsRefused() throws Exception {
        RegionInfoResponse noInfo = new RegionInfoResponse();
        // A response with no info is refused while it is being written, so no bytes ever reach a
        // reader.
        assertThrows(RequiredFieldException.class,
                () -> noInfo.writeTo(new DelegatingAdapter(new ByteArrayOutputStream(), 12), true, null));

        // A frame built field by field with the adapter, without any message object, must make the
        // reader throw MessageParseException.
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        DelegatingAdapter out = new DelegatingAdapter(frame, 12);
        out.writeEnum(1, 246);
        out.writeBool(17, true);
        assertThrows(MessageParseException.class, () -> read(frame));
    }

    @Test
    public void paymentAccountNetworksReadBackEqual() throws Exception {
        ApplePayAccountResponseData sent = new ApplePayAccountResponseData();
        sent.chargableNetworks = new ArrayList<>(Arrays.asList(NetworkType.VISA, NetworkType.UNIONPAY));
        sent.authorizableNetworks = new ArrayList<>(Arrays.asList(NetworkType.JCB));
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        sent.writeTo(new DelegatingAdapter(frame, 12), true, null);

        // Reads with a plain TypeRegistry rather than the SessionRegistry that read uses.
        ApplePayAccountResponseData got = (ApplePayAccountResponseData) new MessageReader(
                new ByteArrayInputStream(frame.toByteArray())).read(new TypeRegistry());
        // List equality compares both the values and their order, so VISA must still come before
        // UNIONPAY.
        assertEquals(sent.chargableNetworks, got.chargableNetworks);
        assertEquals(sent.authorizableNetworks, got.authorizableNetworks);
    }
}
