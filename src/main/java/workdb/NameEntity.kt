package workdb

/** The unique name a work was enqueued under. */
class NameEntity(@JvmField val name: String, @JvmField val workSpecId: String)
