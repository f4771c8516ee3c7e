package api;

/**
 * Links of the sign-up terms; termsUrl may be empty, and callers then fall back to the default page.
 */
public final class TermsLinks {
    public final String termsUrl;

    public TermsLinks(String termsUrl) {
        this.termsUrl = termsUrl;
    }
}
