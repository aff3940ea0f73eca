/*
 * Supplies the fragment_checking_for_data layout to its Hilt-generated base class and attaches no
 * behavior of its own in onCreateView.
 */
package com.quametia.sync.ui.intro.fragment

import android.view.View
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.FragmentCheckingForDataBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CheckingForDataFragment : Hilt_CheckingForDataFragment<FragmentCheckingForDataBinding>() {
    override fun getLayoutResource() = R.layout.fragment_checking_for_data
    override fun onCreateView(view: View) {

    }

    /**
     * Each call builds a new BaseViewModel, so this screen keeps no state of its own.
     */
    override fun getViewModel() = BaseViewModel()
}
