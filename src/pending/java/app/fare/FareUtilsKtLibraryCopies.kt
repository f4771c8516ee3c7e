// Library code (kotlin.time/Compose semantics and slot table/Facebook SDK/Guava/kotlin-reflect/kotlinx.serialization) that the
// decompiler copied into FareUtilsKt; no app code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.fare

import android.content.Context
import app.collections.NodeEntry
import app.geometry.Span
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isPrimitiveType as isPrimitiveNullable
import app.reflect.calls.WrappedDescriptor
import app.reflect.calls.Wrapper
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import app.reflect.descriptors.FieldsRepresentation
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl as ValueParameterImpl
import app.reflect.errors.ReflectionInternalError
import app.reflect.jvm.ClassResolver
import app.reflect.jvmtypes.JvmPrimitive
import app.reflect.jvmtypes.JvmType
import app.reflect.jvmtypes.TypeDescriptors
import app.names.Name
import app.reflect.primitives.InternalNames
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.unsubstitutedUnderlyingType as inlineUnderlyingType
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClassType as isInlineClass
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isInlineClass as isNativeClass
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isGetterOfUnderlyingPropertyOfValueClass as isSpecialRoot
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isValueClassType as isUnboxable
import kotlin.reflect.jvm.internal.impl.resolve.InlineClassesUtilsKt.isUnderlyingPropertyOfInlineClass as isUnderlyingProperty
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils.isNullableType
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt.asSimpleType as unwrapType
import app.reflect.util.ClassIds
import app.sdk.AppContext
import app.sdk.LoggingBehavior
import app.sdk.logging.Logger
import app.segment.SegmentResult
import app.segment.SegmentSink
import app.sequence.Range
import app.sequence.Segment
import app.sequence.SequenceNode
import app.slots.ContentKey
import app.slots.NodeList
import app.slots.SequenceTree
import app.slots.SlotKeys
import app.slots.TagHolder
import app.trace.TraceBuilder
import app.trace.api.TraceCollector
import kotlinx.serialization.encoding.CompositeDecoder
import codec.serial.Encoder
import kotlinx.serialization.SerializationException
import codec.serial.SerialStrategy
import kotlinx.serialization.internal.AbstractPolymorphicSerializer as SerializationStrategyHolder
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.math.abs
import kotlin.reflect.KCallable
import kotlin.reflect.KClass
import kotlin.reflect.KParameter
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration


// Difference of two finite tick values; on overflow, sub-millisecond units are split into milliseconds and remainder
fun subtractDurations(value1: Long, value2: Long, unit: DurationUnit): Duration {
    val result = value1 - value2
    // Signed subtraction overflowed exactly when the operands' signs differ and the result's sign
    // differs from value1. For example, 9e18 minus -9e18 should be 1.8e19, but it wraps to a
    // negative Long, so this branch runs.
    if (((result xor value1) and (result xor value2).inv()) < 0L) {
        // Only units finer than a millisecond take this path. Their totals can still be held by
        // Duration once they are expressed as milliseconds plus a small remainder.
        if (unit < DurationUnit.MILLISECONDS) {
            // This is the number of units per millisecond, such as 1,000,000 for NANOSECONDS or
            // 1000 for MICROSECONDS.
            val unitsPerMilli = 1L.toDuration(DurationUnit.MILLISECONDS).toLong(unit)
            // Quotients and remainders are subtracted separately, so neither difference can
            // overflow. Duration addition then joins the millisecond part and the sub-millisecond
            // part.
            val milliDiff = value1 / unitsPerMilli - value2 / unitsPerMilli
            val unitDiff = value1 % unitsPerMilli - value2 % unitsPerMilli
            return milliDiff.toDuration(DurationUnit.MILLISECONDS) + unitDiff.toDuration(unit)
        }
        // For milliseconds or coarser, the true difference is beyond Duration's range. The result
        // is infinite, with the sign opposite to the wrapped result, which is the sign of the real
        // difference.
        return -signumDuration(result)
    }
    return result.toDuration(unit)
}

