// Stand-in for Google Identity's sign-in client options (SignInOptions), which are not served here:
// the identity client is made with them but never signs anyone in on this machine.
package identity;

public final class SignInClientOptions {
}
