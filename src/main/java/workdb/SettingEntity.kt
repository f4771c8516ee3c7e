package workdb

/** A stored setting of the work scheduler: a key and its number value. */
class SettingEntity(@JvmField val key: String, @JvmField val longValue: Long)
