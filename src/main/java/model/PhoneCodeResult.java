package model;

/** The answer to a PhoneCodeRequest: the screen keeps it once the SMS code has been sent. */
public final class PhoneCodeResult {
}
