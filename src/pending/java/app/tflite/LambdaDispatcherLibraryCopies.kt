// Library code (Compose runtime/Firebase Sessions/kotlinx.serialization/Stripe) that the decompiler copied into LambdaDispatcher; no app code reaches it and source
// can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.tflite

import android.content.Intent
import android.util.Log
import app.bankaccount.ArgsHolder
import androidx.compose.runtime.Recomposer.State as ComposerState
import app.coroutine.MutableStateBox
import app.datastore.StoreCorruptionException
import app.dispatch7.DispatchLambda
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as DescriptorBuilder
import app.serialization.DescriptorFactory
import kotlinx.serialization.descriptors.SerialKind as DescriptorKind
import kotlinx.serialization.descriptors.SerialDescriptor
import app.serialization.SerializerHolder
import kotlinx.serialization.builtins.serializer
import app.sessiondata.SessionData
import app.sessiondata.SessionDataFactory
import com.google.android.gms.internal.measurement.SerializerLookup
import com.stripe.android.financialconnections.lite.FinancialConnectionsSheetLiteActivity
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import java.util.concurrent.CancellationException

object LambdaDispatcherLibraryCopies {
    // From LambdaDispatcher.invoke's when (kind): no constructor call builds kinds 20, 22, 26, 28.
            20 -> {
                // Kind 20 is a DataStore corruption handler: the target supplies the generator,
                // and the caught exception is only logged, never rethrown.
                val factory = target as SessionDataFactory
                val corruptionException = p1 as StoreCorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruptionException)
                // Returning fresh session data built from a newly generated value, with both other
                // fields null, lets the store replace the unreadable contents instead of failing
                // the read.
                return SessionData(factory.generator.generate(null), null, null)
            }
            22 -> {
                val mutableStateBox = target as MutableStateBox
                val cause = p1 as Throwable?
                val cancellationException = CancellationException("Recomposer effect job completed")
                // Chaining the completing job's cause, which may be null, keeps it reachable from
                // the exception that cancels the composition or is stored as the close cause.
                cancellationException.initCause(cause)
                // Both branches change the shared box's job, pending work, close cause and state,
                // so they run under the box's lock.
                synchronized(mutableStateBox.lock) {
                    val composition = mutableStateBox.job
                    // With a running job, state moves to ShuttingDown first, the job is cancelled,
                    // pending work is dropped, and a kind 11 DispatchLambda carrying the box and
                    // cause is left to run once the job finishes; without a job, shutdown is
                    // immediate.
                    if (composition != null) {
                        mutableStateBox.state.updateState(null, ComposerState.ShuttingDown)
                        composition.cancel(cancellationException)
                        mutableStateBox.pendingWork = null
                        composition.invokeOnCompletion(DispatchLambda(11, mutableStateBox, cause))
                    } else {
                        // The close cause is recorded before the state becomes ShutDown.
                        mutableStateBox.closeCause = cancellationException
                        mutableStateBox.state.updateState(null, ComposerState.ShutDown)
                    }
                }
            }
            26 -> {
                // Kind 26 fills a descriptor builder with two elements, a string "type" and a
                // contextual "value".
                val serializerHolder = target as SerializerHolder
                val builder = p1 as DescriptorBuilder
                SerializerLookup.lookup(String.Companion)
                DescriptorBuilder.element(builder, "type", String.serializer().descriptor)
                // The value descriptor is named after the base class, so a base class named Shape
                // yields "kotlinx.serialization.Polymorphic<Shape>", and it has no child
                // descriptors.
                DescriptorBuilder.element(builder, "value", DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + serializerHolder.baseClass.name() + ">", DescriptorKind.CONTEXTUAL, emptyArray<SerialDescriptor>()))
                // The holder's annotations are copied onto the built descriptor.
                builder.annotations = serializerHolder.annotations
            }
            28 -> {
                // Kind 28 builds, rather than starts, an intent aimed at the lite Financial
                // Connections activity, using the collecting activity as the context.
                val collectBankAccountActivity = target as CollectBankAccountActivity
                val args = p1 as ArgsHolder
                val intent = Intent(collectBankAccountActivity, FinancialConnectionsSheetLiteActivity::class.java)
                // This flag value is added to whatever flags the new intent already has.
                intent.addFlags(65536)
                // The args travel under this fixed extra key, which the receiving activity has to
                // read back by the same name.
                intent.putExtra("FinancialConnectionsSheetActivityArgs", args)
                return intent
            }
}
