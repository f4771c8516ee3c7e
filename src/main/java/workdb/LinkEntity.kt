package workdb

/** A dependency between two works: workSpecId runs only after prerequisiteId. */
class LinkEntity(@JvmField val workSpecId: String, @JvmField val prerequisiteId: String)
