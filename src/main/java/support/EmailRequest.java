package support;

/** An email to write to support: the address, the subject and the body. */
public class EmailRequest {
    public final String email;
    public final String subject;
    public final String body;

    public EmailRequest(String email, String subject, String body) {
        this.email = email;
        this.subject = subject;
        this.body = body;
    }
}
