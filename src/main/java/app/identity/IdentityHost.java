package app.identity;

/** A screen that hosts the identity-code views (title, description, hint, option switch, code field, action). */
public interface IdentityHost {
}
