package analytics;

import java.io.Serializable;

/** What kind of phone number a user entered, as analytics report it: its toString is the reported "phone_type". */
public interface PhoneInfo extends Serializable {
}
