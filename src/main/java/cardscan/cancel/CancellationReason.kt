package cardscan.cancel

import java.io.Serializable

/**
 * Why the card scan screen closed without a card. Each reason is a single object, so it can be
 * compared by identity and passed in an Intent.
 */
sealed class CancellationReason : Serializable

object BackPressed : CancellationReason() {
    private fun readResolve(): Any = BackPressed
}

object ClosedByUser : CancellationReason() {
    private fun readResolve(): Any = ClosedByUser
}

object CameraPermissionDenied : CancellationReason() {
    private fun readResolve(): Any = CameraPermissionDenied
}

object UserCannotScan : CancellationReason() {
    private fun readResolve(): Any = UserCannotScan
}
