/*
 * Holds an e-wallet's id and currency code, with equality and hashing taken from both fields.
 */
package model;

import java.util.Objects;

/** One of the user's e-wallets: its id and the ISO code of the currency it holds. */
public final class Wallet {
    public final String id;
    public final String currencyCode;

    public Wallet(String id, String currencyCode) {
        this.id = id;
        this.currencyCode = currencyCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Wallet)) {
            return false;
        }
        Wallet other = (Wallet) o;
        // Two wallets are equal only when both id and currency code match; Objects.equals treats
        // two null fields as equal.
        return Objects.equals(id, other.id) && Objects.equals(currencyCode, other.currencyCode);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields, so equal wallets hash alike.
        return Objects.hash(id, currencyCode);
    }

    @Override
    public String toString() {
        return "Wallet(id=" + id + ", currencyCode=" + currencyCode + ")";
    }
}
