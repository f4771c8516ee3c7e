package a90;

/** Visitor of the annotations of a class read from a class file: a hands out the visitor of one annotation's arguments. */
public interface o_2 {
    m_2 a(h90.b_2 classId, descriptors.SourceElement source);
}
