/*
 * Shows one text view whose content follows GalleryViewModel's text LiveData. onCreateView gets
 * the view model scoped to this fragment, builds a TitleBodyBinding by hand from fragment_gallery,
 * and observes the text for as long as the view exists; onDestroyView then clears the stored
 * binding.
 */
package com.tools.blizzard.cleaner.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.TitleBodyBinding
import com.eva.scaner.android.R

class GalleryFragment : Fragment() {
    private var binding: TitleBodyBinding?= null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var galleryViewModel: GalleryViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?): View? {

        galleryViewModel =
                ViewModelProvider(this).get(GalleryViewModel::class.java)

        val binding = inflate(inflater, container);

        val textView = binding.title
        // Observing with viewLifecycleOwner rather than the fragment detaches the observer when
        // the view is destroyed, so no update reaches a discarded TextView.
        galleryViewModel.text.observe(viewLifecycleOwner) { textView.text = it }
        return binding.root
    }

    companion object {
        const val defaultIndex = 0
    }

    private fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?): TitleBodyBinding {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = layoutInflater.inflate(R.layout.fragment_gallery, parent, false)
        val titleId = R.id.text_gallery

        val title = rootView.findViewById<TextView>(titleId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(titleId))
            )

        binding = TitleBodyBinding(rootView as ConstraintLayout, title)


        return binding as TitleBodyBinding
    }

    // Drops the binding together with the fragment's view
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
