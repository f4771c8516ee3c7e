package deserialized;

import serialization.ClassRecordFinder;

/** A package fragment read from serialized metadata; its class finder looks its classes up. */
public class SerializedPackageFragment {
    public final ClassRecordFinder classFinder;

    public SerializedPackageFragment(ClassRecordFinder classFinder) {
        this.classFinder = classFinder;
    }
}
