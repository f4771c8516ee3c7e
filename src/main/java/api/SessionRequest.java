package api;

import app.message.Address2;

/** Opens a session with the server, by the access token or else by the refresh token. */
public class SessionRequest {
    public Address2 accessToken;
    public Address2 refreshToken;
}
