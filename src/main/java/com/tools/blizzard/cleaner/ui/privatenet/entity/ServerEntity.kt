/*
 * Holds one server entry as a serializable value, defaulting port to 443, and renders it as JSON.
 */
package com.tools.blizzard.cleaner.ui.privatenet.entity

import java.io.Serializable
import org.json.JSONObject

data class ServerEntity(
    val isAuto: Boolean = false,
    val countryCode: String = "",
    val countryName: String = "",
    val serverName: String = "",
    val host: String = "",
    val port: Int = 443,
    val password: String = ""
) : Serializable {
    /**
     * Overrides the data-class default, so string conversion yields JSON with short keys cc, cn
     * and sn.
     */
    override fun toString(): String {
        return JSONObject().apply {
            put("isAuto", isAuto)
            put("cc", countryCode)
            put("cn", countryName)
            put("sn", serverName)
            put("host", host)
            put("port", port)
            put("password", password)
        }.toString()
    }

    companion object
}
