package app.contacts;

import app.callbacks.Contact;

/** The contact a phone number resolved to. */
public interface ResolvedContact extends Contact {
}
