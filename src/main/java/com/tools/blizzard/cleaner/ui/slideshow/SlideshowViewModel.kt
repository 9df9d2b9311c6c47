/*
 * Gives the slideshow screen a constant text through LiveData, typed read-only for observers.
 */
package com.tools.blizzard.cleaner.ui.slideshow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SlideshowViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData("This is slideshow Fragment")
}
