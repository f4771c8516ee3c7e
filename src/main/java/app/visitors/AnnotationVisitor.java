package app.visitors;

import annotations.ArgumentVisitor;
import app.names.ClassId;
import descriptors.SourceElement;

/** Told of each annotation of a compiled class; it gives the visitor of the annotation's arguments, or null to skip them. */
public interface AnnotationVisitor {
    ArgumentVisitor findKotlinClass(ClassId classId, SourceElement source);

    /** Told when all annotations were visited. */
    default void visitEnd() {
    }
}
