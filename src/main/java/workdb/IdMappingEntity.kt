package workdb

/** The system job id given to one generation of a work. */
class IdMappingEntity(@JvmField val workSpecId: String, @JvmField val generation: Int, @JvmField val systemId: Int)
