/*
 * Junk categories used by the scan, each with its numeric level.
 */
package com.tools.blizzard.cleaner.clean.engine

enum class JunkLevel(val level: Int) {
    Cache(0),
    Residual(1),
    Logs(2),
    Apks(3),

    // ad files
    AdJunk(4),
    Memory(5),
    EmptyDir(6),
    None(10),
}
