package model;

/** The paying customer as the payment provider knows them; any field may be null. */
public final class CustomerDetails {
    public final String id;
    public final String name;
    public final String email;
    public final String phone;

    public CustomerDetails(String id, String name, String email, String phone) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.phone = phone;
    }
}
