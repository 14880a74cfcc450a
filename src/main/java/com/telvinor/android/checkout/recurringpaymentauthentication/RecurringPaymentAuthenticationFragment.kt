/*
 * Shows a password prompt that authorizes placing an order with a saved recurring payment method.
 * The fragment reads the method id from its arguments, hands it to an activity-scoped
 * RecurringPaymentAuthenticationViewModel and renders the texts it publishes. Submitting passes
 * the typed password to CheckoutOverviewViewModel.placeOrder and leaves the screen. Subclasses
 * supply the view-model factory and the activity opened by the forgot-password link.
 */
package com.telvinor.android.checkout.recurringpaymentauthentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.telvinor.android.checkout.R
import com.telvinor.android.checkout.databinding.FragmentRecurringPaymentAuthenticationBinding
import com.telvinor.android.checkout.overview.CheckoutOverviewViewModel
import com.telvinor.android.ui.activity.transitionExitToScrimEnterSlideUp
import com.telvinor.android.ui.widget.TakeawayButton
import com.telvinor.android.ui.widget.TakeawayEditText

abstract class RecurringPaymentAuthenticationFragment : Fragment() {
    private lateinit var binding: FragmentRecurringPaymentAuthenticationBinding

    /**
     * Must be assigned before onViewCreated, because both lazy view models read it on first
     * access.
     */
    abstract var factory: ViewModelProvider.Factory
    /**
     * -1 marks a missing value: no arguments, a missing key or a stored -1 all throw when
     * onViewCreated first reads the id.
     */
    private val paymentMethodId by lazy { arguments?.getInt(PAYMENT_METHOD_ID, -1)?.takeIf { it != -1 } ?: error("payment method id is required") }
    /**
     * Both view models are scoped to the activity, so they outlive this fragment and are shared
     * with any screen of the same activity that asks for them.
     */
    private val checkoutOverviewViewModel: CheckoutOverviewViewModel by lazy { ViewModelProviders.of(requireActivity(), factory)[CheckoutOverviewViewModel::class.java] }
    private val viewModel: RecurringPaymentAuthenticationViewModel by lazy { ViewModelProviders.of(requireActivity(), factory)[RecurringPaymentAuthenticationViewModel::class.java] }

    abstract val forgotPasswordActivityType: Class<out Activity>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentRecurringPaymentAuthenticationBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.recurringPaymentAuthenticationToolbar) {
            setNavigationIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_up_white))
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
        // System back pops the nav stack, the same as the toolbar arrow. The callback is tied to
        // this fragment's view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { findNavController().popBackStack() }

        // The id must be set first: loadInitialData's coroutine reads it and throws if it is still
        // null.
        viewModel.setPaymentMethodId(paymentMethodId)
        viewModel.loadInitialData()

        // LiveData hands the latest state to a new observer, so a state posted on an earlier visit
        // shows at once.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            binding.recurringPaymentAuthenticationToolbar.title = uiState.title
            binding.recurringPaymentAuthenticationDescription.text = uiState.description
            binding.recurringPaymentAuthenticationPasswordInput.label = uiState.labelText
            binding.recurringPaymentAuthenticationPasswordInput.link = uiState.linkText
            binding.recurringPaymentAuthenticationButton.text = uiState.buttonText
        }

        requireView().findViewById<TakeawayEditText>(R.id.recurringPaymentAuthenticationPasswordInput).setOnLinkClickListener {
            startActivity(Intent(requireContext(), forgotPasswordActivityType))
            requireActivity().transitionExitToScrimEnterSlideUp()
        }

        // Order placement is left to the overview view model; this screen pops right after the
        // call without waiting for a result.
        requireView().findViewById<TakeawayButton>(R.id.recurringPaymentAuthenticationButton).setOnClickListener {
            val password = binding.recurringPaymentAuthenticationPasswordInput.text
            checkoutOverviewViewModel.placeOrder(password)
            findNavController().popBackStack()
        }
    }

    companion object {
        const val PAYMENT_METHOD_ID = "payment_method_id"
    }
}
