/*
 * Declares, without implementing, the queries and conversions a type checker makes over type
 * nodes, constructors, projections and captured types; every result depends on the implementing
 * class. The signatures chain into each other: a type's constructor, captured constructor,
 * argument list or flexible form is returned by one method and taken by others.
 */
package checker;

import java.util.ArrayList;
import java.util.Collection;

import builtins.BuiltInTypes;
import capture.CaptureCtor;
import descriptors.TypeParameterDescriptor;
import model.ArgumentHolder;
import model.CaptureMode;
import model.CapturedTypeNode;
import model.ConstructorNode;
import model.RigidTypeNode;
import model.SimpleTypeNode;
import model.TypeNode;
import model.VarianceKind;
import types.DynamicKType;
import types.FlexibleKType;
import types.KTypeBase;
import types.ProjectionNode;
import types.SimpleKType;
import types.TypeCtor;
import types.UnwrappedKType;

/**
 * The type checker's view of Kotlin types: every question it asks about a type, its constructor,
 * arguments, bounds, nullability and captured types goes through this context.
 */
public interface TypeSystemCtx {
    /**
     * Takes the CaptureCtor that capturedConstructor returns; the resulting ProjectionNode is what
     * projectionType, projectionVariance and isStarProjection accept.
     */
    ProjectionNode projection(CaptureCtor constructor);
    boolean isProjectionNotNull(CapturedTypeNode type);
    boolean hasDistinctBoundConstructors(TypeNode type);
    TypeNode makeNotNull(TypeNode type);
    boolean isMarkedNullable(TypeNode type);
    TypeCtor typeConstructorOf(RigidTypeNode type);
    boolean isFinalClassConstructor(ConstructorNode constructor);
    UnwrappedKType unwrapType(TypeNode type);
    boolean isErrorType(TypeNode type);
    boolean isClassConstructor(ConstructorNode constructor);
    UnwrappedKType projectionType(ProjectionNode projection);
    boolean hasRecursiveBounds(TypeParameterDescriptor parameter, ConstructorNode selfConstructor);
    VarianceKind projectionVariance(ProjectionNode projection);
    /**
     * Returns an untyped collection; its elements can be handed to TypeIntersection.intersect only
     * if each is a SimpleKType, since intersect casts every element.
     */
    Collection<?> supertypes(ConstructorNode constructor);
    CapturedTypeNode asCapturedType(SimpleKType type);
    /**
     * Reads from the ArgumentHolder that asArgumentList produces, with sizeOf giving the bound for
     * index.
     */
    ProjectionNode getArgumentAt(ArgumentHolder holder, int index);
    UnwrappedKType intersectTypes(ArrayList<UnwrappedKType> types);
    int parametersCount(ConstructorNode constructor);
    /**
     * Returns nothing, so like ensureStable, checkConstructor and inspectRaw, it can act only by
     * side effect or by throwing.
     */
    void ensureSimple(RigidTypeNode type);
    DynamicKType asDynamicType(TypeNode type);
    CaptureMode captureStatus(CapturedTypeNode type);
    /**
     * Takes a FlexibleKType, which asFlexibleType yields from a general TypeNode; upperBoundOf and
     * upperBound, and likewise the two lower forms, have identical signatures.
     */
    SimpleKType upperBoundOf(FlexibleKType type);
    SimpleKType lowerBoundOf(FlexibleKType type);
    boolean isStarProjection(ProjectionNode projection);
    SimpleKType captureFromArguments(RigidTypeNode type);
    CapturedTypeNode asCapturedTypeUnwrappingNotNull(RigidTypeNode type);
    FlexibleKType asFlexibleType(TypeNode type);
    boolean isSpecialType(TypeNode type);
    int argumentsCount(TypeNode type);
    /**
     * Unlike upperBound, this accepts any TypeNode, not only a FlexibleKType.
     */
    SimpleKType upperBoundIfFlexible(TypeNode type);
    SimpleKType makeNonNullable(RigidTypeNode type);
    void checkConstructor(RigidTypeNode type, ConstructorNode constructor);
    SimpleKType makeNullable(RigidTypeNode type);
    /**
     * The third argument accessor: getArgument takes any TypeNode, getArgumentOrNull a
     * RigidTypeNode, getArgumentAt an ArgumentHolder.
     */
    ProjectionNode getArgument(TypeNode type, int index);
    boolean isDenotable(ConstructorNode constructor);
    BuiltInTypes builtIns();
    boolean isDefinitelyNotNullType(TypeNode type);
    boolean isOldCapturedType(CapturedTypeNode type);
    SimpleKType lowerBoundIfFlexible(TypeNode type);
    boolean areEqualTypeConstructors(ConstructorNode c1, ConstructorNode c2);
    boolean isLocalConstructor(ConstructorNode constructor);
    ArgumentHolder asArgumentList(RigidTypeNode type);
    void ensureStable(RigidTypeNode type);
    /**
     * The TypeParameterDescriptor returned here is the parameter type that parameterVariance and
     * hasRecursiveBounds take.
     */
    TypeParameterDescriptor getParameter(ConstructorNode constructor, int index);
    void inspectRaw(TypeNode type);
    boolean hasFlexibleNullability(UnwrappedKType type);
    boolean isIntegerLiteralType(RigidTypeNode type);
    /**
     * Builds a flexible type from two separate simple bounds, the reverse direction of lowerBound
     * and upperBound.
     */
    UnwrappedKType createFlexibleType(SimpleTypeNode lowerBound, SimpleTypeNode upperBound);
    ProjectionNode getArgumentOrNull(RigidTypeNode type, int index);
    int sizeOf(ArgumentHolder holder);
    boolean isPlainClassType(RigidTypeNode type);
    boolean identicalArguments(RigidTypeNode a, RigidTypeNode b);
    SimpleKType lowerBound(FlexibleKType type);
    boolean isIntegerLiteralConstructor(ConstructorNode constructor);
    boolean isIntersection(ConstructorNode constructor);
    SimpleKType upperBound(FlexibleKType type);
    boolean isNothingConstructor(ConstructorNode constructor);
    boolean isDefinitelyNotNull(RigidTypeNode type);
    CaptureCtor capturedConstructor(CapturedTypeNode type);
    boolean isNothing(RigidTypeNode type);
    VarianceKind parameterVariance(TypeParameterDescriptor parameter);
    SimpleKType simpleOf(KTypeBase type);
    boolean hasCapturedSimpleType(TypeNode type);
    UnwrappedKType lowerType(CapturedTypeNode type);
    Collection<?> possibleIntegerTypes(RigidTypeNode type);
    SubstitutionHelper substitutorFor(RigidTypeNode type);
    SimpleKType asSimpleType(TypeNode type);
    TypeCtor typeConstructor(TypeNode type);
}
