/*
 * Runs the receiving side of a transfer: it starts a background receiver service, shows the server
 * URL as a QR code, and takes the user through connection, the sender's transfer request, and
 * accept or cancel. Three LiveData streams from the view model drive the screen. serverState
 * controls the QR code and leaving the screen, transferState updates are passed back into the view
 * model, and connectionState values switch between the waiting, connected and request layouts. The
 * serviceStarted flag decides whether a STOPPED server state stops the service and opens the ready
 * screen.
 */
package com.quametia.sync.ios.ui.connection

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quametia.sync.R
import com.quametia.sync.databinding.FragmentServerConnectionBinding
import com.quametia.sync.extension.showToast
import com.quametia.sync.ios.DataTransferReceiverService
import com.quametia.sync.ios.KtorServer
import com.quametia.sync.ios.Utils
import com.quametia.sync.ios.data.TransferUpdate
import com.quametia.sync.ios.ui.TransferActivity
import com.quametia.sync.ui.ready_screen.ReadyScreenActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ServerConnectionFragment : Hilt_ServerConnectionFragment() {

    private var _binding: FragmentServerConnectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after onDestroyView throws a
     * NullPointerException because _binding is null again.
     */
    private val binding get() = _binding!!
    private val TAG = "ServerConnectionFragment"
    private val viewModel by viewModels<ServerConnectionViewModel>()
    /**
     * Set only by startService and never reset here, so once the service has been started any
     * later STOPPED update leads to the ready screen.
     */
    private var serviceStarted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServerConnectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers attach before the service starts, but LiveData delivers the current value only
        // once the view lifecycle is STARTED. A STOPPED value delivered while the dialog is still
        // open therefore finds serviceStarted false.
        observeState()
        // Any state other than STOPPED sends the start intent again with a secure connection,
        // without asking the user.
        if (viewModel.serverState.value == KtorServer.ServerState.STOPPED) {
            showSecureConnectionDialog()
        } else {
            startService(true)
        }

        // Default handlers; both are replaced when an OnMetadata update arrives, so that accepting
        // or cancelling also answers the sender.
        binding.acceptBtn.setOnClickListener {
            (activity as? TransferActivity)?.openTransferDataFragment()
        }
        binding.cancelBtn.setOnClickListener {
            cancelTransfer()
        }

        binding.cancelTransferTv.setOnClickListener {
            cancelTransfer()
        }
    }

    /**
     * The dialog cannot be dismissed without a choice. Both buttons start the service and differ
     * only in the is_secured extra.
     */
    private fun showSecureConnectionDialog() {
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle("Secure connection")
            .setMessage("Start with secure connection?")
            .setPositiveButton("Yes") { dialog, _ ->
                startService(true)
                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog, _ ->
                startService(false)
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * With forceCancel the dialog only informs the user and has a single non-cancelable OK button.
     * Otherwise it asks for confirmation, and No only closes the dialog. Both positive paths run
     * onConfirm first, then show the loading overlay and stop the service.
     */
    private fun cancelTransfer(
        forceCancel: Boolean = false,
        reason: String? = null,
        onConfirm: () -> Unit = {}
    ) {
        val builder = MaterialAlertDialogBuilder(requireActivity())
        if (forceCancel) {
            builder.setTitle(R.string.transfer_cancelled)
                .setMessage(getString(R.string.transfer_canceled_with_reason, reason))
                .setPositiveButton("Ok") { _, _ ->
                    onConfirm()
                    binding.loadingWrapper.visibility = View.VISIBLE
                    stopService()
                }
                .setCancelable(false)
        } else {
            builder.setTitle(R.string.confirm)
                .setMessage(R.string.are_you_sure_you_want_to_cancel_the_transfer)
                .setPositiveButton("Yes, Cancel") { _, _ ->
                    onConfirm()
                    binding.loadingWrapper.visibility = View.VISIBLE
                    stopService()
                }
                .setNegativeButton("No, Continue") { dialog, _ ->
                    dialog.dismiss()
                }
        }
        builder.show()
    }

    private fun startService(secureConnection: Boolean) {
        // Uses the application context, so starting the service does not hold a reference to the
        // activity.
        val applicationContext = requireActivity().applicationContext
        val intent = Intent(applicationContext, DataTransferReceiverService::class.java)
        intent.putExtra("is_secured", secureConnection)
        applicationContext.startService(intent)
        serviceStarted = true
    }

    private fun stopService() {
        val applicationContext = requireActivity().applicationContext
        DataTransferReceiverService.stop(applicationContext)
    }

    /**
     * NEW_TASK with CLEAR_TASK replaces the current task, so Back from the ready screen does not
     * return to this transfer flow.
     */
    private fun gotToReadyScreen() {
        startActivity(
            ReadyScreenActivity.getIntent(
                requireContext(),
                listOf(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP,
                    Intent.FLAG_ACTIVITY_NEW_TASK,
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
        )
    }

    private fun observeState() {
        viewModel.serverState.observe(viewLifecycleOwner) {
            when (it) {
                KtorServer.ServerState.IDLE -> {
                    // IDLE returns to the waiting layout with the QR code and hides the sender
                    // panel.
                    binding.cancelTransferTv.visibility = View.GONE
                    Log.d(TAG, "Server idle")
                    binding.connectionStateWrapper.visibility = View.VISIBLE
                    binding.connectedSenderWrapper.visibility = View.GONE
                }

                // Stopping the service and leaving for the ready screen happens on a STOPPED update
                // once this screen has started the service, not while it still asks how to start.
                KtorServer.ServerState.STOPPED -> {
                    binding.cancelTransferTv.visibility = View.GONE
                    Log.d(TAG, "server stopped, stopping service..")
                    if (serviceStarted) {
                        stopService()
                        gotToReadyScreen()
                    }
                }

                KtorServer.ServerState.READY -> {
                    // Builds a 300-pixel QR code from connectionUrl. If encoding fails, the image
                    // view keeps whatever it showed before; a null URL only shows a toast.
                    binding.cancelTransferTv.visibility = View.VISIBLE
                    // create server QR code
                    val url = viewModel.connectionUrl
                    Log.d(TAG, "server ready: $url")
                    if (url != null) {
                        qrCodeGenerator(url, 300)?.let { qrBitmap ->
                            val rounded = RoundedBitmapDrawableFactory.create(resources, qrBitmap)
                            // The radius is in pixels of the QR bitmap.
                            rounded.cornerRadius = 24f // smooth edge
                            binding.serverIpQr.setImageDrawable(rounded)
                        }
                    } else {
                        showToast("Error creating server")
                    }
                }

                else -> {}
            }
        }

        viewModel.transferState.observe(viewLifecycleOwner) { transferUpdate ->
            when (transferUpdate) {
                is TransferUpdate.OnConnect -> {
                    // Each transfer update is handed to the view model. What appears on screen
                    // comes from the connectionState observer below, not from here.
                    viewModel.onConnected(ConnectionViewState.OnConnected)
                }

                is TransferUpdate.OnError -> {
                    val error = transferUpdate.error
                    viewModel.onConnectionError(error)
                    Log.d("ConnectionFragment", "error: $error")
                }

                is TransferUpdate.OnMetadata -> {
                    val data = transferUpdate.metadata
                    // The accept handler now tells the sender yes before opening the transfer
                    // screen. A rejection is sent only from onConfirm, after the user confirms the
                    // cancel dialog.
                    binding.acceptBtn.setOnClickListener {
                        transferUpdate.onAction(true)
                        (activity as? TransferActivity)?.openTransferDataFragment()
                    }
                    binding.cancelBtn.setOnClickListener {
                        cancelTransfer(onConfirm = {
                            transferUpdate.onAction(false)
                        })
                    }
                    Log.d("ConnectionFragment", "sender: $data")
                    viewModel.onMetadataReceived(data)
                }

                else -> {
                }
            }
        }

        viewModel.connectionState.observe(viewLifecycleOwner) {
            when (it) {
                is ConnectionViewState.OnConnected -> {
                    binding.connectionStateWrapper.visibility = View.GONE
                    binding.cancelTransferTv.visibility = View.GONE
                    binding.connectedSenderWrapper.visibility = View.VISIBLE
                    binding.connectedTitle.text = getString(R.string.connection_established)
                    binding.connectedSubtitle.text = getString(R.string.waiting_for_metadata)
                }

                is ConnectionViewState.OnMetadataReceived -> {
                    binding.cancelTransferTv.visibility = View.GONE
                    binding.connectedTitle.text = getString(R.string.request_received)
                    binding.connectedSubtitle.text = getString(R.string.transfer_request_received)
                    binding.connectionStateWrapper.visibility = View.GONE
                    binding.senderDetailsWrapper.visibility = View.VISIBLE
                    // Fills the sender name and a summary line from the metadata. For example,
                    // totalFilesCount 3 and a totalSize formatted by Utils.formatSize go into the
                    // files_size_text string.
                    binding.senderNameTv.text = it.transferData.senderName
                    binding.totalSizeTitleTv.text =
                        getString(
                            R.string.files_size_text,
                            it.transferData.totalFilesCount.toString(),
                            Utils.formatSize(it.transferData.totalSize)
                        )
                    binding.buttonsWrapper.visibility = View.VISIBLE
                    binding.acceptBtn.isEnabled = true
                    binding.connectedSenderWrapper.visibility = View.VISIBLE
                }

                is ConnectionViewState.OnConnectionError -> {
                    // Every error disables Accept and shows the cancel link. Only the exact string
                    // "TIMEOUT" also stops the service at once and shows the forced-cancel dialog,
                    // whose OK button then calls stopService again.
                    binding.cancelTransferTv.visibility = View.VISIBLE
                    binding.acceptBtn.isEnabled = false
                    if (it.error == "TIMEOUT") {
                        stopService()
                        cancelTransfer(
                            forceCancel = true,
                            reason = "Timeout"
                        )
                    }
                }
            }
        }
    }

    /**
     * Encodes the data into a size×size bit matrix and maps set bits to black and clear bits to
     * white. Width and height are read from the matrix rather than taken from size. For size 300,
     * the pixel array holds 90000 entries and row y starts at index y*300. Any exception during
     * encoding returns null.
     */
    private fun qrCodeGenerator(data: String, size: Int): Bitmap? = try {
        val writer = QRCodeWriter()
        val bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, size, size)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
            }
        }

        // setPixels uses the width as its stride, which matches the row-major layout filled above.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    } catch (e: Exception) {
        null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no reference to destroyed views; the observers
        // registered with viewLifecycleOwner stop at the same point.
        _binding = null
    }

}
