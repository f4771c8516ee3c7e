/*
 * Supplies the completable that reopens a session from a stored token: kind 0 uses
 * SessionManager's refreshToken, and any other kind uses its accessToken. The chosen token goes
 * into a SessionRequest passed to requestSession.
 */
package app.session2;

import api.SessionRequest;

import z50.k;

public final class SessionSupplier implements k {

  public final SessionManager session;
  public final int kind;

  public SessionSupplier(SessionManager session, int kind) {
    this.kind = kind;
    this.session = session;
  }

  @Override
  public Object get() {
    switch (kind) {
    case 0: {
      SessionManager session = this.session;
      reactive.Completable completable;
      // Without the token, nothing on the manager is touched and the f60.k.a completable is
      // returned, the same one handleError gives.
      if (session.refreshToken == null) {
        completable = com.bumptech.glide.d_2.n(f60.k.a);
      } else {
        var req2 = new SessionRequest();
        req2.refreshToken = session.refreshToken;

        // The scheduler is reset and connect is called before requestSession; connect may return
        // early under its own guards.
        session.resetScheduler();
        session.connect();
        completable = session.requestSession(req2);
      }
      return completable;
    }
    default: {
      SessionManager session = this.session;
      reactive.Completable completable;
      if (session.accessToken == null) {
        completable = com.bumptech.glide.d_2.n(f60.k.a);
      } else {
        var req1 = new SessionRequest();
        req1.accessToken = session.accessToken;

        session.resetScheduler();
        session.connect();
        completable = session.requestSession(req1);
      }
      return completable;
    }
    }
  }
}
