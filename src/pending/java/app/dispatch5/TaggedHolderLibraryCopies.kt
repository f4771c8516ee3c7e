// Library code (kotlin-reflect's class-file annotation reader) that the decompiler copied into TaggedHolder; no app code
// reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.dispatch5

object TaggedHolderLibraryCopies {
    // Supertype that only this member implemented, cut from TaggedHolder's header: a90.o_2
    override fun a(classId: h90.b_2, source: descriptors.SourceElement): a90.m_2 {
        return (owner as mw.b_2).u(classId, source, state as ArrayList<*>)
    }
}
