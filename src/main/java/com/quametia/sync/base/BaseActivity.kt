/*
 * Base for data-bound activities. onCreate inflates the subclass layout, binds the subclass view
 * model to the vm variable, builds a connectivity provider and only then calls onCreateView, so
 * subclass setup always sees a ready binding. Navigation helpers route between the permission,
 * mode selection, ready, connection and transport screens. openRunTimePermission reads the
 * injected dataProviderImp, so injection must have finished before it runs. Rx subscriptions
 * registered through autoDispose live until onDestroy clears them.
 */
package com.quametia.sync.base

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.quametia.sync.App
import com.quametia.sync.BR
import com.quametia.sync.base.connectivity.ConnectivityProvider
import com.quametia.sync.data.repository.DataProviderImp
import com.quametia.sync.extension.hideKeyboard
import com.quametia.sync.ui.backup_selection.BackupItemBean
import com.quametia.sync.ui.ready_screen.ReadyScreenActivity
import com.quametia.sync.ui.run_time_permission.RunTimePermissionActivity
import com.quametia.sync.ui.transfer_mode.TransferModeSelectionActivity
import com.quametia.sync.ui.wireless.ui.connection.ConnectionActivity
import com.quametia.sync.ui.wireless.ui.filetransport.FileTransportActivity
import com.quametia.sync.utils.checkForAllRequirePermission
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.InetAddress
import javax.inject.Inject

abstract class BaseActivity<Binding : ViewDataBinding>  : AppCompatActivity() {
    open val onRetry: (() -> Unit)? = null
    lateinit var binding: Binding
    protected abstract fun getLayoutResource(): Int
    protected abstract fun getViewModel(): BaseViewModel?
    @Inject lateinit var dataProviderImp: DataProviderImp
    private lateinit var connectivityProvider: ConnectivityProvider
    val app: App
        get() = application as App

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it has to be assigned here, before onCreateView gives subclasses
        // a chance to read it.
        binding = DataBindingUtil.setContentView(this, getLayoutResource())
        // Binding variable id of the view model
        binding.setVariable(BR.vm, getViewModel())
        connectivityProvider = ConnectivityProvider.createProvider(this)
        onCreateView()
    }

    abstract fun onCreateView()

    /**
     * Calling with no argument shows the default text, while passing an explicit null shows the
     * separate fallback text.
     */
    fun showToast(msg : String? = "Something went wrong !!") {
        Toast.makeText(this, msg ?: "Showed null value !!", Toast.LENGTH_SHORT).show()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard(this)
    }


    fun openRunTimePermission(){

            // If the stored flag says permissions were granted, a sender goes on to transfer mode
            // selection and a receiver to the ready screen, each through
            // checkForAllRequirePermission, and the sender branch records the grant again. Without
            // the flag, the permission screen opens.
            if (dataProviderImp.isPermissionGranted()) {
                if (dataProviderImp.isSender()) {
                    checkForAllRequirePermission { dataProviderImp.setPermissionGranted()
                        startActivity(TransferModeSelectionActivity.getIntent(this))
                    }
                } else {
                    checkForAllRequirePermission { startActivity(ReadyScreenActivity.getIntent(this))
                    }
                }
            } else {
                startActivity(RunTimePermissionActivity.getIntent(this))
            }
    }


    fun openFileTransportActivity(localAddress: InetAddress, remoteAddress: InetAddress,remoteDeviceInfo:String, isServer:Boolean,selectedItems :ArrayList<BackupItemBean>){
        // NEW_TASK with CLEAR_TASK makes the transport screen the root of a fresh task, and
        // finish() then also ends this activity.
        startActivity( FileTransportActivity.getIntent(this ,localAddress,remoteAddress,remoteDeviceInfo,isServer,selectedItems) .also { it.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK })
        finish()
    }

    fun openConnectionActivityFromSender(selectedItems: ArrayList<BackupItemBean>) {
        // This uses the same task-clearing flags but does not call finish().
        startActivity( ConnectionActivity.getIntent(this,selectedItems).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    override fun onDestroy() {
        // CompositeDisposable.clear disposes every registered subscription but leaves the
        // container usable. It runs before super.onDestroy.
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * This is a member extension, so it is callable only where this activity is the receiver, such
     * as inside subclasses.
     */
    fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }
}
