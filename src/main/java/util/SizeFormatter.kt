/*
 * Divides by 1024 until the value is under 1024 or at TB, so 5000 becomes 4.9 KB.
 */
package util

import java.util.Locale

/**
 * Byte sizes as text, e.g. 1536 gives "1.5 KB".
 */
object SizeFormatter {

    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    fun format(bytes: Long): String {
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Under 1024 the exact count prints, and Locale.US keeps the decimal mark a dot.
        return if (unit == 0) "$bytes B" else String.format(Locale.US, "%.1f %s", value, units[unit])
    }
}
