/*
 * Immutable value holding what the wallet toolbar shows: a left-button image and five texts.
 * WalletPresenter.setupToolbar builds it and passes it to render. Equality, hashing and printing
 * all cover the same six fields in the same order.
 */
package app.wallet;

import java.util.Objects;

import app.fare2.RideUtils;

import app.data2.EmptyDataSource;

import app.media.ImageSource;

public final class WalletToolbarState extends RideUtils {
  public final ImageSource leftButton;
  public final String title;
  public final String balance;
  public final String currency;
  public final String footer;
  public final String note;

  /**
   * leftButton arrives typed as EmptyDataSource but is stored as ImageSource, so EmptyDataSource
   * must be assignable to it. No argument is checked for null.
   */
  public WalletToolbarState(final EmptyDataSource leftButton, final String title,
                            final String balance, final String currency, final String footer,
                            final String note) {
    super(0);
    this.leftButton = leftButton;
    this.title = title;
    this.balance = balance;
    this.currency = currency;
    this.footer = footer;
    this.note = note;
  }

  @Override
  public final boolean equals(Object object) {
    // Objects.equals makes two null fields count as equal. Anything that is not a
    // WalletToolbarState, including null, gives false.
    if (object instanceof WalletToolbarState) {
      WalletToolbarState other = (WalletToolbarState) object;
      return Objects.equals(leftButton, other.leftButton)
             && Objects.equals(title, other.title)
             && Objects.equals(balance, other.balance)
             && Objects.equals(currency, other.currency)
             && Objects.equals(footer, other.footer)
             && Objects.equals(note, other.note);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines the fields with a multiplier of 31, and a null field hashes to 0. If all six fields
    // are null, every step stays 0 and the result is 0.
    int result = Objects.hashCode(leftButton);
    result = 31 * result + Objects.hashCode(title);
    result = 31 * result + Objects.hashCode(balance);
    result = 31 * result + Objects.hashCode(currency);
    result = 31 * result + Objects.hashCode(footer);
    result = 31 * result + Objects.hashCode(note);
    return result;
  }

  @Override
  public final String toString() {
    final Object[] args = new Object[] {leftButton, title, balance, currency, footer, note};
    // Fields print under the fixed names a to f. For example, title "Wallet" with every other
    // field null gives "WalletToolbarState[a=null, b=Wallet, c=null, d=null, e=null, f=null]".
    String[] argNames = "a;b;c;d;e;f".length() == 0 ? new String[0] : "a;b;c;d;e;f".split(";");
    StringBuilder result = new StringBuilder(WalletToolbarState.class.getSimpleName())
                                   .append("[");
    for (int i = 0; i < argNames.length; i++) {
      result.append(argNames[i])
            .append("=")
            .append(args[i]);
      if (i != argNames.length - 1) {
        result.append(", ");
      }
    }
    return result.append("]")
                 .toString();
  }
}
