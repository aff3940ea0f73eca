/*
 * Shows the progress and outcome of an incoming data transfer, driven by two LiveData streams that
 * the view model takes from the repository. onViewCreated starts observation, and each
 * TransferUpdate rewrites the progress bar, the labels and one action button. Error and finish
 * updates reveal that button and point its click at the ready screen. The view binding exists only
 * between onCreateView and onDestroyView, and observers are tied to the view lifecycle so
 * callbacks stop before the binding is cleared.
 */
package com.quametia.sync.ios.ui.transfer

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.quametia.sync.R
import com.quametia.sync.databinding.FragmentDataTransferBinding
import com.quametia.sync.ios.DataTransferReceiverService
import com.quametia.sync.ios.KtorServer
import com.quametia.sync.ios.data.FinishReason
import com.quametia.sync.ios.data.TransferUpdate
import com.quametia.sync.ui.ready_screen.ReadyScreenActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TransferDataFragment : Hilt_TransferDataFragment() {
    /**
     * Backing field for the view binding; it is set in onCreateView and set back to null in
     * onDestroyView.
     */
    private var _binding: FragmentDataTransferBinding? = null
    /**
     * Throws if read while the backing field is null, so use it only from view-lifecycle
     * callbacks.
     */
    private val binding get() = _binding!!
    /**
     * viewModels() scopes this to the fragment, so the same instance and its LiveData survive
     * configuration changes.
     */
    private val viewModel: TransferDataViewModel by viewModels()

    private val TAG = "TransferDataFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDataTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts here so that viewLifecycleOwner is available and the binding already
        // exists.
        observeState()
    }

    private fun observeState() {
        // None of the serverState branches changes the screen; what is drawn comes only from
        // transferUpdateLiveData below.
        viewModel.serverState.observe(viewLifecycleOwner) { state ->
            when (state) {
                KtorServer.ServerState.TRANSFERRING -> {
                }

                KtorServer.ServerState.FINISH -> {
                }

                KtorServer.ServerState.CANCEL -> {
                }

                KtorServer.ServerState.ERROR -> {
                }

                else -> {}
            }
        }
        // The LiveData type is nullable; a null value falls to the else branch and leaves the
        // screen unchanged.
        viewModel.transferUpdateLiveData.observe(viewLifecycleOwner) { transferUpdate ->
            when (transferUpdate) {
                is TransferUpdate.OnUpdate -> {
                    // The bar takes the overall percentage, while the text views show file counts
                    // such as "3 / 10" and the current file with its own percent, such as
                    // "photo.jpg (45%)".
                    binding.transferPb.progress = transferUpdate.totalProgressPercentage
                    binding.transferProgressPercentageTv.text =
                        "${transferUpdate.filesCountProgress} / ${transferUpdate.totalFilesCount}"

                    binding.fileTransferProgressTv.text = "${transferUpdate.name} (${transferUpdate.currentFileProgressPercentage}%)"
                }

                is TransferUpdate.OnError -> {
                    // The button is revealed for every error, but only the KEEP_ALIVE_NOT_RECEIVED
                    // case sets its text and click handler; any other error string leaves its
                    // earlier text and listener.
                    binding.actionBtn.visibility = View.VISIBLE
                    when(transferUpdate.error) {
                        "KEEP_ALIVE_NOT_RECEIVED" -> {
                            // A red bar background and progress reset to 0 mark the failure, and
                            // the per-file line is hidden.
                            binding.transferPb.backgroundProgressBarColor = ContextCompat.getColor(requireContext(),R.color.up_red)
                            binding.transferPb.progress = 0.0f
                            binding.fileTransferProgressTv.visibility = View.GONE
                            binding.actionBtn.apply {
                                // Inside apply, text and setOnClickListener refer to actionBtn,
                                // while the title and subtitle are reached through binding.
                                binding.transferDataTitle.text = getString(R.string.transfer_failed)
                                binding.transferDataSubtitle.text = getString(R.string.connection_lost)
                                text = getString(R.string.lbl_retry)
                                setOnClickListener {
                                    goToReadyScreen()
                                }
                            }
                        }
                    }
                }

                is TransferUpdate.OnFinish -> {
                    binding.actionBtn.visibility = View.VISIBLE

                    when(transferUpdate.reason) {
                        // The subtitle for a cancellation passes a fixed reason, that the other
                        // phone cancelled, into the formatted string.
                        FinishReason.CANCEL -> {
                            binding.actionBtn.apply {
                                binding.transferDataTitle.text = getString(R.string.transfer_cancelled)
                                binding.transferPb.backgroundProgressBarColor = ContextCompat.getColor(requireContext(),R.color.up_red)
                                binding.transferPb.progress = 0.0f
                                binding.fileTransferProgressTv.visibility = View.GONE
                                binding.transferDataSubtitle.text = getString(R.string.transfer_canceled_with_reason, "Other phone cancelled the transfer.")
                                text = getString(R.string.lbl_start_over)
                                setOnClickListener {
                                    Log.d(TAG, "start over clicked: ${transferUpdate.reason}")
                                    // The loading overlay shows, then navigation waits 3000 ms;
                                    // the coroutine runs in the view lifecycle scope, so it is
                                    // cancelled if the view is destroyed before the delay ends.
                                    binding.loadingWrapper.visibility = View.VISIBLE
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        delay(3000)
                                        goToReadyScreen()
                                    }

                                }
                            }
                        }

                        // ERROR and UNKNOWN give the same failed look and retry button and differ
                        // only in the subtitle string.
                        FinishReason.ERROR -> {
                            binding.actionBtn.apply {
                                binding.transferPb.backgroundProgressBarColor = ContextCompat.getColor(requireContext(),R.color.up_red)
                                binding.transferPb.progress = 0.0f
                                binding.fileTransferProgressTv.visibility = View.GONE
                                binding.transferDataTitle.text = getString(R.string.transfer_failed)
                                binding.transferDataSubtitle.text = getString(R.string.transfer_failed_with_error)
                                text = getString(R.string.lbl_retry)
                                setOnClickListener {
                                    goToReadyScreen()
                                }
                            }
                        }

                        FinishReason.UNKNOWN -> {
                            binding.actionBtn.apply {
                                binding.transferPb.backgroundProgressBarColor = ContextCompat.getColor(requireContext(),R.color.up_red)
                                binding.transferPb.progress = 0.0f
                                binding.fileTransferProgressTv.visibility = View.GONE
                                binding.transferDataTitle.text = getString(R.string.transfer_failed)
                                binding.transferDataSubtitle.text = getString(R.string.transfer_failed_with_unknown_error)
                                text = getString(R.string.lbl_retry)
                                setOnClickListener {
                                    goToReadyScreen()
                                }
                            }
                        }
                        // On success the bar keeps the colour and progress from the last update;
                        // only the per-file line is hidden and the texts change.
                        FinishReason.SUCCESS -> {
                            binding.actionBtn.apply {
                                binding.transferDataTitle.text = getString(R.string.transfer_completed)
                                binding.fileTransferProgressTv.visibility = View.GONE
                                binding.transferDataSubtitle.text = getString(R.string.transfer_completed_successfully)
                                text = getString(R.string.finish)
                                setOnClickListener {
                                    Log.d(TAG, "after onFinish: ${transferUpdate.reason}")
                                    goToReadyScreen()
                                }
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Each button handler that leaves this screen calls this; the three flags start
     * ReadyScreenActivity in a new task and clear the existing one, so Back does not return here.
     */
    private fun goToReadyScreen() {
        // requireContext throws if the fragment is no longer attached when a click or the delayed
        // launch reaches this point.
        requireContext().let {
            startActivity(
                ReadyScreenActivity.getIntent(
                    it, listOf(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP,
                        Intent.FLAG_ACTIVITY_NEW_TASK,
                        Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    )
                )
            )
        }
    }

    private fun stopService() {
        // Passes the application context rather than the activity itself.
        DataTransferReceiverService.stop(requireActivity().applicationContext)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment, which can outlive its view, does not keep the view
        // hierarchy reachable.
        _binding = null
        super.onDestroyView()
    }
}
