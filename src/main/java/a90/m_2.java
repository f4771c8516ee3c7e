package a90;

/**
 * Visitor of the arguments of one annotation read from a class file: p a plain value, f a class
 * literal, s an enum entry, o a nested annotation and q an array (each may answer null to skip it),
 * e the end of the arguments. Names are null for the single unnamed argument.
 */
public interface m_2 {
    void p(h90.e_2 name, Object value);

    void f(h90.e_2 name, m90.f_2 value);

    void s(h90.e_2 name, h90.b_2 enumClassId, h90.e_2 enumEntryName);

    m_2 o(h90.b_2 classId, h90.e_2 name);

    n_2 q(h90.e_2 name);

    void e();
}
