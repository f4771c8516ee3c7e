// Branch of AddCreditCardController.onAction that no code reaches; kept verbatim, out of the build
// (README, left-out copies): ordinal 29 is CardAction.NAVIGATE, which nothing emits, and
// PassengerNavigator has no navigate().
package app.card.entry;

final class AddCreditCardControllerUnreachedCopies {
    void onAction(AddCreditCardController self, int ordinal) {
        switch (ordinal) {
            case 29:
                self.host.navigator.navigate();
                return;
        }
    }
}
