// Library code (androidx emoji2's metadata repository) that the decompiler copied into AddressFormatter; no app
// code reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.text

import android.graphics.Typeface
import app.dispatch10.u_2
import java.nio.ByteBuffer

class AddressFormatterLibraryCopies {
    /**
     * Each entry's code point takes two chars in second, so a supplementary code point fits its
     * surrogate pair. For a BMP code point only the first char of the pair is written and the
     * second stays zero.
     */
    constructor(typeface: Typeface, table: u5.b_2) {
        fourth = typeface
        first = table
        third = t5.r_2(1024)
        // A zero offset means the field is absent, so the count falls back to 0. Otherwise the int
        // at the field is a relative offset to a vector whose first int is its length.
        val listOffset = table.a(6)
        val count: Int
        if (listOffset != 0) {
            val position = listOffset + table.a
            val vectorPosition = (table.d as ByteBuffer).getInt(position) + position
            count = (table.d as ByteBuffer).getInt(vectorPosition)
        } else {
            count = 0
        }
        second = CharArray(count * 2)

        val listOffset2 = table.a(6)
        val count2: Int
        if (listOffset2 != 0) {
            val position = listOffset2 + table.a
            val vectorPosition = (table.d as ByteBuffer).getInt(position) + position
            count2 = (table.d as ByteBuffer).getInt(vectorPosition)
        } else {
            count2 = 0
        }
        for (index in 0 until count2) {
            val metadata = u_2(this, index)

            // Code point of the entry, stored as two chars per entry
            val item = metadata.b()
            val idOffset = item.a(4)
            Character.toChars(
                if (idOffset != 0) (item.d as ByteBuffer).getInt(idOffset + item.a) else 0,
                second as CharArray,
                index * 2
            )

            val item1 = metadata.b()
            val lengthOffset = item1.a(16)
            val codepointsLength: Int
            if (lengthOffset != 0) {
                val position = lengthOffset + item1.a
                val vectorPosition = (item1.d as ByteBuffer).getInt(position) + position
                codepointsLength = (item1.d as ByteBuffer).getInt(vectorPosition)
            } else {
                codepointsLength = 0
            }
            // A code point sequence must have at least one entry, because the insert below passes
            // its last index as codepointsLength - 1.
            v70.h0_2.g("invalid metadata codepoint length", codepointsLength > 0)

            val root = third as t5.r_2
            val item2 = metadata.b()
            val lengthOffset2 = item2.a(16)
            val codepointsLength2: Int
            if (lengthOffset2 != 0) {
                val position = lengthOffset2 + item2.a
                val vectorPosition = (item2.d as ByteBuffer).getInt(position) + position
                codepointsLength2 = (item2.d as ByteBuffer).getInt(vectorPosition)
            } else {
                codepointsLength2 = 0
            }
            root.a(metadata, 0, codepointsLength2 - 1)
        }
    }
}
