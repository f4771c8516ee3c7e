package workdb

import androidx.work.Data as WorkData

/** The last progress a running work reported. */
class ProgressEntity(@JvmField val workSpecId: String, @JvmField val progress: WorkData)
