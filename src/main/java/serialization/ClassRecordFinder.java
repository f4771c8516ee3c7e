package serialization;

import names.ClassKey;

/** Finds the serialized record of a class by its id. */
public interface ClassRecordFinder {
    /** The class's record, or null when this finder has none. */
    ClassRecord findClassRecord(ClassKey classId);
}
