/*
 * Builds lookup tables once, when the class loads, that map evenly spaced fractions of arc length
 * to fractions of a quarter-ellipse angle. A mode picks an arc type, and each segment takes its
 * start and end from paired x, y float arrays. For a real quarter ellipse, the code measures the
 * arc in one-degree steps, turns those lengths into fractions of the whole, and inverts that table
 * by binary search.
 */
package app.dispatch3

import app.functions.IndexedFunction
import java.util.Arrays

abstract class CubicBezierTable {

    companion object {
        @JvmField
        val baseIndex: Int

        init {
            baseIndex = 0
            val modes = IntArray(2)
            val points = arrayOf(FloatArray(2), FloatArray(2))
            val mode = modes[0]
            // Mode 0 gives arc type 3, modes 2 and 3 give 2, 4 and 5 keep their number, and any
            // other mode gives 1.
            val arcType = if (mode != 0) {
                if (mode != 1) {
                    if (mode == 2 || mode == 3) {
                        2
                    } else if (mode == 4) {
                        4
                    } else if (mode == 5) {
                        5
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                3
            }
            val starts = points[0]
            val ends = points[1]
            val half = starts.size / 2
            // Points come in x, y pairs and an odd length adds one more segment, so a length of 2
            // gives 1 segment.
            val segCount = starts.size % 2 + half
            val mappers = arrayOfNulls<IndexedFunction>(segCount)
            for (segment in 0 until segCount) {
                val index = segment * 2
                val startX = starts[index]
                val next = index + 1
                val startY = starts[next]
                val endX = ends[index]
                val endY = ends[next]
                val mapper = IndexedFunction(9)
                val dx = endX - startX
                val dy = endY - startY
                val lookup = FloatArray(101)
                // A near-zero dx or dy flattens the ellipse into a line, so only a real quarter
                // ellipse of a type other than 3 gets an arc-length table.
                if (arcType != 3 && !(Math.abs(dx) < 0.001f) && !(Math.abs(dy) < 0.001f)) {
                    val yRange = startY - endY
                    // Cumulative arc lengths of a quarter ellipse, normalized to [0, 1] below
                    val table = Aggregator.sampleTable
                    val quarter = 90f
                    var step = 1
                    var prevY = yRange
                    var total = 0.0f
                    var prevX = 0.0f
                    while (true) {
                        // step * 90 / 90 is just step, so the walk moves one degree at a time up
                        // to 90.
                        val radians = Math.toRadians(step * 90.0 / 90).toFloat().toDouble()
                        val sin = Math.sin(radians).toFloat()
                        val cos = Math.cos(radians).toFloat()
                        val x = sin * dx
                        val y = cos * yRange
                        total += Math.hypot((x - prevX).toDouble(), (y - prevY).toDouble()).toFloat()
                        table[step] = total
                        if (step == 90) {
                            break
                        }
                        step++
                        prevX = x
                        prevY = y
                    }
                    // Dividing by the total makes table[90] equal 1, so every entry becomes a
                    // fraction of the full arc.
                    var normalized = 1
                    while (true) {
                        table[normalized] /= total
                        if (normalized == 90) {
                            break
                        }
                        normalized++
                    }
                    for (sample in 0 until 101) {
                        val fraction = sample / 100.0f
                        // Only indices 0 to 90 are searched, and an exact hit at index i maps to i
                        // / 90.
                        val found = Arrays.binarySearch(table, 0, 91, fraction)
                        if (found >= 0) {
                            lookup[sample] = found / quarter
                        } else if (found == -1) {
                            lookup[sample] = 0.0f
                        } else {
                            // binarySearch returns -(insertion point) - 1, so lower and insertion
                            // - 1 bracket the fraction. For example, 0.5 lying between 0.49 at
                            // index 44 and 0.51 at index 45 gives (0.01 / 0.02 + 44) / 90, about
                            // 0.494.
                            val insertion = -found
                            val lower = insertion - 2
                            val lowerValue = table[lower]
                            lookup[sample] = ((fraction - lowerValue) / (table[insertion - 1] - lowerValue) + lower) / quarter
                        }
                    }
                } else {
                    // Degenerate or type 3 arcs take the straight-line distance between the points
                    // and build no table.
                    Math.hypot(dy.toDouble(), dx.toDouble())
                }
                mappers[segment] = mapper
            }
        }
    }
}
