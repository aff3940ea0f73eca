/*
 * Screen that hands the user on to the sender welcome flow. When chargeVM reports a click on
 * next_btn, it marks this device as the sender through dataProviderImp, opens
 * WelcomeSenderActivity, and then finishes itself so it is removed from the back stack.
 */
package com.quametia.sync.ui.charge

import android.app.Activity
import android.content.Intent

import androidx.activity.viewModels

import com.quametia.sync.R
import com.quametia.sync.base.BaseViewModel
import com.quametia.sync.databinding.ActivityChargeBinding
import com.quametia.sync.ui.welcome_sender.WelcomeSenderActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChargeActivity : Hilt_ChargeActivity<ActivityChargeBinding>() {

    companion object {
        fun getIntent(activity: Activity): Intent {
            return Intent(activity, ChargeActivity::class.java)
        }
    }

    private val chargeVM: ChargeActivityVM by viewModels()

    override fun getLayoutResource(): Int = R.layout.activity_charge

    override fun getViewModel(): BaseViewModel = chargeVM

    override fun onCreateView() {
        initOnClick()
    }

    private fun initOnClick() {
        // Observed with this activity as lifecycle owner. Clicks on any view other than next_btn
        // are ignored.
        chargeVM.onClick.observe(this) { view ->
            when (view?.id) {
                R.id.next_btn -> {
                    dataProviderImp.setSender(true)
                    startActivity(WelcomeSenderActivity.getIntent(this))
                    finish()
                }
            }
        }
    }
}
