package app.callbacks

/** A loaded ad of any kind. */
abstract class LoadedAd
