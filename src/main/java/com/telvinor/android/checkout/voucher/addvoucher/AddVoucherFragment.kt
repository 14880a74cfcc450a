/*
 * Shows the add-voucher screen: a toolbar and a payment card where the user types a voucher code.
 * The fragment forwards input edits and button clicks to an activity-scoped AddVoucherViewModel
 * and renders what its LiveData emits: initial texts, loading state, button enablement, errors and
 * a navigate-up signal. The factory must be set before onViewCreated, because the lazy ViewModel
 * is first built there. Back press and the toolbar arrow both call close(), while
 * navigateUpToOverview() pops back to checkoutOverviewDestinationId, and both hide the keyboard
 * first.
 */
package com.telvinor.android.checkout.voucher.addvoucher

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.telvinor.android.checkout.R
import com.telvinor.android.ui.activity.dismissKeyboard
import com.telvinor.android.ui.widget.PaymentMethodInfoCard

open class AddVoucherFragment : Fragment() {

    /**
     * Must be assigned before the view is created, or the first viewModel access throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var factory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, not the fragment, so the instance and its LiveData values outlive
     * recreation of this fragment.
     */
    private val viewModel: AddVoucherViewModel by lazy {
        ViewModelProviders
            .of(requireActivity(), factory)
            .get(AddVoucherViewModel::class.java)
    }

    /**
     * Read from the arguments on every access, and throws IllegalStateException when the argument
     * is absent.
     */
    private val restaurantId: String
        get() = requireArguments().getString(RESTAURANT_ID) ?: error("AddVoucherFragment requires restaurant ID argument")

    /**
     * Open with a default of 0, so a subclass supplies the id that navigateUpToOverview pops back
     * to.
     */
    open val checkoutOverviewDestinationId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_voucher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initActionBar()
        initContent()
        // Bound to this fragment's view lifecycle, so the callback is only active while the view is
        // started. Back then goes through close(), like the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            close()
        }

        viewModel.initialData.observe(viewLifecycleOwner) {
            onInitialDataLoaded(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        viewModel.buttonEnabled.observe(viewLifecycleOwner) {
            onButtonEnabledChanged(it)
        }

        viewModel.voucherError.observe(viewLifecycleOwner) {
            onVoucherErrorChanged(it)
        }

        // The emitted value is ignored, and each emission triggers navigation.
        viewModel.navigateUpToOverview.observe(viewLifecycleOwner) {
            navigateUpToOverview()
        }

        // Runs on first creation, and after the process was killed, when the ViewModel is new and
        // holds no data. After recreation the activity-scoped ViewModel keeps its state, and
        // LiveData redelivers the last values to the new observers.
        if (savedInstanceState == null || viewModel.initialData.value == null) {
            viewModel.setRestaurantId(restaurantId)
            viewModel.loadInitialData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the screen is tracked again when the user returns to it.
        viewModel.trackVoucherScreenName()
    }

    private fun initActionBar() {
        requireView().findViewById<Toolbar>(R.id.addVoucherToolbar).apply {
            setNavigationIcon(R.drawable.ic_action_up_white)
            setNavigationOnClickListener {
                close()
            }
        }
    }

    private fun initContent() {
        requireView().findViewById<PaymentMethodInfoCard>(R.id.addVoucherCard).apply {
            setButtonVisible(PaymentMethodInfoCard.ButtonType.PRIMARY, true)
            setButtonClickListener(PaymentMethodInfoCard.ButtonType.PRIMARY) {
                // Reads the field at click time, so the text sent is whatever is typed when the
                // button is pressed.
                val inputText = requireView().findViewById<PaymentMethodInfoCard>(R.id.addVoucherCard)
                    .getInputFieldText().toString()
                viewModel.addVoucher(inputText)
            }
            setHeaderType(PaymentMethodInfoCard.HeaderType.BASIC)
            setHeaderIcon(R.drawable.ic_payment_voucher)
            setInputFieldType(PaymentMethodInfoCard.InputFieldType.EDITABLE)
            // The caps flag asks the keyboard to type upper-case letters, but it does not force
            // stored text to upper case.
            setInputFieldInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
            // Every edit is forwarded, so the ViewModel sees each intermediate value, not just the
            // final code.
            setInputFieldChangeListener { text -> viewModel.onInputTextChanged(text.toString()) }
            focusInputField()
        }
    }

    private fun onInitialDataLoaded(initialDataUiModel: AddVoucherUiModel) {
        requireView().findViewById<Toolbar>(R.id.addVoucherToolbar).title = initialDataUiModel.toolbarTitle

        requireView().findViewById<PaymentMethodInfoCard>(R.id.addVoucherCard).apply {
            setHeaderTitle(initialDataUiModel.cardTitle)
            setContentText(initialDataUiModel.contentText)
            setButtonText(
                PaymentMethodInfoCard.ButtonType.PRIMARY,
                initialDataUiModel.buttonText
            )
            setInputFieldLabel(initialDataUiModel.inputFieldLabel)
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        requireView().findViewById<PaymentMethodInfoCard>(R.id.addVoucherCard).apply {
            setButtonLoading(PaymentMethodInfoCard.ButtonType.PRIMARY, isLoading)
        }
    }

    private fun onButtonEnabledChanged(enable: Boolean) {
        requireView().findViewById<PaymentMethodInfoCard>(R.id.addVoucherCard).apply {
            setButtonEnabled(PaymentMethodInfoCard.ButtonType.PRIMARY, enable)
        }
    }

    private fun onVoucherErrorChanged(errorModel: VoucherErrorUiModel?) {
        // A null model passes null as the error text.
        requireView().findViewById<PaymentMethodInfoCard>(R.id.addVoucherCard).setInputFieldErrorText(errorModel?.message)
    }

    protected open fun navigateUpToOverview() {
        dismissKeyboard(requireActivity())
        // inclusive = false keeps the overview destination on the stack, so everything above it,
        // including this screen, is popped.
        findNavController().popBackStack(checkoutOverviewDestinationId, false)
    }

    protected open fun close() {
        dismissKeyboard(requireActivity())
        // Pops only the top entry, returning to whatever screen opened this one.
        findNavController().popBackStack()
    }

    companion object {
        const val RESTAURANT_ID = "restaurant_id"
    }
}
