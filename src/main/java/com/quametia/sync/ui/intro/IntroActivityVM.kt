/*
 * Holds the fixed intro pages and exposes the visible one through an observable field for data
 * binding. loadIntro rebuilds the list from string and drawable resources and selects page 0.
 * setIntroBean then swaps the field to the page at a given index, so it only works after
 * loadIntro.
 */
package com.quametia.sync.ui.intro

import android.content.Context
import androidx.databinding.ObservableField
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntroActivityVM @Inject constructor() : BaseViewModel() {
    val obrIntroBean = ObservableField<IntroBean>()
    private val introList = ArrayList<IntroBean>()

    fun setIntroBean(currentPosition: Int) {
        // Throws IndexOutOfBoundsException for an index outside 0..2 or before loadIntro has
        // filled the list.
        obrIntroBean.set(introList[currentPosition])
    }

    fun loadIntro(context: Context): List<IntroBean> {
        // The view model outlives activity recreation, so clearing first stops repeated calls from
        // appending duplicate pages and keeps indices at 0..2.
        introList.clear()
        introList.add(
            IntroBean(
                context.getString(R.string.copy_apps_amp_data),
                context.getString(R.string.you_can_choose_to_transfer_your_apps_photos_contacts_google_account_and_more),
                context.getString(R.string.don_t_copy),
                R.drawable.ic_copy_data,
                true
            )
        )
        introList.add(
            IntroBean(
                context.getString(R.string.find_your_old_phone_s_cable),
                context.getString(R.string.use_a_cable_that_fits_your_old_phone_this_is_usually_the_cable_used_for_charging),
                context.getString(R.string.no_cable),
                R.drawable.ic_phone_cable,
                true
            )
        )
        // Only this last page passes false for btnNextVisible.
        introList.add(
            IntroBean(
                context.getString(R.string.use_your_old_phone),
                context.getString(R.string.you_need_your_old_android_or_iphone_device_turn_it_on_and_keep_it_unlocked),
                context.getString(R.string.can_t_use_old_phone),
                R.drawable.ic_old_phone,
                false
            )
        )

        // Seeds page 0 so the binding has data before any page-change callback fires.
        obrIntroBean.set(introList[0])

        // Returns the same list the view model indexes, not a copy.
        return introList
    }
}
