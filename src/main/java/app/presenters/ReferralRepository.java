package app.presenters;

import app.api.JoinReferralRequest;
import app.network.ApiClient;
import reactive.Single;

/** Sends the referral code the user entered on the profile screen; the Single gives the server's answer. */
public final class ReferralRepository {
    public final ApiClient client;

    public ReferralRepository(ApiClient client) {
        this.client = client;
    }

    public Single load(String code) {
        JoinReferralRequest request = new JoinReferralRequest();
        request.referralCode = code;
        return client.send(request);
    }
}
