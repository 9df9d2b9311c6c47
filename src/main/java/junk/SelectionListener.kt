/*
 * JunkAdapter calls it with the row's level after a checkbox toggle.
 */
package junk

import com.tools.blizzard.cleaner.clean.engine.JunkLevel

interface SelectionListener {
    fun onSelectionChanged(type: JunkLevel, selected: Boolean)
}
