package annotations;

import app.names.ClassId;
import app.names.Name;
import constants.ClassLiteral;

/**
 * Visits the elements of an array argument of an annotation read from a class file, then is told
 * the array is complete.
 */
public interface ArrayArgumentVisitor {
    void addValue(Object value);

    void addEnumValue(ClassId enumClassId, Name enumEntryName);

    void addClassValue(ClassLiteral value);

    ArgumentVisitor visitNestedAnnotation(ClassId classId);

    void finishArrayValue();
}
