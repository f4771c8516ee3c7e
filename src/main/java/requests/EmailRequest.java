package requests;

/** An e-mail for the user to send to support: the address, subject and body (any may be null). */
public final class EmailRequest {
    public final String to;
    public final String subject;
    public final String body;

    public EmailRequest(String to, String subject, String body) {
        this.to = to;
        this.subject = subject;
        this.body = body;
    }
}
