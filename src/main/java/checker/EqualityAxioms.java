package checker;

import types.TypeCtor;

/** Extra rules of a type check saying when two different type constructors count as equal. */
public interface EqualityAxioms {
    boolean areEqual(TypeCtor a, TypeCtor b);
}
