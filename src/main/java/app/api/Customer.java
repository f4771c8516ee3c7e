package app.api;

/** The customer a payment is made for, as the gateway request body names them. */
public final class Customer {
    public String name;
    public String phone;
    public String email;

    public Customer(String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;
    }
}
