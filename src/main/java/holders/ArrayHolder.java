package holders;

import app.api.DocumentType;
import app.message.Address2;
import callbacks.PixKeyService;

/**
 * A save step of the account editors, by kind: 2 saves the Pix account of gateway with the edited
 * key (document value and type), full name, e-mail and phone, for the account id it is applied to
 * (null when the account was not found), and answers the server's reply.
 */
public final class ArrayHolder implements z50.i_2 {
    public final PixKeyService service;
    public final Address2 gateway;
    public final String documentValue;
    public final DocumentType documentType;
    public final String fullName;
    public final String email;
    public final String phoneNumber;
    public final int kind;

    public ArrayHolder(PixKeyService service, Address2 gateway, String documentValue, DocumentType documentType,
            String fullName, String email, String phoneNumber, int kind) {
        this.service = service;
        this.gateway = gateway;
        this.documentValue = documentValue;
        this.documentType = documentType;
        this.fullName = fullName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.kind = kind;
    }

    @Override
    public Object apply_2(Object value) {
        switch (kind) {
            case 2:
                return service.saveAccount(gateway, (Address2) value, documentValue, documentType, fullName, email, phoneNumber);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
