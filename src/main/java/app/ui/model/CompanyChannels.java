/*
 * Two flags for whether phone and email channels exist; toString gives, for example,
 * CompanyChannels{hasPhone=true, hasEmail=false}.
 */
package app.ui.model;

public final class CompanyChannels {
    public final boolean hasPhone;
    public final boolean hasEmail;

    public CompanyChannels(boolean hasPhone, boolean hasEmail) {
        this.hasPhone = hasPhone;
        this.hasEmail = hasEmail;
    }

    @Override
    public final String toString() {
        return "CompanyChannels{hasPhone=" + hasPhone + ", hasEmail=" + hasEmail + "}";
    }
}
