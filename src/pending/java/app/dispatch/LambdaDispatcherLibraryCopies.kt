// Library code (Compose runtime/WorkManager) that the decompiler copied into LambdaDispatcher; no app code reaches it and source
// can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.dispatch

import drawing.DrawNode
import drawing.OutlineNode
import inspect.CompositionInspector
import inspect.SlotLocation
import locals.UiLocals
import androidx.compose.ui.node.LayoutNodeDrawScope as NodeDrawScope
import nodes.NodeLocals
import runtime.RememberedHolder
import runtime.SlotIndexes
import slots.SlotCollector
import tasks.WorkTask
import androidx.work.impl.WorkManagerImpl as WorkManagerCore
import androidx.work.impl.Schedulers as WorkSchedulers

/**
 * Runs the action chosen by opcode over the two held values. Opcodes 3, 4, 5 and 12 have actions,
 * and any other opcode returns Unit.
 */
class LambdaDispatcherLibraryCopies(val opcode: Int, val view: Any?, val arg: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (opcode) {
            3 -> {
                val node = view as OutlineNode
                val scope = arg as NodeDrawScope
                // Rebuilds the outline from the node's shape for the current canvas size and
                // layout direction, and stores it on the node.
                node.outline = node.shape.createOutline(scope.canvasScope.size(), scope.layoutDirection, scope)
                Unit
            }
            4 -> {
                (view as Ref.ObjectRef<Any?>).element = NodeLocals.currentValueOf(arg as DrawNode, UiLocals.lookupKey)
                Unit
            }
            5 -> {
                val inspector = view as CompositionInspector
                val target = arg
                val composer = inspector.composer
                val table = composer.slotTable
                // A composer that isn't tracking skips the search and gives an empty list.
                if (!composer.isTracking) {
                    emptyList<Any?>()
                } else {
                    var location: SlotLocation? = null
                    val reader = table.openReader()
                    try {
                        // Find the first group whose node or slot holds the target.
                        var group = 0
                        // Groups are scanned in order. Each group's node object is checked before
                        // its slots, and a RememberedHolder matches when its value is the target.
                        search@ while (group < table.groupCount) {
                            if (reader.hasObjectAt(group)) {
                                val node = reader.objectAt(group)
                                if (node === target || (node as? RememberedHolder)?.value === target) {
                                    location = SlotLocation(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val start = SlotIndexes.dataStart(group, groups)
                            val next = group + 1
                            // A group's slots end at the value at index next*5+4 of the group
                            // array, or at the reader's slot count for the last group. With a
                            // start of 10 and an end of 14, indexes 0 to 3 are checked.
                            val size = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotCount) - start
                            for (index in 0 until size) {
                                val slot = reader.slotAt(group, index)
                                if (slot === target || (slot as? RememberedHolder)?.value === target) {
                                    location = SlotLocation(group, index)
                                    break@search
                                }
                            }
                            group++
                        }
                    } finally {
                        // The reader is closed even when the scan throws.
                        reader.close()
                    }
                    val found = location
                    if (found != null) {
                        val slots: Collection<Any?> = if (!composer.isTracking) {
                            emptyList()
                        } else {
                            // A second reader is needed because the first is already closed. The
                            // slots collected from the found location come before the composer's
                            // extra entries.
                            val slotReader = table.openReader()
                            try {
                                SlotCollector.collect(slotReader, found.group, found.index)
                            } finally {
                                slotReader.close()
                            }
                        }
                        slots + composer.extraEntries()
                    } else {
                        emptyList<Any?>()
                    }
                }
            }
            12 -> {
                val manager = view as WorkManagerCore
                val id = arg as UUID
                val database = manager.database
                val task = WorkTask(8, manager, id)
                // setTransactionSuccessful runs only after task.run returns, so an exception
                // leaves the transaction unmarked and endTransaction rolls it back.
                database.beginTransaction()
                try {
                    task.run()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs after the transaction has ended, so the schedulers see the
                // committed work state.
                WorkSchedulers.schedule(manager.configuration, manager.database, manager.schedulers)
                Unit
            }
            else -> Unit
        }
    }
}
