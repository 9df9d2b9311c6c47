package com.tools.blizzard.cleaner.scene

import android.app.Activity

/**
 * A plain activity; App's return-from-background checks leave it out.
 */
class KeepAActivity : Activity()
