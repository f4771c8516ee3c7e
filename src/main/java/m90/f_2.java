/*
 * A value pairing a class id with an array depth: equality and hashing use both fields, so the
 * same class at different depths stays distinct in hashed collections.
 */
package m90;

/** A class literal read from an annotation argument: the class and how many array levels wrap it (0 for X::class). */
public final class f_2 {
    public final h90.b_2 classId;
    public final int arrayNestedness;

    public f_2(h90.b_2 classId, int arrayNestedness) {
        this.classId = classId;
        this.arrayNestedness = arrayNestedness;
    }

    @Override
    public boolean equals(Object other) {
        // The instanceof test also returns false for null.
        if (!(other instanceof f_2)) {
            return false;
        }
        f_2 that = (f_2) other;
        return arrayNestedness == that.arrayNestedness && classId.equals(that.classId);
    }

    @Override
    public int hashCode() {
        return classId.hashCode() * 31 + arrayNestedness;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // With depth 2 this prints kotlin/Array<kotlin/Array<, the class id, then >>.
        for (int i = 0; i < arrayNestedness; i++) {
            sb.append("kotlin/Array<");
        }
        sb.append(classId);
        for (int i = 0; i < arrayNestedness; i++) {
            sb.append(">");
        }
        return sb.toString();
    }
}
