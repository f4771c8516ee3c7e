package input;

/** What the sign-up form holds when it is sent: the email, name and password typed in. */
public final class EmailForm {
    public final String email;
    public final String name;
    public final String password;

    public EmailForm(String email, String name, String password) {
        this.email = email;
        this.name = name;
        this.password = password;
    }
}
