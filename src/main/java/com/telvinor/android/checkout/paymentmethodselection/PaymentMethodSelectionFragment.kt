/*
 * Shows the payment methods for one restaurant and sends every user choice to an activity-scoped
 * view model. On view creation it loads the list if needed, then observes the view model's live
 * data. The list state fills the adapter or shows the error view, selector events open a picker
 * dialog, and destination events call the abstract open methods a subclass supplies. Row taps and
 * dialog picks go back to the view model, and its canProceed result either closes the screen or
 * shows an error dialog.
 */
package com.telvinor.android.checkout.paymentmethodselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.telvinor.android.checkout.R
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodDestinationFragmentType.FRAGMENT_ADD_VOUCHER
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodDestinationFragmentType.FRAGMENT_RECURRING_PAYMENT
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodDestinationFragmentType.FRAGMENT_TAKEAWAY_PAY
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodDestinationFragmentType.FRAGMENT_VOUCHER_DETAILS
import com.telvinor.android.checkout.paymentmethodselection.uimodel.ListSelectorUiModel
import com.telvinor.android.checkout.paymentmethodselection.uimodel.PaymentMethodListItem
import com.telvinor.android.common.TextProvider
import com.telvinor.android.common.logs.TakeawayLog
import com.telvinor.android.ui.dialog.TakeawayAlertDialog
import com.telvinor.android.ui.dialog.TakeawayListPickerDialog
import com.telvinor.android.ui.dialog.setOkButtonAsPositive
import com.telvinor.android.uimodel.UiState
import kotlinx.android.synthetic.main.fragment_payment_method_selection.*

abstract class PaymentMethodSelectionFragment : Fragment(), TakeawayListPickerDialog.OnDialogItemClickedListener {

