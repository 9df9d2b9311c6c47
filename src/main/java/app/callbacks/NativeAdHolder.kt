package app.callbacks

/** A loaded native ad; [reset] releases it. */
abstract class NativeAdHolder : ActionCallbacks() {
    abstract fun reset()
}
