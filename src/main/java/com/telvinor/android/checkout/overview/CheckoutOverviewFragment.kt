/*
 * Shows the checkout overview. onViewCreated wires its views to two activity-scoped view models:
 * PaymentMethodViewModel for the payment, allowance and voucher cards and the iDEAL bank picker,
 * and CheckoutOverviewViewModel for placing the order. Buttons navigate to other graph
 * destinations with a bundle holding the restaurant id from this fragment's arguments. A placed
 * order leads to the order details, the password screen, an in-app payment page, an external
 * browser or FinishPaymentActivity; a failure shows as text in one error view.
 */
package com.telvinor.android.checkout.overview

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.activity.FinishPaymentActivity
import com.telvinor.android.activity.orderdetails.revamp.RevampedOrderDetailsActivityImpl
import com.telvinor.android.domain.orderdetails.OrderDetailsReferralScreen
import com.telvinor.android.checkout.R
import com.telvinor.android.checkout.paymentmethod.viewmodel.PaymentMethodViewModel
import com.telvinor.android.checkout.overview.uimodel.OrderPlacementErrorUiModel
import com.telvinor.android.checkout.overview.uimodel.PaymentStatusUiModel
import com.telvinor.android.checkout.paymentmethodselection.PaymentMethodSelectionFragment
import com.telvinor.android.checkout.recurringpaymentauthentication.RecurringPaymentAuthenticationFragment
import com.telvinor.android.common.TextProvider
import com.telvinor.android.databinding.WebviewDialogBinding
import com.telvinor.android.ui.dialog.TakeawayListPickerDialog
import com.telvinor.android.ui.widget.TakeawayButton
import com.telvinor.android.ui.widget.TakeawayTextView

/**
 * The checkout overview, the first screen of the checkout: the payment cards that
 * PaymentMethodViewModel builds, and the way to the payment-method selection.
 */
class CheckoutOverviewFragment : Fragment(), TakeawayListPickerDialog.OnDialogItemClickedListener {

