package app.ads.loader

/** Root of the ad loaders. */
abstract class BaseAdLoader
