/*
 * Shows one saved recurring payment method on a card and lets the user either delete its saved
 * credentials or select the method, then returns to a checkout overview destination. The fragment
 * arguments supply a restaurant ID and a payment method ID. onViewCreated passes them to an
 * activity-scoped view model and then loads it. The fragment observes that model's LiveData for
 * the card content, the delete button's loading state, errors and a navigate-up event. The binding
 * must be inflated in onCreateView before any of the init methods touch it.
 */
package com.telvinor.android.checkout.recurringpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.telvinor.android.checkout.R
import com.telvinor.android.checkout.databinding.FragmentRecurringPaymentInformationBinding
import com.telvinor.android.checkout.recurringpayment.uimodel.RecurringPaymentInformationUiModel
import com.telvinor.android.ui.activity.dismissKeyboard
import com.telvinor.android.ui.dialog.setConnectionErrorMessage
import com.telvinor.android.ui.dialog.setOkButtonAsPositive
import com.telvinor.android.ui.dialog.TakeawayAlertDialog
import com.telvinor.android.ui.widget.PaymentMethodInfoCard

import javax.inject.Inject

open class RecurringPaymentInformationFragment : Fragment() {

    @Inject
    open lateinit var factory: ViewModelProvider.Factory
    /**
     * Scoped to the activity rather than this fragment, so its state outlives this fragment's
     * view. The injected factory must be set before the first access.
     */
    private val viewModel: RecurringPaymentInformationViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory)[RecurringPaymentInformationViewModel::class.java]
    }
    private lateinit var binding: FragmentRecurringPaymentInformationBinding

    /**
     * Stays 0 unless a subclass overrides the getter, and it is the destination popped to on
     * navigateUp.
     */
    private var checkoutOverviewDestinationId: Int = 0

    /**
     * Throws IllegalStateException when the arguments are missing or hold no string under
     * RESTAURANT_ID.
     */
    val restaurantId: String
        get() = arguments?.run {
            getString(RESTAURANT_ID)
        } ?: error("RecurringPaymentInformationFragment requires a restaurant ID.")

    /**
     * -1 marks a missing key, so a stored ID of -1 is rejected too. For example, with no
     * PAYMENT_METHOD_ID, getInt returns -1, takeIf yields null and error throws.
     */
    val paymentMethodId: Int
        get() = arguments?.run {
            getInt(PAYMENT_METHOD_ID, -1).takeIf { it != -1 }
        } ?: error("RecurringPaymentInformationFragment requires a payment method ID.")

    /**
     * Open so a subclass can supply the destination that navigateUp pops back to.
     */
    open fun getCheckoutOverviewDestinationId(): Int {
        return checkoutOverviewDestinationId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passes false for attachToRoot because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentRecurringPaymentInformationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar()
        initNavigation()
        initViewModel()
        // Seeded and loaded on first creation, and after the process was killed, when the view
        // model is new and holds no model. After recreation the activity-scoped view model still
        // holds its state, and `uiModel` re-delivers its last value to the new observer.
        if (savedInstanceState == null || viewModel.uiModel.value == null) {
            viewModel.setRestaurantId(restaurantId)
            viewModel.setPaymentMethodId(paymentMethodId)
            viewModel.loadInitialData()
        }
    }

    private fun initActionBar() {
        binding.recurringPaymentInformationToolbar.run {
            setNavigationIcon(R.drawable.ic_action_up_white)
            setNavigationOnClickListener {
                close()
            }
        }
    }

    private fun initNavigation() {
        // The callback is bound to this fragment's view lifecycle, so system back is only
        // intercepted while the view is started. System back closes the screen the same way as the
        // toolbar Up button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            close()
        }
    }

    private fun initViewModel() {
        viewModel.run {
            // setupView runs for each new model value, which rebuilds the whole card, including
            // after recreation when the last value is re-delivered.
            uiModel.observe(viewLifecycleOwner, ::setupView)
            // Toggles the loading state of the secondary (delete) button while the deletion
            // request runs.
            deletionLoading.observe(viewLifecycleOwner) {
                binding.recurringPaymentCard.setButtonLoading(
                    PaymentMethodInfoCard.ButtonType.SECONDARY,
                    it
                )
            }
            // Each error event opens a new dialog, whether it came from deletion or from selecting
            // the method.
            error.observe(viewLifecycleOwner) {
                showConnectionErrorDialog()
            }
            navigateUp.observe(viewLifecycleOwner) {
                dismissKeyboard(requireActivity())
                val navController = findNavController()
                // inclusive is false, so every entry above the overview destination is popped but
                // the destination itself stays shown. If that ID is not on the back stack, nothing
                // is popped.
                navController.popBackStack(getCheckoutOverviewDestinationId(), false)
            }
        }
    }

    /**
     * The secondary button deletes the saved credentials, and on success the view model also
     * selects the method. The primary button only selects it. Listeners are replaced on every
     * call, so repeated model values do not stack handlers.
     */
    private fun setupView(uiModel: RecurringPaymentInformationUiModel) {
        binding.apply {
            recurringPaymentInformationToolbar.title = uiModel.toolbarTitle
            recurringPaymentCard.apply {
                setHeaderType(PaymentMethodInfoCard.HeaderType.BASIC)
                setHeaderTitle(uiModel.title)
                setHeaderIcon(uiModel.icon)
                setContentText(uiModel.content)
                setButtonText(PaymentMethodInfoCard.ButtonType.SECONDARY, uiModel.secondaryButtonTitle)
                setButtonClickListener(PaymentMethodInfoCard.ButtonType.SECONDARY) {
                    viewModel.deleteSavedCredentials()
                }
                setButtonVisible(PaymentMethodInfoCard.ButtonType.SECONDARY, true)
                setButtonText(PaymentMethodInfoCard.ButtonType.PRIMARY, uiModel.primaryButtonTitle)
                setButtonClickListener(PaymentMethodInfoCard.ButtonType.PRIMARY) {
                    viewModel.setPaymentMethod()
                }
                setButtonVisible(PaymentMethodInfoCard.ButtonType.PRIMARY, true)
            }
        }
    }

    private fun showConnectionErrorDialog() {
        // Cancelable so the user can dismiss the OK-only dialog without pressing OK. Nothing else
        // happens after dismissal.
        TakeawayAlertDialog(requireActivity()).apply {
            setCancelable(true)
            setConnectionErrorMessage()
            setOkButtonAsPositive()
            show()
        }
    }

    /**
     * Shared by the toolbar Up button and the back callback. It pops only the top entry, unlike
     * navigateUp, which pops back to the overview destination.
     */
    private fun close() {
        dismissKeyboard(requireActivity())
        findNavController().popBackStack()
    }

    companion object {
        /**
         * Argument keys read by the restaurantId and paymentMethodId getters.
         */
        const val RESTAURANT_ID = "restaurant_id"
        const val PAYMENT_METHOD_ID = "payment_method_id"
    }
}