// Long.MAX_VALUE and Long.MIN_VALUE stand for infinite values
inline fun safeSubtractDurations(value1: Long, value2: Long, unit: DurationUnit): Duration {
    // (v - 1 or 1) equals Long.MAX_VALUE only for v == Long.MAX_VALUE or v == Long.MIN_VALUE,
    // because MIN_VALUE - 1 wraps to MAX_VALUE. Two equal infinities give ZERO. An infinite value2
    // alone gives infinity of the opposite sign. An infinite value1 alone keeps its own sign.
    return when {
        (value2 - 1L or 1L) == Long.MAX_VALUE -> if (value1 == value2) Duration.ZERO else -signumDuration(value2)
        (value1 - 1L or 1L) == Long.MAX_VALUE -> signumDuration(value1)
        else -> subtractDurations(value1, value2, unit)
    }
}

fun emitSegment(sink: SegmentSink, node: SequenceNode) {
    // A node that carries Segment.KIND is rejected with ClassCastException before any other check
    // runs.
    if (node.attributes().props.get(Segment.KIND) != null) {
        throw ClassCastException()
    }
    // Each of these guards returns without emitting anything: no parent, a parent lacking
    // KIND_PARENT, a parent range with a negative start or end, or a node that is not ELIGIBLE.
    val p = node.parent() ?: return
    if (p.attributes().props.get(Segment.KIND_PARENT) == null) return
    val pRange = p.attributes().props.get(Segment.RANGE) as Range?
    if (pRange != null && (pRange.start < 0 || pRange.end < 0)) return
    if (!node.attributes().props.contains(Segment.ELIGIBLE)) return

    val eligible = ArrayList<SequenceNode>()
    // Only siblings marked ELIGIBLE are kept. nodeDepth counts those whose element depth is
    // smaller than this node's.
    val siblings = SequenceNode.children(4, p)
    var nodeDepth = 0
    for (i in siblings.indices) {
        val s = siblings[i] as SequenceNode
        if (s.attributes().props.contains(Segment.ELIGIBLE)) {
            eligible.add(s)
            if (s.element.depth() < node.element.depth()) nodeDepth++
        }
    }
    if (eligible.isEmpty()) return

    // The count goes into one of two slots depending on the path shape. With nodeDepth 2, a
    // straight path emits depth 0 and maxDepth 2, and any other path emits depth 2 and maxDepth 0.
    val straight = isStraightPath(eligible)
    val depth = if (straight) 0 else nodeDepth
    val maxDepth = if (straight) nodeDepth else 0
    // The ELIGIBLE value defaults to false when the property is present but null. The two other
    // fields are always 1.
    sink.emit(
        SegmentResult.of(
            (node.attributes().props.get(Segment.ELIGIBLE) ?: false) as Boolean,
            depth,
            1,
            maxDepth,
            1
        )
    )
}

fun saveCloudBridgeCredentials(map: HashMap<String, Any>) {
    // The settings go to a private preferences file (mode 0), which is read back under the same
    // name.
    val prefs = AppContext
        .get()
        .getSharedPreferences(
            "com.facebook.sdk.CloudBridgeSavedCredentials",
            0
        )
    if (null != prefs) {
        val datasetId = map["dataset_id"]
        val endpoint = map["endpoint"]
        val accessKey = map["access_key"]
        // Nothing is written unless all three keys are present. Each value is stored through
        // toString(), so non-String values are kept as their text form.
        if (null != datasetId && null != endpoint && null != accessKey) {
            val editor = prefs.edit()
            editor.putString("dataset_id", datasetId.toString())
            editor.putString("endpoint", endpoint.toString())
            editor.putString("access_key", accessKey.toString())
            // apply() writes asynchronously, so a read right after this call may not yet see the
            // values on disk.
            editor.apply()
            // The dataset id and endpoint are logged, but the access key is replaced by a fixed
            // mask.
            Logger.log(
                LoggingBehavior.APP_EVENTS,
                "f9.c",
                " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                datasetId,
                endpoint,
                "***"
            )
        }
    }
}

