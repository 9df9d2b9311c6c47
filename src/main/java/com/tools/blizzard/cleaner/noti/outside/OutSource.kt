/*
 * Alert entry points; each requestCode is the integer passed around as the alert's source.
 */
package com.tools.blizzard.cleaner.noti.outside

enum class OutSource(val entryName: String, val requestCode: Int) {

    Notify("notify", 1101),
    Charge("charge", 1102),
    Uninstall("uninstall", 1103),
    Present("present", 1104),
    Task("taskm", 1105)

}
