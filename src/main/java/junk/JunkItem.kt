/*
 * Rows start selected and scanning, with zero size and no files; JunkAdapter writes selected when
 * the row's box is toggled.
 */
package junk

import com.tools.blizzard.cleaner.clean.engine.JunkLevel
import java.io.File

/**
 * One category row of the cleaner: its files, their total size, and whether it is still scanning.
 */
class JunkItem(val level: JunkLevel, val title: String) {
    var size = 0L
    val files = ArrayList<File>()
    var selected = true
    var scanning = true
}
