/*
 * Copies each emitted value into the TextView; LiveData bound to a lifecycle delivers it on the
 * main thread.
 */
package com.tools.blizzard.cleaner.ui.slideshow

import android.widget.TextView
import androidx.lifecycle.Observer

/** Shows each value in the text view. */
class TextObserver(private val textView: TextView) : Observer<String> {
    override fun onChanged(value: String) {
        textView.text = value
    }
}
