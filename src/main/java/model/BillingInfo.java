package model;

/**
 * The passenger's billing details as the billing source gives them (the signed-in user's details); sent with a delivery order request.
 * The delivery request functions (ButtonStateCombiner, RouteFilterFunction) read it as ErrorDetails: the
 * same details under another name.
 */
public class BillingInfo extends app.api.ErrorDetails {
    public BillingInfo() {
    }

    /** The signed-in user's details (the session's configInfo: name, e-mail, phone, avatar), none before them. */
    public BillingInfo(app.api.ErrorDetails user) {
        if (user != null) {
            name = user.name;
            email = user.email;
            phone = user.phone;
            avatar = user.avatar;
        }
    }
}
