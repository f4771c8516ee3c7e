package app.api;

/**
 * The brand's contact channels that the settings menu offers under "Get in touch": phone,
 * e-mail, messengers, social pages, web site and chat link. A channel without text is not
 * offered; with none at all the item is hidden.
 */
public final class MenuInfo {
    public String phone;
    public String email;
    public String whatsApp;
    public String telegram;
    public String viber;
    public String messenger;
    public String facebook;
    public String instagram;
    public String twitter;
    public String website;
    public String chatLink;
}
