/*
 * Base fragment that asks the subclass to inflate its binding, returns the binding's view from
 * onCreateView, and then runs initViews, setupListeners and observeData in that order once the
 * view exists.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class BindingFragment<VB : ViewProvider> : BaseFragment() {
    lateinit var binding: VB

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so any access before onCreateView runs throws.
        binding = inflateBinding(inflater)
        return binding.view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        observeData()
    }

    // Abstract methods that child classes must implement
    abstract fun initViews()
    abstract fun setupListeners()
    abstract fun observeData()
}
