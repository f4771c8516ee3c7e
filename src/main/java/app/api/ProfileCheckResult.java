package app.api;

import app.message.CheckCodeResult;
import java.util.List;

/**
 * The server's answer to a profile contact check: the status (SUCCEEDED lets the update go on),
 * whether the account has a password, and the other accounts that already use the contact.
 */
public final class ProfileCheckResult {
    public CheckCodeResult status;
    public boolean hasPassword;
    public List conflicts;
}
