/*
 * Gives the wall-clock time in milliseconds since the epoch.
 */
package util

object TimeUtils {
    fun now(): Long = System.currentTimeMillis()
}