    /**
     * Assigned at the start of onViewCreated; the lazy view models read it on first access, so
     * that access must come after.
     */
    private lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and stays across
     * navigation between the graph's screens; lazy creates it once and caches it.
     */
    internal val viewModel: PaymentMethodViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory)[PaymentMethodViewModel::class.java]
    }

    private val checkoutOverviewViewModel: CheckoutOverviewViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory)[CheckoutOverviewViewModel::class.java]
    }

    /**
     * Read from the arguments on each access; CheckoutActivity passes them as the graph's start
     * arguments, and a missing id throws IllegalStateException.
     */
    private val restaurantId: String
        get() = requireArguments().getString(PaymentMethodSelectionFragment.RESTAURANT_ID)
            ?: error("CheckoutOverviewFragment requires a restaurant ID.")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_checkout_overview, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        factory = TakeawayApplication.getOrderFlowComponent().viewModelFactory()
        // One bundle, reused for every destination opened from this screen.
        val arguments = bundleOf(PaymentMethodSelectionFragment.RESTAURANT_ID to restaurantId)
        val paymentMethodText = view.findViewById<TakeawayTextView>(R.id.checkoutPaymentMethodText)
        val storedDetailsSwitch = view.findViewById<SwitchCompat>(R.id.checkoutUseStoredDetailsSwitch)
        val idealBankButton = view.findViewById<TakeawayButton>(R.id.checkoutIdealBankButton)
        val addVoucherButton = view.findViewById<TakeawayButton>(R.id.checkoutAddVoucherButton)

        view.findViewById<TakeawayButton>(R.id.checkoutChangePaymentMethodButton).apply {
            text = TextProvider.get("checkout2", "pay_with", "header")
            setOnClickListener { findNavController().navigate(R.id.paymentMethodSelectionDestination, arguments) }
        }
        idealBankButton.text = TextProvider.get("checkout2", "pay_with", "ideal_select_your_bank")
        idealBankButton.setOnClickListener { viewModel.onBankSelectorClicked() }
        addVoucherButton.setOnClickListener {
            viewModel.trackHasClickedAddVoucher()
            findNavController().navigate(R.id.addVoucherDestination, arguments)
        }

        // listOfNotNull drops the null parts before joining: a card with a title and a method name
        // but no costs and no error shows those two with one line break between them, and a null
        // card leaves the text null.
        viewModel.paymentMethodCard.observe(viewLifecycleOwner) { card ->
            paymentMethodText.text = card?.let {
                listOfNotNull(it.cardTitle, it.paymentMethodName, it.paymentCosts, it.errorMessage).joinToString("\n")
            }
            // The bank button shows only for a card without a change button; with no card it is
            // hidden.
            idealBankButton.visibility = if (card != null && !card.showChangeButton) View.VISIBLE else View.GONE
            // The listener is taken off before isChecked is set and put back after, so setting the
            // switch from the card does not call onRecurringPaymentStateChanged as if the user had
            // toggled it.
            storedDetailsSwitch.setOnCheckedChangeListener(null)
            // Shown only when the card carries a stored-details text, which is also the switch's
            // label.
            storedDetailsSwitch.visibility = if (card?.useStoredDetails != null) View.VISIBLE else View.GONE
            storedDetailsSwitch.text = card?.useStoredDetails
            // Unchecked unless useStoredDetailsSelected is true, so null counts as off.
            storedDetailsSwitch.isChecked = card?.useStoredDetailsSelected == true
            storedDetailsSwitch.setOnCheckedChangeListener { _, checked -> viewModel.onRecurringPaymentStateChanged(checked) }
        }
        viewModel.allowanceCard.observe(viewLifecycleOwner) { card ->
            view.findViewById<TakeawayTextView>(R.id.checkoutAllowanceText).setTextOrHide(card?.let { "${it.title}\n${it.description}" })
        }
        viewModel.voucherCard.observe(viewLifecycleOwner) { card ->
            view.findViewById<TakeawayTextView>(R.id.checkoutVoucherText).setTextOrHide(card?.let { "${it.title}\n${it.description}" })
        }
        viewModel.addVoucherButton.observe(viewLifecycleOwner) { button ->
            addVoucherButton.visibility = if (button != null) View.VISIBLE else View.GONE
            addVoucherButton.text = button?.text
        }
        viewModel.showIdealBankSelector.observe(viewLifecycleOwner) { selector ->
            selector ?: return@observe
            // The type given to newInstance is the one onDialogListItemClicked checks, and the tag
            // becomes "dialog12".
            TakeawayListPickerDialog.newInstance(
                DIALOG_IDEAL_BANK_SELECTOR, selector.title, selector.options.map { it.text },
                selector.negativeButtonText, selector.positiveButtonText, selector.selectedIndex
            ).show(requireActivity().supportFragmentManager.beginTransaction(), "dialog$DIALOG_IDEAL_BANK_SELECTOR")
        }

        // Runs on every new view, after all the observers above are attached.
        viewModel.setRestaurantId(restaurantId)
        viewModel.update()
        observeOrderPlacement(view, arguments)
    }

    /** The place-order button and what came of the order: its payment, the password screen or the error. */
    private fun observeOrderPlacement(view: View, arguments: Bundle) {
        val errorText = view.findViewById<TakeawayTextView>(R.id.checkoutPlaceOrderErrorText)
        // Set before the button can be tapped, since placeOrder reads the restaurant id and throws
        // if it was never set.
        checkoutOverviewViewModel.setRestaurantId(restaurantId)
        view.findViewById<TakeawayButton>(R.id.checkoutPlaceOrderButton).apply {
            text = TextProvider.get("checkout2", "overview", "place_order")
            // Each tap starts a new placement; its outcome comes back through the observers below.
            setOnClickListener { checkoutOverviewViewModel.placeOrder() }
        }
        // The arguments are copied, so the payment method id goes only to the password screen and
        // never into the shared bundle.
        checkoutOverviewViewModel.recurringPaymentAuthenticationRequired.observe(viewLifecycleOwner) { paymentMethodId ->
            findNavController().navigate(
                R.id.recurringPaymentAuthenticationDestination,
                Bundle(arguments).apply { putInt(RecurringPaymentAuthenticationFragment.PAYMENT_METHOD_ID, paymentMethodId) }
            )
        }
        checkoutOverviewViewModel.orderPlacementError.observe(viewLifecycleOwner) { error ->
            val fieldErrors = checkoutOverviewViewModel.fieldErrors.value.orEmpty()
            // The field-error texts are read here, not observed; the view model posts them before
            // the error, so the current ones are in place when this runs. Errors that carry text
            // show it, and an order-time failure shows one line per product: its name, a space,
            // its opening time. Any other error shows the field texts one per line or, when there
            // are none, the text under its key in errorTextKeys. getValue throws for an error that
            // is not a key, so each such error without field texts needs an entry.
            errorText.setTextOrHide(
                when (error) {
                    is OrderPlacementErrorUiModel.Dialog -> "${error.title}\n${error.message}"
                    is OrderPlacementErrorUiModel.OrderTimeValidationFailed -> error.products.joinToString("\n") { "${it.name} ${it.openingTime}" }
                    is OrderPlacementErrorUiModel.DeliveryNotPossibleToNewPostcode -> "${error.title}\n${error.message}"
                    is OrderPlacementErrorUiModel.MinimumOrderValueIsNotReachForNewPostcode -> "${error.dialogTitle}\n${error.dialogMessage}"
                    is OrderPlacementErrorUiModel.DeliveryCostIsChangedForNewPostcode -> "${error.dialogTitle}\n${error.dialogMessage}"
                    else -> fieldErrors.joinToString("\n").ifEmpty { TextProvider.get("checkout", "checkout", errorTextKeys.getValue(error)) }
                }
            )
        }
        // Any new status first clears an earlier order error.
        checkoutOverviewViewModel.paymentStatus.observe(viewLifecycleOwner) { paymentStatus ->
            errorText.setTextOrHide(null)
            if (paymentStatus is PaymentStatusUiModel.PaymentCompleted) {
                startActivity(
                    RevampedOrderDetailsActivityImpl.newIntent(
                        requireContext(), paymentStatus.orderNumber, OrderDetailsReferralScreen.CHECKOUT, false, paymentStatus.isSuccessfulRecurringPayment
                    )
                )
                return@observe
            }
            if (paymentStatus is PaymentStatusUiModel.OnlinePaymentRequired) {
                if (!paymentStatus.useExternalBrowser) {
                    showPaymentPage(paymentStatus)
                    return@observe
                }
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(paymentStatus.paymentUrl)))
            }
            // Reached for an online payment, right after the external browser is started, and for
            // every status other than a completed payment or an in-app payment page.
            startActivity(FinishPaymentActivity.newIntent(requireContext(), paymentStatus, false, null))
        }
    }

    /**
     * The provider's payment page in a dialog, its loading view shown until the page has loaded.
     * The page's return link in the app's scheme closes it and goes on to the result screen.
     */
    private fun showPaymentPage(paymentStatus: PaymentStatusUiModel.OnlinePaymentRequired) {
        val binding = WebviewDialogBinding.inflate(layoutInflater)
        // The dialog exists before the WebView client is made, so the client can close it when the
        // return link arrives.
        val dialog = Dialog(requireContext()).apply { setContentView(binding.root) }
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.loading.visibility = View.GONE
            }

            // The newer form, with a WebResourceRequest, calls this one by default.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val link = Uri.parse(url)
                // Links outside the app's scheme return false, so the WebView loads them itself
                // and the dialog stays open.
                if (link.scheme != getString(R.string.scheme)) return false
                dialog.dismiss()
                // The return link goes along as the intent's data, with the same payment status as
                // in the external-browser case.
                startActivity(FinishPaymentActivity.newIntent(requireContext(), paymentStatus, false, null).setData(link))
                return true
            }
        }
        binding.webview.loadUrl(paymentStatus.paymentUrl)
        dialog.show()
    }

    override fun onDialogListItemClicked(optionIndex: Int, dialogType: Int) {
        // Picks from other dialog types are ignored; the bank is chosen with an empty callback.
        if (dialogType == DIALOG_IDEAL_BANK_SELECTOR) viewModel.selectIdealBank(optionIndex) {}
    }

    companion object {
        const val DIALOG_IDEAL_BANK_SELECTOR = 12

        /** The texts of the errors that carry none of their own. */
        private val errorTextKeys = mapOf(
            OrderPlacementErrorUiModel.RestaurantIsClosed to "restaurant_closed_error",
            OrderPlacementErrorUiModel.DeliveryAddressValidationFailedForm to "delivery_address_form_error",
            OrderPlacementErrorUiModel.DeliveryAddressValidationFailedCard to "delivery_address_card_error",
            OrderPlacementErrorUiModel.PersonalDetailsValidationFailedForm to "personal_details_form_error",
            OrderPlacementErrorUiModel.PersonalDetailsValidationFailedCard to "personal_details_card_error",
            OrderPlacementErrorUiModel.MinimumOrderValueNotReached to "minimum_order_error",
            OrderPlacementErrorUiModel.OrderTimeNotSelected to "order_time_not_selected_error",
        )
    }
}
