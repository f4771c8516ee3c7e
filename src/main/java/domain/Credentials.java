package domain;

/** The credentials that the token, account and profile uploaders send with their uploads. */
public class Credentials {
}