@Throws(IOException::class)
fun InputStream.toByteArray(): ByteArray {
    val chunks = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so the first chunk holds max(128, 0) = 128 bytes, which is below
    // DEFAULT_BUFFER_SIZE.
    var capacity = minOf(DEFAULT_BUFFER_SIZE, maxOf(128, Integer.highestOneBit(0) * 2))
    var totalRead = 0

    // The total read never passes 2147483639. The last chunk is trimmed so that the sum of chunk
    // sizes stops exactly at that cap.
    while (totalRead < 2147483639) {
        val chunkSize = minOf(capacity, 2147483639 - totalRead)
        val chunk = ByteArray(chunkSize)
        chunks.add(chunk)

        var chunkRead = 0
        // Each chunk is filled completely before a new one is allocated, unless end of stream
        // arrives first.
        while (chunkRead < chunkSize) {
            val read = read(chunk, chunkRead, chunkSize - chunkRead)
            if (read == -1) {
                // At end of stream, totalRead is the exact number of bytes received. That number
                // tells concatChunks how much of the last chunk is real data.
                return concatChunks(chunks, totalRead)
            }
            chunkRead += read
            totalRead += read
        }

        // Chunks grow four times while under 4096 bytes and double after that: 128, 512, 2048,
        // 8192, 16384, and so on. The long arithmetic is clamped back into Int range.
        capacity = capacity.toLong().times(if (capacity < 4096) 4 else 2)
            .coerceAtMost(Int.MAX_VALUE.toLong())
            .coerceAtLeast(Int.MIN_VALUE.toLong())
            .toInt()
    }

    // The cap has been reached. One more readable byte means the content cannot fit in a single
    // array.
    if (read() != -1) {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }

    return concatChunks(chunks, 2147483639)
}

fun concatChunks(chunks: ArrayDeque<ByteArray>, totalSize: Int): ByteArray {
    // An empty deque gives an empty array.
    if (chunks.isEmpty()) {
        return ByteArray(0)
    }

    val firstChunk = chunks.remove()
    // If the first chunk is exactly the requested size, it is returned as is, with no copy.
    if (firstChunk.size == totalSize) {
        return firstChunk
    }

    var remaining = totalSize - firstChunk.size
    // copyOf keeps the first chunk's bytes and either pads with zeros or truncates to totalSize.
    // offset then starts right after the first chunk. With chunks of 128 and 512 bytes and a total
    // of 300, offset is 128 and 172 bytes of the second chunk are copied.
    val result = Arrays.copyOf(firstChunk, totalSize)
    var offset = totalSize - remaining

    // Chunks are consumed in the order they were read. The final chunk may be used only in part.
    while (remaining > 0) {
        val chunk = chunks.remove()
        val copyLen = minOf(remaining, chunk.size)
        System.arraycopy(chunk, 0, result, offset, copyLen)
        offset += copyLen
        remaining -= copyLen
    }

    return result
}

fun getJavaClassOrNull(declaration: DeclarationDescriptor?): Class<*>? {
    // Only class descriptors that are inline classes resolve to a Java class. Anything else,
    // including null, gives null. An inline class with no Java class is reported as
    // ReflectionInternalError.
    return if (declaration is ClassDescriptor && isNativeClass(declaration)) {
        val javaClass = ClassResolver.toJavaClass(declaration)
        if (javaClass == null) {
            throw ReflectionInternalError("Class object for the class ${declaration.name} cannot be found (classId=${ClassIds.of(declaration)})")
        }
        javaClass
    } else null
}

fun getJavaClassForType(type: KotlinType): Class<*>? {
    val javaClass = getJavaClassOrNull(type.constructor.declarationDescriptor) ?: return null
    if (isNullableType(type)) {
        // A nullable type with a nullable or primitive underlying type has no usable class
        val u = inlineUnderlyingType(type)
        if (u == null || isNullableType(u) || isPrimitiveNullable(u))
            return null
    }
    // Non-nullable inline types reach this line, as do nullable ones whose underlying type is
    // non-null and not primitive.
    return javaClass
}

