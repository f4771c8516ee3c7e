package app.message;

/**
 * Contact details of a person or company: name, phone and e-mail, whether it is a company or a
 * personal contact, and the company's help, support, terms, privacy, copyright and driver portal
 * links (null when not given).
 */
public class ContactInfo {
    public String name;
    public String phone;
    public String email;
    public boolean isCompany;
    public boolean isPersonal;
    public String helpUrl;
    public String supportUrl;
    public String termsUrl;
    public String privacyPolicyUrl;
    public String copyrightUrl;
    public String driverPortalUrl;
    /** The company's social network pages (null when not given). */
    public String facebookUrl;
    public String instagramUrl;
    public String twitterUrl;
    public String vkUrl;
}
