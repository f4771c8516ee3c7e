/*
 * Runs one side effect on the argument, chosen by opcode. Opcode 7 adds five JSON element
 * descriptors to a serial descriptor builder. Opcodes 9 and 10 set a content type and the default
 * role on a semantics scope. Opcode 5 casts its argument and reads a static. These four and any
 * unknown opcode yield Unit. Opcode 11 instead returns its argument.
 */
package app.core2

import androidx.fragment.app.n0_2
import app.autofill.Role
import app.autofill.SemanticsProperties
import app.autofill.SemanticsScope
import app.autofill.setContentType
import app.blocks.Block
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder as SerialDescriptorBuilder
import app.dispatch3.DrawScope
import app.json.ElementDescriptor
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity

// Kind branches of LambdaDispatcher that no code constructs; kept verbatim, out of the build.
// (Nothing constructs app.core2.LambdaDispatcher; these arms need members this version lacks: kinds 5, 7, 9, 10 from invoke's when (opcode), 11 from its inner when.)
object LambdaDispatcherUnreachedCopies {
    fun invoke(opcode: Int, p1: Any?): Any? = when (opcode) {
        5 -> {
            // The cast throws ClassCastException unless the argument is n0_2, even though the
            // value is never used.
            val callback = p1 as n0_2
            PaymentLauncherConfirmationActivity.A0
            Unit
        }
        7 -> {
            val buildDescriptor = p1 as SerialDescriptorBuilder
            // Each of the five elements gets its own Block, numbered 4 to 8 in registration order.
            val createBuilder = Block(4)
            buildDescriptor.element("JsonPrimitive", ElementDescriptor(createBuilder))
            val createBuilder1 = Block(5)
            buildDescriptor.element("JsonNull", ElementDescriptor(createBuilder1))
            val createBuilder2 = Block(6)
            buildDescriptor.element("JsonLiteral", ElementDescriptor(createBuilder2))
            val createBuilder3 = Block(7)
            buildDescriptor.element("JsonObject", ElementDescriptor(createBuilder3))
            val createBuilder4 = Block(8)
            buildDescriptor.element("JsonArray", ElementDescriptor(createBuilder4))
            Unit
        }
        9 -> {
            val scope = p1 as SemanticsScope
            scope.setContentType(0)
            Unit
        }
        10 -> {
            val scope = p1 as SemanticsScope
            SemanticsProperties.ROLE.setValue(scope, Role.DEFAULT)
            Unit
        }
                // The cast argument itself is the result, and a non-DrawScope argument throws
                // ClassCastException.
                11 -> {
                    p1 as DrawScope
                }
        else -> Unit
    }
}
