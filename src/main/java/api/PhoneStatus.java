package api;

/**
 * The status the phone sign-in's verification hands back (PhoneVerificationHandler kind 2). Only
 * the order of its ten constants is known: the handler reads them by ordinal, 2 and 8 showing
 * verification error 15, 5 and 7 error 13, 9 error 9, the others nothing. Keep the order.
 */
public enum PhoneStatus {
    STATUS_0, STATUS_1, STATUS_2, STATUS_3, STATUS_4, STATUS_5, STATUS_6, STATUS_7, STATUS_8, STATUS_9
}
