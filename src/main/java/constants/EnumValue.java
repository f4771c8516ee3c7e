package constants;

import app.names.ClassId;
import app.names.Name;

/** An enum entry used as an annotation argument: the enum class and the entry's name. */
public final class EnumValue {
    public final ClassId enumClassId;
    public final Name enumEntryName;

    public EnumValue(ClassId enumClassId, Name enumEntryName) {
        this.enumClassId = enumClassId;
        this.enumEntryName = enumEntryName;
    }

    @Override
    public String toString() {
        return enumClassId + "." + enumEntryName;
    }
}
