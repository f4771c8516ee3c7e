package app.api;

/**
 * One payment account that the server pushes on its own (added or changed), with all the fields of
 * ApiPaymentAccount; the account list maps it like an entry of AccountsResponse.
 */
public class SingleAccountEvent extends ApiPaymentAccount {
}
