package app.contact.action;

/**
 * The social networks the contacts screen can link to, in the order their buttons show.
 */
public enum SocialNetwork {
    FACEBOOK,
    INSTAGRAM,
    TWITTER,
    VK
}