    private lateinit var adapter: PaymentMethodListAdapter
    // Supplied by the subclass and read when viewModel is first accessed, so it must be set before
    // then.
    abstract var factory: ViewModelProvider.Factory
    // Scoped to the activity, not the fragment: any fragment of the same activity that asks for
    // this class gets this instance, and it outlives this view.
    val viewModel: PaymentMethodSelectionViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory)[PaymentMethodSelectionViewModel::class.java]
    }
    // Read from the arguments on each access; without RESTAURANT_ID every read throws
    // IllegalStateException.
    val restaurantId: String
        get() = arguments?.getString(RESTAURANT_ID)
                ?: throw IllegalStateException("PaymentMethodSelectionFragment requires a restaurant ID.")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_payment_method_selection, container, false)

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loads on first creation, and after the process was killed, when the view model is new
        // and holds no list; after a restore, the activity-scoped view model already holds the
        // restaurant and its list.
        if (savedInstanceState == null || viewModel.uiState.value == null) {
            viewModel.setRestaurantId(restaurantId)
            viewModel.loadPaymentMethods()
        }

        paymentMethodSelectionToolbar
                .setTitle(TextProvider.get("checkout2", "pay_with", "header"))
        paymentMethodSelectionToolbar.setNavigationIcon(R.drawable.ic_action_up_white)
        paymentMethodSelectionToolbar.setNavigationOnClickListener {
            close()
        }

        // Row taps go straight to the view model; the screen changes only through the observers
        // below.
        adapter = PaymentMethodListAdapter {
            viewModel.selectPaymentMethod(it)
        }
        paymentMethodSelectionList.adapter = adapter

        // Any other UiState leaves the screen as it is.
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UiState.Success -> onPaymentMethodsLoaded(it.data)
                is UiState.Error -> onPaymentMethodsError()
            }
        })

        // On false the screen stays open, the message is logged and a generic error dialog
        // appears.
        viewModel.canProceed.observe(viewLifecycleOwner, Observer {
            if (it) {
                close()
            } else {
                showUnknownErrorDialog("Unable to load payment methods for restaurant $restaurantId")
            }
        })

        // Both selectors use the same picker dialog, told apart by the type constant that comes
        // back in onDialogListItemClicked.
        viewModel.showIdealBankSelector.observe(viewLifecycleOwner, Observer {
            showListPickerDialog(DIALOG_IDEAL_BANK_SELECTOR, it)
        })

        viewModel.showCashPaymentOptionSelector.observe(viewLifecycleOwner, Observer {
            showListPickerDialog(DIALOG_CASH_PAYMENT_SELECTOR, it)
        })

        viewModel.showPaymentMethodFragment.observe(viewLifecycleOwner, Observer {
            showFragment(it)
        })

        // Tied to this fragment's view lifecycle, so a recreated view adds no second callback, and
        // routed through close() so a subclass override also handles back presses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            close()
        }
    }

    // The option texts keep the order of selector.options, and selectedIndex is passed on as the
    // preselected position. The tag joins "dialog" and the type, for example dialog10 for the bank
    // selector.
    private fun showListPickerDialog(type: Int, selector: ListSelectorUiModel<*>) {
        val title = selector.title
        val collection = selector.options.map { listItem -> listItem.text }
        TakeawayListPickerDialog.newInstance(type, title, collection,
                selector.negativeButtonText, selector.positiveButtonText,
                selector.selectedIndex).show(
                requireActivity().supportFragmentManager.beginTransaction(),
                "dialog$type")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request code 431 tells the view model that authentication changed;
        // any other code, or 431 with another result, goes to the default handling.
        if (requestCode == 431 && resultCode == Activity.RESULT_OK) {
            viewModel.onAuthenticationChanged()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Hides an earlier error view and hands the list to the adapter, which compares it with the
    // current list.
    private fun onPaymentMethodsLoaded(data: List<PaymentMethodListItem>) {
        paymentMethodErrorView.visibility = View.GONE
        adapter.submitList(data)
    }

    // The adapter keeps its previous list; only the error view is shown and the failure is logged.
    private fun onPaymentMethodsError() {
        paymentMethodErrorView.visibility = View.VISIBLE
        TakeawayLog.log(IllegalStateException("Unable to load payment methods for restaurant $restaurantId"))
    }

    // The dialog text comes from fixed text keys, so logMessage goes only to the log.
    private fun showUnknownErrorDialog(logMessage: String) {
        TakeawayLog.log(IllegalStateException(logMessage))
        TakeawayAlertDialog(requireActivity())
                .setTitle("orders", "empty_state", "error_title")
                .setMessage("checkout", "voucher", "unknown_error")
                .setOkButtonAsPositive()
                .show()
    }

    // Toolbar up, system back and a true canProceed all leave through here, so an override changes
    // all three.
    protected open fun close() {
        findNavController().popBackStack()
    }

    // Dialog types other than the two constants are ignored.
    override fun onDialogListItemClicked(optionIndex: Int, dialogType: Int) {
        when (dialogType) {
            DIALOG_IDEAL_BANK_SELECTOR -> viewModel.selectIdealBank(optionIndex)
            DIALOG_CASH_PAYMENT_SELECTOR -> viewModel.selectCashPaymentOption(optionIndex)
        }
    }

    // Each abstract open method serves one destination type in showFragment; the subclass does the
    // navigation.
    abstract fun openAllowanceDetailsFragment()

    abstract fun openVoucherDetailsFragment()

    abstract fun openRecurringPaymentInformationFragment(paymentMethodId: Int)

    abstract fun openAddVoucherFragment()

    // Only the recurring payment case passes data on, the payment method ID.
    private fun showFragment(destinationFragment: PaymentMethodDestinationFragment) {
        when (destinationFragment.type) {
            FRAGMENT_TAKEAWAY_PAY -> {
                openAllowanceDetailsFragment()
            }
            FRAGMENT_ADD_VOUCHER -> {
                // Tracked before navigating, and only for this destination.
                viewModel.trackHasClickedAddVoucher()
                openAddVoucherFragment()
            }
            FRAGMENT_VOUCHER_DETAILS -> {
                openVoucherDetailsFragment()
            }
            FRAGMENT_RECURRING_PAYMENT -> {
                openRecurringPaymentInformationFragment(destinationFragment.paymentMethodId)
            }
        }
    }

    companion object {
        /**
         * Dialog type values, also used in the dialog tags; they must stay distinct so a pick
         * reaches the right selector.
         */
        const val DIALOG_IDEAL_BANK_SELECTOR = 10
        const val DIALOG_CASH_PAYMENT_SELECTOR = 11

        const val RESTAURANT_ID = "restaurant_id"
    }
}
