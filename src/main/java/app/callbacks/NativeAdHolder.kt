/*
 * Lets callers narrow a LoadedAd to a native ad and free it through reset.
 */
package app.callbacks

/** A loaded native ad; [reset] releases it. */
abstract class NativeAdHolder : LoadedAd() {
    abstract fun reset()
}
