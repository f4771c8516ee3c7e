/*
 * States a session moves through, which SessionManager dispatches to its listeners.
 */
package app.session2;

public enum SessionState {
  Connected,
  InitializingApp,
  ProfileAccessDenied,
  AuthAccessDenied,
  OutdatedApp,
  JustUpdatedApp,
  NewVersionAvailable,
  AppDisabled,
  AppVersionActual,
  InvalidBundle,
  ServerError,
  AlreadyRegistered,
  NoRegistration,
  PublicRegistrationIsNotAllowed,
  RedirectToAnotherApp,
  LogoutAccount,
  SwitchProfile,
  RemoteDisconnect,
  InternalDisconnect,
  SigningIn,
  NoConnection,
  NotActivated,
  SignedIn;

  /**
   * Mutable and shared by every use of a constant; disconnect sets it on the two disconnect
   * states.
   */
  public String reason;
}
