package account.edit;

import app.api.ErrorDetails;
import app.messages.SessionController;

/**
 * The passenger's details for the account form: J gives those the server session holds now (null
 * until the server has sent them). The form's reset prefills the phone from them.
 */
public final class SingleMapper {
    public final SessionController session;

    public SingleMapper(SessionController session) {
        this.session = session;
    }

    public ErrorDetails J() {
        return session.configInfo;
    }
}
