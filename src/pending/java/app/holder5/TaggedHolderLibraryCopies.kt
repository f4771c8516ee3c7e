// Library code (kotlin-reflect's type checker context) that the decompiler copied into TaggedHolder; no app
// code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.holder5

import builtins.BuiltInTypes
import capture.CaptureCtor
import capture.LegacyCapturedType
import capture.CaptureCtor as CapturedCtor
import checker.DefaultTypePreparator
import checker.DefaultTypeRefiner
import checker.EqualityAxioms
import checker.SubstitutionHelper
import checker.TypeIntersection
import checker.TypeSystemCtx
import common.TypeOps
import descriptors.TypeParameterDescriptor as TypeParamDescriptor
import errors.ErrorKind
import errors.ErrorTypes
import literals.SpecialKType
import model.ArgumentHolder
import model.ArgumentList
import model.CaptureMode
import model.CapturedTypeNode
import model.ConstructorNode
import model.RigidTypeNode
import model.SimpleTypeNode
import model.TypeNode
import model.VarianceKind
import types.DynamicKType
import types.FlexibleKType
import types.KTypeBase
import types.KTypeUtils
import types.ProjectionNode
import types.SimpleKType
import types.TypeCheckState
import types.TypeCtor
import types.UnwrappedKType
import composite.CombinedException
import x50.Disposable as Releasable
import handlesupport.ReleasableRefs
import maybeops.ReleasableRef

// Moved from TaggedHolder, which implemented checker.TypeSystemCtx with these members.
class TaggedHolderLibraryCopies {
    /**
     * Fixes the tag at 12 and stores the optional constructor-match map in first and the equality
     * axioms in second. areEqualTypeConstructors casts both fields back to these types, so any
     * other values stored there would fail at that cast.
     */
    constructor(matches: HashMap<TypeCtor, TypeCtor>?, equalityAxioms: EqualityAxioms) {
        tag = 12
        first = matches
        second = equalityAxioms
    }

    /**
     * Builds a checker state that uses this object as its type-system context, with the default
     * preparator and refiner and two true flags.
     */
    fun newTypeCheckerState(): TypeCheckState {
        return TypeCheckState(true, true, this, DefaultTypePreparator, DefaultTypeRefiner)
    }

    override fun projection(constructor: CaptureCtor): ProjectionNode {
        return TypeOps.projection(constructor)
    }

    override fun isProjectionNotNull(type: CapturedTypeNode): Boolean {
        return TypeOps.isProjectionNotNull(type)
    }

    /**
     * For a type that is not flexible, both bound helpers return the same simple type, so both
     * constructors are taken from one input. Only a flexible type whose bounds are built on
     * different constructors can make the sides differ.
     */
    override fun hasDistinctBoundConstructors(type: TypeNode): Boolean {
        return TypeOps.typeConstructor(lowerBoundIfFlexible(type)) != TypeOps.typeConstructor(upperBoundIfFlexible(type))
    }

    override fun makeNotNull(type: TypeNode): TypeNode {
        return TypeOps.makeNotNull(this, type)
    }

    override fun isMarkedNullable(type: TypeNode): Boolean {
        return TypeOps.isMarkedNullable(type)
    }

    override fun typeConstructorOf(type: RigidTypeNode): TypeCtor {
        return TypeOps.typeConstructor(type)
    }

    override fun isFinalClassConstructor(constructor: ConstructorNode): Boolean {
        return TypeOps.isFinalClassConstructor(constructor)
    }

    override fun unwrapType(type: TypeNode): UnwrappedKType {
        return TypeOps.unwrapType(type)
    }

    override fun isErrorType(type: TypeNode): Boolean {
        return TypeOps.isErrorType(type)
    }

    override fun isClassConstructor(constructor: ConstructorNode): Boolean {
        return TypeOps.isClassConstructor(constructor)
    }

    override fun projectionType(projection: ProjectionNode): UnwrappedKType {
        return TypeOps.projectionType(this, projection)
    }

    override fun hasRecursiveBounds(parameter: TypeParamDescriptor, selfConstructor: ConstructorNode?): Boolean {
        return TypeOps.hasRecursiveBounds(parameter, selfConstructor)
    }

    override fun projectionVariance(projection: ProjectionNode): VarianceKind {
        return TypeOps.projectionVariance(projection)
    }

    override fun supertypes(constructor: ConstructorNode): Collection<*> {
        return TypeOps.supertypes(constructor)
    }

    override fun asCapturedType(type: SimpleKType): CapturedTypeNode? {
        return TypeOps.asCapturedType(this, type)
    }

