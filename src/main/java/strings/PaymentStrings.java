package strings;

/** The row titles of a payment's detail list. */
public interface PaymentStrings {

    String amountTitle();

    String dateTitle();

    String timeTitle();

    String totalTitle();
}
