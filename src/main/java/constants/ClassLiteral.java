package constants;

import app.names.ClassId;

/** A class literal in an annotation argument: the class and how many array levels wrap it (0 for Foo::class). */
public final class ClassLiteral {
    public final ClassId classId;
    public final int arrayNestedness;

    public ClassLiteral(ClassId classId, int arrayNestedness) {
        this.classId = classId;
        this.arrayNestedness = arrayNestedness;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arrayNestedness; i++) {
            sb.append("kotlin/Array<");
        }
        sb.append(classId);
        for (int i = 0; i < arrayNestedness; i++) {
            sb.append('>');
        }
        return sb.toString();
    }
}
