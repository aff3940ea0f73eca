/*
 * Supplies the fragment_find_old_phone_cable layout to its Hilt-generated base class and attaches
 * no behavior of its own in onCreateView.
 */
package com.quametia.sync.ui.intro.fragment

import android.view.View
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.FragmentFindOldPhoneCableBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FindOldPhoneCableFragment : Hilt_FindOldPhoneCableFragment<FragmentFindOldPhoneCableBinding>() {
    override fun getLayoutResource() = R.layout.fragment_find_old_phone_cable
    override fun onCreateView(view: View) {

    }

    /**
     * Each call builds a new BaseViewModel, so this screen keeps no state of its own.
     */
    override fun getViewModel() = BaseViewModel()
}
