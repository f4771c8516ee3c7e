// Library code (Firebase Sessions) that the decompiler copied into LazyDependencyProvider; no app code reaches it
// and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.ui7

object LazyDependencyProviderLibraryCopies {
            5 -> {
                // Kinds 5 and 6 return the file after passing it to vh.p_2.c.
                val file = q9.f_2.q(context, "firebaseSessions/sessionConfigsDataStore.data")
                vh.p_2.c(file)
                file
            }
            6 -> {
                val file = q9.f_2.q(context, "firebaseSessions/sessionDataStore.data")
                vh.p_2.c(file)
                file
            }

            else -> ys.a_2(context)
}
