package app.api;

/**
 * Another account that already uses the contact being added; the merge screen is given it with
 * the contact. Callers read no field of it. The check's answer carries it as its Conflict messages.
 */
public interface ConflictingProfile {
}
