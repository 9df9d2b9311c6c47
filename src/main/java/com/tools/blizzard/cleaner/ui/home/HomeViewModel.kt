/*
 * Holds the home screen's placeholder text as read-only LiveData that is set once.
 */
package com.tools.blizzard.cleaner.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData("This is home Fragment")
}
