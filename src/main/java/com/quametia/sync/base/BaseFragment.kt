/*
 * Base for data-bound fragments. onCreateView inflates the layout without attaching it, binds the
 * view model and returns the root, and onViewCreated then hands that view to the abstract
 * onCreateView(view) overload. There are two disposal paths. The single disposable field is
 * disposed on every pause. Subscriptions added through autoDispose are cleared only in onDestroy.
 */
package com.quametia.sync.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.quametia.sync.BR
import com.quametia.sync.extension.hideKeyboard
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment<Binding : ViewDataBinding> : Fragment() {

    lateinit var binding: Binding

    protected abstract fun getLayoutResource(): Int
    protected abstract fun getViewModel(): BaseViewModel?
    var disposable: Disposable? = null

    private val compositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This uses the fragment's own layoutInflater instead of the inflater parameter.
        // attachToParent is false because the fragment manager attaches the returned root.
        binding =
            DataBindingUtil.inflate(layoutInflater, getLayoutResource(), container, false)
        // Binding variable id of the view model
        binding.setVariable(BR.vm, getViewModel())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreateView(view)
    }

    protected abstract fun onCreateView(view: View)

    /**
     * This returns null when the fragment is detached or its host is not a BaseActivity.
     */
    fun getParentActivity() = (activity as? BaseActivity<*>)

    override fun onPause() {
        super.onPause()
        activity?.let {
            hideKeyboard(it)
        }
        // The field is not reset, so subscriptions that must outlive a pause belong in autoDispose
        // instead.
        disposable?.dispose()

    }


    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun Disposable.autoDispose() {
        compositeDisposable.add(this)
    }
}
