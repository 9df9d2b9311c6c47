/*
 * Exposes a fixed placeholder text; callers see only LiveData, so they cannot post new values.
 */
package com.tools.blizzard.cleaner.ui.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class GalleryViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData("This is gallery Fragment")
}
