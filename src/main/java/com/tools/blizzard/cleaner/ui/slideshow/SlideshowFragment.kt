/*
 * Shows a single text view whose content follows the text LiveData of a SlideshowViewModel,
 * observed through TextObserver while the fragment's view exists.
 */
package com.tools.blizzard.cleaner.ui.slideshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.TitleTextBinding

class SlideshowFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    private var binding: TitleTextBinding? = null
    private lateinit var viewModel: SlideshowViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(SlideshowViewModel::class.java)
        binding = TitleTextBinding.inflate(inflater, container, false)
        // binding was just assigned, so the non-null assertions here cannot fail.
        val root: View = binding!!.root

        val textView: TextView = binding!!.sub
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which
        // matches binding being cleared in onDestroyView.
        viewModel.text.observe(viewLifecycleOwner, TextObserver(textView))
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
