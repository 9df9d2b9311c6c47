package app.ads.config

/** One way to fill a position: [id] "op" (app open), "in" (interstitial) or "na" (native), on [network]. */
class AdConfig(val id: String, val network: String, val adUnitId: String)
