/*
 * Shows a voucher's details in a toolbar and an info card, whose destructive button asks the view
 * model to remove the voucher. The view model is scoped to the activity through the injected
 * factory, so it outlives this fragment's view. Data is loaded only when that view model holds
 * none yet. The toolbar up button, system back and the closeFragment event all end in close(),
 * which subclasses may override.
 */
package com.telvinor.android.checkout.voucher.voucherinfo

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
import com.telvinor.android.checkout.databinding.FragmentVoucherDetailsBinding
import com.telvinor.android.checkout.voucher.voucherinfo.uimodel.VoucherInformationUiModel
import com.telvinor.android.ui.activity.dismissKeyboard
import com.telvinor.android.ui.widget.PaymentMethodInfoCard

internal open class VoucherDetailsFragment : Fragment() {

    /**
     * Must be assigned before onViewCreated, because the lazy viewModel reads it on first access.
     */
    lateinit var factory: ViewModelProvider.Factory
    open val checkoutOverviewDestinationId: Int = 0

    private lateinit var binding: FragmentVoucherDetailsBinding

    /**
     * Created through requireActivity(), so fragments of the same activity share one instance, and
     * it survives recreation of this fragment.
     */
    private val viewModel: VoucherDetailsViewModel by lazy {
        ViewModelProviders.of(requireActivity(), factory).get(VoucherDetailsViewModel::class.java)
    }

    /**
     * Read from the arguments on every access; if the value is missing, error() throws
     * IllegalStateException.
     */
    private val restaurantId: String
        get() = requireArguments().getString(RESTAURANT_ID)
            ?: error("VoucherInformationFragment requires restaurant ID argument")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVoucherDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed, and a recreated view does not receive each update twice.
        initActionBar()
        initNavigation()
        initViewModel()

        // On first creation, and after the process was killed, when the view model is new and holds
        // no data. After recreation, the activity-scoped view model still holds the restaurant ID
        // and data.
        if (savedInstanceState == null || viewModel.uiModel.value == null) {
            viewModel.apply {
                setRestaurantId(restaurantId)
                loadInitialData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens.
        viewModel.trackVoucherScreenName()
    }

    private fun initActionBar() {
        binding.voucherInformationToolbar.apply {
            setNavigationIcon(R.drawable.ic_action_up_white)
            setNavigationOnClickListener {
                close()
            }
        }
    }

    private fun initNavigation() {
        // Tied to this fragment's view lifecycle. System back takes the same close path as the
        // toolbar up button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // While this callback is enabled, it consumes back presses, so the activity's default
            // back handling does not run.
            close()
        }
    }

    private fun initViewModel() {
        viewModel.apply {
            uiModel.observe(viewLifecycleOwner, ::setupVoucherInformationView)
            closeFragment.observe(viewLifecycleOwner) { close() }
        }
    }

    private fun setupVoucherInformationView(uiModel: VoucherInformationUiModel) {
        binding.voucherInformationToolbar.title = uiModel.toolbarTitle

        val content = binding.voucherInformationCard

        content.apply {
            setHeaderType(PaymentMethodInfoCard.HeaderType.BASIC)
            setHeaderTitle(uiModel.cardTitle)
            setHeaderIcon(uiModel.cardIcon)
            setContentText(uiModel.cardDescription)
        }
        content.setButtonVisible(PaymentMethodInfoCard.ButtonType.DESTRUCTIVE, true)
        content.setButtonEnabled(PaymentMethodInfoCard.ButtonType.DESTRUCTIVE, true)
        content.setButtonText(PaymentMethodInfoCard.ButtonType.DESTRUCTIVE, uiModel.buttonText)

        // Without cardInfo no extra content is set. isWarning only chooses between the warning and
        // informative styles.
        uiModel.cardInfo?.let {
            content.setExtraContentText(
                it.text, if (it.isWarning) {
                    PaymentMethodInfoCard.ExtraContentType.WARNING
                } else {
                    PaymentMethodInfoCard.ExtraContentType.INFORMATIVE
                }
            )
        }

        // The click only asks the view model to remove the voucher. The fragment closes later,
        // when closeFragment fires.
        content.setButtonClickListener(PaymentMethodInfoCard.ButtonType.DESTRUCTIVE) { viewModel.removeVoucher() }
    }

    protected open fun close() {
        // Hides the keyboard before popping, so it is not left open over the previous screen.
        dismissKeyboard(requireActivity())
        findNavController().popBackStack()
    }

    companion object {
        /**
         * Argument key read by restaurantId; callers must put the restaurant ID under it.
         */
        const val RESTAURANT_ID = "restaurant_id"
    }
}
