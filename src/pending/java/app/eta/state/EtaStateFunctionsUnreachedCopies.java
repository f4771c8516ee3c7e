// Kind branches of EtaStateFunctions that no live code constructs; kept verbatim, out of the build.
// Kind 17 (AccountEditViewModel): the only EtaStateFunctions(17) is in TransitionHost.observeSelection, which no Java or
// Kotlin file calls (nor did the first commit's); AccountEditViewModel is built only by PaymentFlowSupplier kinds 4 and 9,
// which are unreached too (see PaymentFlowSupplierUnreachedCopies).
package app.eta.state;

import java.util.Optional;

import account.edit.AccountEditViewModel;

final class EtaStateFunctionsUnreachedCopies {
    public Object apply(Object obj) {
        switch (this.value) {
            case 17:
                return Optional.ofNullable(((AccountEditViewModel) obj).accountSaved);
        }
    }
}
