package app.sos;

/** Signals that the passenger's SOS contacts changed; receivers reload the contacts themselves. */
public final class ContactsUpdate {
}
