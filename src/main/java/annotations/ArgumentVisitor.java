package annotations;

import app.names.ClassId;
import app.names.Name;
import constants.ClassLiteral;

/**
 * Visits the named arguments of one annotation read from a class file, then is told the annotation
 * is complete. Array arguments are handed to an {@link ArrayArgumentVisitor}.
 */
public interface ArgumentVisitor {
    void visit(Name name, Object value);

    void visitEnum(Name name, ClassId enumClassId, Name enumEntryName);

    void visitClassLiteral(Name name, ClassLiteral value);

    ArgumentVisitor visitAnnotation(Name name, ClassId classId);

    ArrayArgumentVisitor visitArray(Name name);

    void visitEnd();
}
