package app.dispatch2

import holders.ValueHolder
import app.message.Zone
import orders.ZoneProvider
import session.SessionState
import java.util.Optional

// Kind branches of TaskDispatcher that no code constructs; kept verbatim, out of the build.
object TaskDispatcherUnreachedCopies {
    // kind 20: the session config's active zone, read only by SessionInitializer's newbie flag
    // (SessionInitializerUnreachedCopies.java)
            20 -> {
                val zoneProvider = this.target as ZoneProvider
                // An unset active zone gives an empty Optional, not null.
                return Optional.ofNullable(
                    ((((zoneProvider.holder as ValueHolder).value as ValueHolder).value as SessionState)
                        .session.config.activeZone) as Zone?
                )
            }
}