    /**
     * A simple type reads its argument through TypeOps, and a plain ArgumentList is indexed
     * directly. Any other holder throws IllegalStateException naming both the value and its class.
     */
    override fun getArgumentAt(holder: ArgumentHolder, index: Int): ProjectionNode {
        if (holder is SimpleTypeNode) {
            return TypeOps.getArgument(holder, index)
        }
        if (holder !is ArgumentList) {
            throw IllegalStateException("unknown type argument list type: " + holder + ", " + holder::class)
        }
        return holder.get(index) as ProjectionNode
    }

    /**
     * An empty list throws and a one-element list is returned unchanged. Longer lists are reduced
     * to their lower bounds, with a note of whether any input is an error type or flexible. For
     * example, [String, Int] gives intersect([String, Int]), while [String!, Int] with a flexible
     * first entry gives a flexible type whose bounds are the intersections of the lower and the
     * upper bounds.
     */
    override fun intersectTypes(types: ArrayList<UnwrappedKType>): UnwrappedKType {
        when (types.size) {
            0 -> throw IllegalStateException("Expected some types")
            1 -> return types.single()
        }
        var hasErrorType = false
        var hasFlexibleType = false
        // The map visits every input even after an error type is seen. So an input that is neither
        // simple nor flexible throws NoWhenBranchMatchedException before the error check can
        // return.
        val lowerBounds = types.map { type ->
            hasErrorType = hasErrorType || KTypeUtils.isError(type)
            when (type) {
                is SimpleKType -> type
                is FlexibleKType -> {
                    hasFlexibleType = true
                    type.lowerBound
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // A single error input turns the whole result into an error type, described by the input
        // list's string form.
        if (hasErrorType) {
            return ErrorTypes.createErrorType(ErrorKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
        }
        if (!hasFlexibleType) {
            return TypeIntersection.intersect(lowerBounds)
        }
        // Upper bounds are collected only when some input was flexible; each input passes through
        // upperIfFlexible.
        val upperBounds = types.map { KTypeUtils.upperIfFlexible(it) }
        return KTypeUtils.flexibleType(TypeIntersection.intersect(lowerBounds), TypeIntersection.intersect(upperBounds))
    }

    override fun parametersCount(constructor: ConstructorNode): Int {
        return TypeOps.parametersCount(constructor)
    }

    override fun ensureSimple(type: RigidTypeNode) {
        TypeOps.ensureSimple(type)
    }

    override fun asDynamicType(type: TypeNode): DynamicKType? {
        return TypeOps.asDynamicType(type)
    }

    override fun captureStatus(type: CapturedTypeNode): CaptureMode {
        return TypeOps.captureStatus(type)
    }

    override fun upperBoundOf(type: FlexibleKType): SimpleKType {
        return TypeOps.upperBound(type)
    }

    override fun lowerBoundOf(type: FlexibleKType): SimpleKType {
        return TypeOps.lowerBound(type)
    }

    override fun isStarProjection(projection: ProjectionNode): Boolean {
        return TypeOps.isStarProjection(projection)
    }

    override fun captureFromArguments(type: RigidTypeNode): SimpleKType? {
        val mode = CaptureMode.FOR_SUBTYPING
        return TypeOps.captureFromArguments(type)
    }

    override fun asCapturedTypeUnwrappingNotNull(type: RigidTypeNode): CapturedTypeNode? {
        val wrapper = TypeOps.asNotNullWrapper(type)
        // When the type is a definitely-not-null wrapper, its original type is examined instead.
        // Otherwise the type itself must be a SimpleTypeNode, or the cast throws
        // ClassCastException.
        val simple: SimpleTypeNode = wrapper?.let { TypeOps.original(it) } ?: type as SimpleTypeNode
        return TypeOps.asCapturedType(this, simple)
    }

    override fun asFlexibleType(type: TypeNode): FlexibleKType? {
        return TypeOps.asFlexibleType(type)
    }

    override fun isSpecialType(type: TypeNode): Boolean {
        return type is SpecialKType
    }

    override fun argumentsCount(type: TypeNode): Int {
        return TypeOps.argumentsCount(type)
    }

    /**
     * The fallback uses !!, so a type that yields no upper bound and is not simple throws
     * NullPointerException.
     */
    override fun upperBoundIfFlexible(type: TypeNode): SimpleKType {
        val flexible = TypeOps.asFlexibleType(type)
        if (flexible != null) {
            val upper = TypeOps.upperBound(flexible)
            if (upper != null) {
                return upper
            }
        }
        return TypeOps.asSimpleType(type)!!
    }

    override fun makeNonNullable(type: RigidTypeNode): SimpleKType {
        return TypeOps.withNullability(type, false)
    }

    // Nothing is recorded for this context.
    override fun checkConstructor(type: RigidTypeNode, constructor: ConstructorNode) {
    }

    override fun makeNullable(type: RigidTypeNode): SimpleKType {
        return TypeOps.withNullability(type, true)
    }

    override fun getArgument(type: TypeNode, index: Int): ProjectionNode {
        return TypeOps.getArgument(type, index)
    }

    override fun isDenotable(constructor: ConstructorNode): Boolean {
        return TypeOps.isDenotable(constructor)
    }

    override fun builtIns(): BuiltInTypes {
        throw UnsupportedOperationException("Not supported")
    }

    /**
     * A type that is not simple gives false without consulting the not-null wrapper check.
     */
    override fun isDefinitelyNotNullType(type: TypeNode): Boolean {
        val simple = TypeOps.asSimpleType(type)
        return (if (simple != null) TypeOps.asNotNullWrapper(simple) else null) != null
    }

    override fun isOldCapturedType(type: CapturedTypeNode): Boolean {
        return type is LegacyCapturedType
    }

    override fun lowerBoundIfFlexible(type: TypeNode): SimpleKType {
        val flexible = TypeOps.asFlexibleType(type)
        if (flexible != null) {
            val lower = TypeOps.lowerBound(flexible)
            if (lower != null) {
                return lower
            }
        }
        return TypeOps.asSimpleType(type)!!
    }

    /**
     * Both arguments must be TypeCtor, or require throws IllegalArgumentException. Three tests run
     * in order, and the first that holds returns true: TypeOps equality, then the equality axioms,
     * then the match map read in either direction. With matches {A to B}, comparing (A, B) finds
     * matches[A] == B. Comparing (B, A) finds matches[A] == B as the second argument's match. A
     * null map skips the third test.
     */
    override fun areEqualTypeConstructors(c1: ConstructorNode, c2: ConstructorNode): Boolean {
        require(c1 is TypeCtor)
        require(c2 is TypeCtor)
        if (!TypeOps.areEqualConstructors(c1, c2)) {
            val matches = first as Map<TypeCtor, TypeCtor>?
            if (!(second as EqualityAxioms).areEqual(c1, c2)) {
                if (matches != null) {
                    val matched1 = matches.get(c1)
                    val matched2 = matches.get(c2)
                    if (matched1 != null && matched1 == c2 || matched2 != null && matched2 == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun isLocalConstructor(constructor: ConstructorNode): Boolean {
        return TypeOps.isLocalConstructor(constructor)
    }

    override fun asArgumentList(type: RigidTypeNode): ArgumentHolder {
        return TypeOps.asArgumentList(type)
    }

    override fun ensureStable(type: RigidTypeNode) {
        TypeOps.ensureStable(type)
    }

    override fun getParameter(constructor: ConstructorNode, index: Int): TypeParamDescriptor {
        return TypeOps.getParameter(constructor, index)
    }

    /**
     * Only flexible types reach asRawType, and its result is discarded.
     */
    override fun inspectRaw(type: TypeNode) {
        val flexible = TypeOps.asFlexibleType(type)
        if (flexible != null) {
            TypeOps.asRawType(flexible)
        }
    }

    /**
     * True when the two bounds differ in marked nullability; for example, lower String and upper
     * String? gives true. A type that is not flexible compares one simple type with itself and
     * gives false.
     */
    override fun hasFlexibleNullability(type: UnwrappedKType): Boolean {
        return TypeOps.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeOps.isMarkedNullable(upperBoundIfFlexible(type))
    }

    override fun isIntegerLiteralType(type: RigidTypeNode): Boolean {
        return TypeOps.isIntegerLiteralConstructor(TypeOps.typeConstructor(type))
    }

    override fun createFlexibleType(lowerBound: SimpleTypeNode, upperBound: SimpleTypeNode): UnwrappedKType {
        return TypeOps.createFlexibleType(this, lowerBound, upperBound)
    }

    /**
     * The index must satisfy 0 <= index < argumentsCount. With two arguments, index -1 or 2
     * returns null instead of reaching TypeOps.getArgument.
     */
    override fun getArgumentOrNull(type: RigidTypeNode, index: Int): ProjectionNode? {
        if (index >= 0 && index < TypeOps.argumentsCount(type)) {
            return TypeOps.getArgument(type, index)
        }
        return null
    }

    /**
     * Follows the same dispatch as getArgumentAt, but tests for RigidTypeNode rather than
     * SimpleTypeNode. Any other holder throws IllegalStateException.
     */
    override fun sizeOf(holder: ArgumentHolder): Int {
        if (holder is RigidTypeNode) {
            return TypeOps.argumentsCount(holder)
        }
        if (holder !is ArgumentList) {
            throw IllegalStateException("unknown type argument list type: " + holder + ", " + holder::class)
        }
        return holder.size
    }

    /**
     * Requires a class constructor and rejects types that TypeOps.isSpecialRigid flags.
     */
    override fun isPlainClassType(type: RigidTypeNode): Boolean {
        return TypeOps.isClassConstructor(typeConstructor(type)) && !TypeOps.isSpecialRigid(type)
    }

    override fun identicalArguments(a: RigidTypeNode, b: RigidTypeNode): Boolean {
        return TypeOps.identicalArguments(a, b)
    }

    override fun lowerBound(type: FlexibleKType): SimpleKType {
        return TypeOps.lowerBound(type)
    }

    override fun isIntegerLiteralConstructor(constructor: ConstructorNode): Boolean {
        return TypeOps.isIntegerLiteralConstructor(constructor)
    }

    override fun isIntersection(constructor: ConstructorNode): Boolean {
        return TypeOps.isIntersection(constructor)
    }

    override fun upperBound(type: FlexibleKType): SimpleKType {
        return TypeOps.upperBound(type)
    }

    override fun isNothingConstructor(constructor: ConstructorNode): Boolean {
        return TypeOps.isNothingConstructor(constructor)
    }

    override fun isDefinitelyNotNull(type: RigidTypeNode): Boolean {
        return TypeOps.asNotNullWrapper(type) != null
    }

    override fun capturedConstructor(type: CapturedTypeNode): CapturedCtor {
        return TypeOps.capturedConstructor(type)
    }

    override fun isNothing(type: RigidTypeNode): Boolean {
        return TypeOps.isNothingConstructor(TypeOps.typeConstructor(type))
    }

    override fun parameterVariance(parameter: TypeParamDescriptor): VarianceKind {
        return TypeOps.parameterVariance(parameter)
    }

    override fun simpleOf(type: KTypeBase): SimpleKType? {
        return TypeOps.asSimpleType(type)
    }

    /**
     * A type that is not simple gives false. A simple type is checked through
     * asCapturedTypeUnwrappingNotNull, so a captured type wrapped as definitely-not-null also
     * counts.
     */
    override fun hasCapturedSimpleType(type: TypeNode): Boolean {
        val simple = TypeOps.asSimpleType(type)
        return (if (simple != null) asCapturedTypeUnwrappingNotNull(simple) else null) != null
    }

    override fun lowerType(type: CapturedTypeNode): UnwrappedKType? {
        return TypeOps.lowerType(type)
    }

    override fun possibleIntegerTypes(type: RigidTypeNode): Collection<*> {
        return TypeOps.possibleIntegerTypes(this, type)
    }

    override fun substitutorFor(type: RigidTypeNode): SubstitutionHelper {
        return TypeOps.substitutorFor(this, type)
    }

    override fun asSimpleType(type: TypeNode): SimpleKType? {
        return TypeOps.asSimpleType(type)
    }

    /**
     * Simple types supply their constructor directly. Otherwise the flexible lower bound is used,
     * and a type that is neither simple nor flexible throws NullPointerException inside
     * lowerBoundIfFlexible.
     */
    override fun typeConstructor(type: TypeNode): TypeCtor {
        val simple = TypeOps.asSimpleType(type)
        return TypeOps.typeConstructor(if (simple == null) lowerBoundIfFlexible(type) else simple)
    }

    // RxJava's MaybeObserver / SingleObserver members (tags 7 and 11): TaggedHolder no longer implements them.
    override fun onSubscribe(handle: Releasable) {
        // With tag 7, first holds a ReleasableRef that receives the handle through
        // ReleasableRefs.setOnce. Every other tag hands the handle to the SingleListener held in
        // first.
        when (tag) {
            7 -> {
                ReleasableRefs.setOnce(first as ReleasableRef, handle)
                return
            }
            else -> {
                (first as SingleListener<Any?>).onSubscribe(handle)
                return
            }
        }
    }

    override fun onComplete() {
        (second as MaybeListener<Any?>).onComplete()
    }

    /**
     * With tag 7, the error goes straight to the MaybeListener in second. Other tags first run the
     * terminate action held in second. If that action throws, the throwable is passed to
     * Fatal.throwIfFatal and then merged with the original error into a CombinedException, so the
     * listener in first receives both.
     */
    override fun onError(error: Throwable) {
        when (tag) {
            7 -> {
                (second as MaybeListener<Any?>).onError(error)
                return
            }
            else -> {
                // Starts as the incoming error and is replaced only when the terminate action
                // itself fails.
                var failure = error
                try {
                    (second as TerminateAction).action.run()
                } catch (e: Throwable) {
                    Fatal.throwIfFatal(e)
                    failure = CombinedException(failure, e)
                }
                (first as SingleListener<Any?>).onError(failure)
                return
            }
        }
    }
}
