package za0

/** The app's name for a serial descriptor: the kotlinx.serialization one. */
typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