fun collectAncestors(tree: SequenceTree, index: Int, key: Int?): ArrayList<*> {
    // The first entry is paired with key. Each later ancestor is paired with the node of the child
    // it was reached from.
    var data: Any? = key
    val collector: TraceCollector = TraceBuilder(tree)
    var currentParent: Int = index
    var parent: Int = tree.parentOf(index)
    var currentParentNode = tree.nodeAt(index)
    // For example, with index i, parent p and no grandparent, the pairs are (entry i, key) and
    // then (entry p, node i). The loop ends once parentOf returns a negative index.
    while (currentParent >= 0) {
        collector.add(tree.source.entryAt(currentParent), data)
        if (parent >= 0) {
            val parentNode = tree.nodeAt(parent)
            val nextParent: Int = tree.parentOf(parent)
            val previousNode = currentParentNode
            currentParentNode = parentNode
            currentParent = parent
            parent = nextParent
            data = previousNode
            continue
        }
        currentParent = parent
        data = currentParentNode
    }
    return collector.items
}

fun packFloats(x: Float, y: Float): Long {
    // x's raw bits fill the high 32 bits and y's the low 32 bits. The mask stops a negative y from
    // sign-extending over x: for -1f, 0xFFFFFFFFBF800000 becomes 0xBF800000.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}

fun mapPrimitiveType(needBoxedType: Boolean, possiblyPrimitiveType: Any): Any {
    // A primitive JVM type is swapped for its wrapper's descriptor only when boxing is requested
    // and a primitive is known. Every other input is returned unchanged.
    if (needBoxedType) {
        val type = possiblyPrimitiveType as JvmType
        if (type is JvmPrimitive) {
            val primitive = type.primitive
            if (primitive != null) {
                val internalName = InternalNames.of(primitive.wrapperName).internalName
                return TypeDescriptors.fromInternalName(internalName)
            }
        }
    }
    return possiblyPrimitiveType
}

fun collectNodes(writer: NodeList, key: Int?, index: Int, parentIndex: Int?): List<*> {
    var data: Any? = key
    // A wrapped or empty writer gives an empty list without walking anything.
    if (!writer.isWrapped && writer.count() != 0) {
        val collector: TraceCollector = TraceBuilder(writer)
        var targetDepth: Int
        // The walk's next index comes from, in order: the explicit parentIndex, then
        // writer.parentIndex, then depthOf(index) when that is negative.
        if (parentIndex != null) {
            targetDepth = parentIndex
        } else {
            targetDepth = writer.parentIndex
            if (targetDepth < 0) {
                targetDepth = writer.depthOf(index, writer.groups)
            }
        }

        // With no key, the first entry's data is the writer position minus the group's size, plus
        // the NodeEntry size (0 when there is no entry).
        if (key == null) {
            val offset = writer.position - writer.sizeOf(writer.groupAddress(index), writer.groups)
            val entry = writer.entries?.get(index) as NodeEntry?
            val size = entry?.size ?: 0
            data = offset + size
        }

        var currentParent: Int = index
        while (currentParent >= 0) {
            // Each index is recorded with the data carried over from the previous step. After
            // that, its own dataAt value is carried up to the next one.
            collector.add(writer.nodeKeyAt(currentParent), data)
            data = writer.dataAt(currentParent)
            // targetDepth is used here as the next index, and depthOf gives the one after it. The
            // loop stops when the chain reaches a negative value.
            if (targetDepth >= 0) {
                val parent: Int = writer.depthOf(targetDepth, writer.groups)
                currentParent = targetDepth
                targetDepth = parent
                continue
            }
            currentParent = targetDepth
        }

        return collector.items
    }
    return emptyList<Any?>()
}

fun isStraightPath(list: ArrayList<SequenceNode>): Boolean {
    // Zero or one node always counts as a straight path.
    return if (list.size < 2) true else {
        val reduced: Long = list
            .asSequence()
            .windowed(2, 1, false)
            .map { window ->
                val (previous, next) = window
                val previousPacked = previous.bounds().packed()
                val nextPacked = next.bounds().packed()
                // The high 32 bits hold the x coordinate and the low 32 bits hold y, the same
                // layout that packFloats writes.
                val dx = abs(Float.fromBits((previousPacked shr 32).toInt()) - Float.fromBits((nextPacked shr 32).toInt()))
                val dy = abs(
                    Float.fromBits((previousPacked and 0xFFFFFFFFL).toInt()) -
                        Float.fromBits((nextPacked and 0xFFFFFFFFL).toInt())
                )
                // Each consecutive pair produces a packed pair of absolute x and y gaps. All pairs
                // are then folded with Span.combine.
                Span(packFloats(dx, dy))
            }
            .reduce { acc, span ->
                Span(Span.combine(acc.value, span.value))
            }
            .let { it.value }

        val xDiff = Float.fromBits((reduced shr 32).toInt())
        val yDiff = Float.fromBits((reduced and 0xFFFFFFFFL).toInt())

        // The path is straight when the folded y component is smaller than the x component.
        yDiff < xDiff
    }
}

// Unboxes the value when the descriptor's receiver type is an inline class
fun unboxInlineValue(o: Any?, descriptor: CallableDescriptor): Any? {
    var value = o
    // Underlying properties of inline classes are skipped. For every other descriptor, the
    // receiver type is unboxed only if it resolves to an inline class's Java class.
    if (!(descriptor is PropertyDescriptor && isUnderlyingProperty(descriptor))) {
        val type = findInlineClassType(descriptor)
        if (type != null) {
            val javaClass = getJavaClassForType(type)
            if (javaClass != null) {
                // The unbox method is invoked with the value as its receiver, and the resulting
                // underlying value replaces it.
                value = javaClass.getUnboxMethod(descriptor).invoke(value)
            }
        }
    }
    return value
}

// Wraps the caller when the descriptor, its parameters or its types involve inline classes
fun wrapIfNeeded(descriptor: CallableDescriptor, caller: Wrapper, isDefault: Boolean): Wrapper {
    // Any one of these is enough: a special root getter, a context receiver or value parameter of
    // a value-class type, a return type declared by an inline class, or a receiver type from
    // findInlineClassType that is a value class.
    val needsWrapping = isSpecialRoot(descriptor) ||
        descriptor.contextReceiverParameters.any { isUnboxable(it.type) } ||
        descriptor.valueParameters.any { isUnboxable((it as ValueParameterImpl).type) } ||
        descriptor.returnType?.constructor?.declarationDescriptor?.let { isNativeClass(it) } == true ||
        findInlineClassType(descriptor)?.let { isUnboxable(it) } == true
    return if (needsWrapping) WrappedDescriptor(descriptor, caller, isDefault) else caller
}

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
fun decodeFromPolymorphic(
    holder: SerializationStrategyHolder<*>,
    decoder: CompositeDecoder,
    className: String?
): SerialStrategy {
    decoder.serializersModule
    // The function never returns normally. The class name in the message may be null and is
    // printed as such.
    val baseClass = holder.baseClass
    // kotlinx's throwSubtypeNotRegistered is internal; this throws the same exception.
    throw SerializationException("Serializer for subclass '$className' is not found in the polymorphic scope of '${baseClass.simpleName}'.")
}

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
fun encodeAsPolymorphic(
    holder: SerializationStrategyHolder<*>,
    encoder: Encoder,
    value: Any
): SerialStrategy {
    // Whatever the lookup yields, the function ends by throwing. The message falls back to
    // toString() when the runtime class has no simple name, as with anonymous classes.
    val module = encoder.serializersModule
    val baseClass = holder.baseClass
    module.polymorphicFor(baseClass, value)
    val subClass = value::class
    throw SerializationException("Serializer for subclass '${subClass.simpleName ?: subClass.toString()}' is not found in the polymorphic scope of '${baseClass.simpleName}'.")
}

fun findTaggedNode(tree: SequenceTree, key: ContentKey, start: Int, end: Int): Int? {
    val groups = tree.groups
    var currentNode: Int = start
    while (currentNode < end) {
        // Each group takes five ints in groups, and the fourth holds the distance to the next
        // sibling. With currentNode 2 and groups[13] = 4, the next sibling is 6 and the children
        // span 3 to 5.
        val nextNode = groups[currentNode * 5 + 3] + currentNode
        // A match needs a tagged group with tag 206, a tag value of SlotKeys.REFERENCE, and a
        // TagHolder in slot 0 whose key equals key.
        if (tree.isTagged(currentNode) && tree.tagOf(currentNode) == 206 &&
            tree.tagValue(currentNode, groups) == SlotKeys.REFERENCE
        ) {
            val node = tree.valueAt(currentNode, 0) as? TagHolder
            if (node != null && node.key.equals(key)) {
                return currentNode
            }
        }
        // The search is depth-first, in pre-order, over the child range. The first match found
        // anywhere in the subtree is returned before later siblings are checked.
        if (tree.hasChildren(currentNode)) {
            val match = findTaggedNode(tree, key, currentNode + 1, nextNode)
            if (match != null) {
                return match
            }
        }
        currentNode = nextNode
    }
    return null
}

fun Class<*>.getUnboxMethod(descriptor: CallableDescriptor): Method {
    try {
        // A missing unbox-impl becomes ReflectionInternalError, which names both the class and the
        // calling descriptor.
        return getDeclaredMethod("unbox-impl")
    } catch (e: NoSuchMethodException) {
        throw ReflectionInternalError("No unbox method found in inline class: $this (calling $descriptor)")
    }
}

fun getQualifiedName(kClass: KClass<*>): String? {
    return kClass.qualifiedName
}

fun findInlineClassType(descriptor: CallableDescriptor): KotlinType? {
    // The extension receiver wins. Constructors with a dispatch receiver use that receiver's type,
    // and other members use their containing class's default type. Callers decide whether the type
    // is actually inline.
    val extensionReceiver = descriptor.extensionReceiverParameter
    val dispatchReceiver = descriptor.dispatchReceiverParameter
    if (extensionReceiver != null) {
        return extensionReceiver.type
    }
    if (dispatchReceiver != null) {
        if (descriptor is ConstructorDescriptor) {
            return dispatchReceiver.type
        }
        val container = descriptor.containingDeclaration as? ClassDescriptor
        if (container != null) {
            return container.defaultType
        }
    }
    return null
}

fun SimpleType.getUnboxMethods(): ArrayList<Method>? {
    // Field paths from collectUnboxNames become method names. For example, ["a", "b-c"] becomes
    // unbox-impl-a and unbox-impl-b-c. A missing method throws NoSuchMethodException.
    val names = unwrapType(this).collectUnboxNames() ?: return null
    val methodNames = names.map { "unbox-impl-$it" }
    val clazz = ClassResolver.toJavaClass(this.constructor.declarationDescriptor as ClassDescriptor)!!
    return methodNames.mapTo(ArrayList(methodNames.size)) { methodName ->
        clazz.getDeclaredMethod(methodName)
    }
}

fun SimpleType.collectUnboxNames(): ArrayList<String>? {
    if (isInlineClass(this)) {
        val descriptor = this.constructor.declarationDescriptor as ClassDescriptor
        val representation = descriptor.valueClassRepresentation as? FieldsRepresentation
        // Only a fields representation gives names. Other value-class representations, and
        // non-inline types, return null.
        val fields = representation?.fields ?: return null
        val result = ArrayList<String>()
        for (pair in fields) {
            val name = pair.first as Name
            val nested = (pair.second as SimpleType).collectUnboxNames()
            // Nested inline fields are flattened into dash-joined paths. With fields x: Int and p:
            // P, where P has fields a and b, the result is ["x", "p-a", "p-b"].
            val names: List<String> = nested?.map { "${name.asString()}-$it" } ?: listOf(name.asString())
            result.addAll(names)
        }
        return result
    }
    return null
}

val KCallable<*>.valueParameterList: ArrayList<KParameter>
    get() {
        // Instance and extension receivers are dropped, and the value parameters keep their
        // declared order.
        return this.parameters.filterTo(ArrayList()) { it.kind == KParameter.Kind.VALUE }
    }

/**
 * Zero maps to positive infinity, because only strictly negative values give -INFINITE.
 */
inline fun signumDuration(value: Long): Duration =
    if (value < 0L) -Duration.INFINITE else Duration.INFINITE


