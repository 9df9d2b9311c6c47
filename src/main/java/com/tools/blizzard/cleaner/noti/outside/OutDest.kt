/*
 * Target screens an outside alert opens, keyed by destName string.
 */
package com.tools.blizzard.cleaner.noti.outside

enum class OutDest(val destName: String) {

    Booster("booster"), // 加速
    Battery("battery"), // 电池
    CPU("cpu"), // CPU
    Cleaner("cleaner"),
    VPN("vpn"), // VPN

}
