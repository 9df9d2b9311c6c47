/*
 * Mirrors HomeViewModel's text LiveData into the text_home label. The view model comes from a
 * provider scoped to the fragment, the layout is inflated and wrapped in a TitleLabelBinding
 * without generated view binding, and the observer is tied to the view's lifecycle, so it stops at
 * onDestroyView, which also nulls the binding.
 */
package com.tools.blizzard.cleaner.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.TitleLabelBinding
import com.eva.scaner.android.R

class HomeFragment : Fragment() {
    private var binding: TitleLabelBinding?= null
    lateinit var homeViewModel: HomeViewModel
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?): View? {
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        val binding = inflate(inflater, container);

        val label = binding.title
        homeViewModel.text.observe(viewLifecycleOwner) { label.text = it }
        return binding.root
    }


    private fun inflate(layoutInflater: LayoutInflater, parent: ViewGroup?): TitleLabelBinding {
        val rootView = layoutInflater.inflate(R.layout.fragment_home, parent, false)
        val labelId = R.id.text_home
        // A layout without text_home fails here with a NullPointerException naming the resource,
        // rather than later at first use.
        val label = rootView.findViewById<TextView>(labelId)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(labelId))
            )
        // The cast requires fragment_home's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = TitleLabelBinding(rootView as ConstraintLayout, label)
        return binding as TitleLabelBinding
    }


    // Drops the binding together with the fragment's view
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    companion object {
        const val defaultIndex = 0
    }
}
