/*
 * Shows a swipeable intro pager and routes its button clicks. On create, click handling is wired
 * to the view model's onClick stream, then the pager adapter is filled from loadIntro, which also
 * seeds the bound page data. Each page change pushes the selected index back into the view model,
 * so the bound bean follows the visible page. The start button opens OS selection and closes this
 * screen.
 */
package com.quametia.sync.ui.intro

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.quametia.sync.BR
import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityIntroBinding
import com.quametia.sync.databinding.ItemIntroBinding
import com.quametia.sync.di.adapter.RVAdapter
import com.quametia.sync.ui.os_selection.OsSelectionActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity<ActivityIntroBinding>() {
    private val introViewModel: IntroActivityVM by viewModels()
    private lateinit var adapterIntro: RVAdapter<IntroBean, ItemIntroBinding>
    private var currentPosition = 0

    override fun getLayoutResource(): Int = R.layout.activity_intro
    override fun getViewModel(): BaseViewModel = introViewModel

    override fun onCreateView() {
        initOnClick()
        setupAdapter()
    }

    private fun initOnClick() {
        introViewModel.onClick.observe(this) {
            when (it?.id) {
                R.id.btnNext -> {
                    binding.viewPagerIntro.currentItem += 1
                }

                R.id.start_btn -> {
                    // Finishing right after starting removes this screen from the back stack, so
                    // Back from OS selection does not return to the intro.
                    startActivity(OsSelectionActivity.getIntent(this))
                    finish()
                }
            }
        }
    }

    private fun setupAdapter() {
        adapterIntro =
            RVAdapter(layoutId = R.layout.item_intro,
                variableId = BR.bean,
                callback = object : RVAdapter.Callback<IntroBean> {
                    // Item clicks are ignored; navigation comes only from the onClick observer
                    // above.
                    override fun onItemClick(v: View?, m: IntroBean) {}
                    override fun onPositionClick(v: View?, m: IntroBean, pos: Int) {}
                })
        binding.viewPagerIntro.adapter = adapterIntro
        // loadIntro must run before any page is selected, because setIntroBean indexes the list
        // that loadIntro fills and would throw on an empty list.
        adapterIntro.list = introViewModel.loadIntro(this)

        binding.viewPagerIntro.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // Keeps the view model's bound bean in step with the page the user swiped or
                // stepped to, e.g. position 2 selects the third page.
                introViewModel.setIntroBean(currentPosition)
                Log.e("TAG", "onPageSelected: $currentPosition")
            }
        })
    }

    companion object {
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, IntroActivity::class.java)
        }
    }
}
