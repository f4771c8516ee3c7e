/*
 * Precomputes ClassIds for a fixed group of JVM annotation names, plus one more for the repeatable
 * annotation. Both are built once, when the object is first used.
 */
package app.metadata

import app.jvmnames.JvmAnnotationNames
import app.names.ClassId
import app.names.FqName
import java.util.LinkedHashSet
import kotlin.collections.y_2

object AnnotationConstants {
    val annotationClassIds: LinkedHashSet<ClassId>
    val repeatableAnnotationId: ClassId

    init {
        val elements = arrayOf<FqName>(
            JvmAnnotationNames.METADATA,
            JvmAnnotationNames.NOT_NULL,
            JvmAnnotationNames.NULLABLE,
            JvmAnnotationNames.TARGET,
            JvmAnnotationNames.RETENTION,
            JvmAnnotationNames.DOCUMENTED
        )
        val set = LinkedHashSet<ClassId>()
        for (fqName in y_2.i((elements))) {
            // Each ClassId pairs the parent package with the last path segment; the LinkedHashSet
            // keeps the array order and ignores duplicates.
            val classId2 = ClassId(fqName.parent(), fqName.path.shortName())
            set.add(classId2)
        }
        this.annotationClassIds = set
        val repeatable = JvmAnnotationNames.REPEATABLE_ANNOTATION
        this.repeatableAnnotationId = ClassId(repeatable.parent(), repeatable.path.shortName())
    }
}
