/*
 * Shows one order's details and its receipt. onCreate connects the receipt view model's two live
 * values to the views, starts the view model only on a first creation, and calls load. load
 * fetches the order, then its restaurant and plastic bag, the loyalty banner and the current
 * language inside lifecycleScope, and show maps all of it through OrderDetailsUiMapper into the
 * layout's texts. The order number and referral screen are read from the extras written by
 * newIntent, freshly on each access. When the view model posts placeNewOrder, startNewOrder opens
 * checkout for the receipt's restaurant.
 */
package com.telvinor.android.activity.orderdetails.revamp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.telvinor.android.R
import com.telvinor.android.TakeawayApplication
import com.telvinor.android.checkout.CheckoutActivity
import com.telvinor.android.commonkotlin.result.getSuccessValueOrNull
import com.telvinor.android.core.orderdetail.usecase.GetOrderDetails
import com.telvinor.android.domain.loyalty.model.LoyaltyBannerDomainModel
import com.telvinor.android.domain.orderdetails.OrderDetailsReferralScreen
import com.telvinor.android.orderdetails.uimodel.ListItemUiModel
import com.telvinor.android.receipt.ReceiptViewModel
import com.telvinor.android.receipt.presentation.ReceiptUiModel
import com.telvinor.android.repositories.menu.datasources.MenuParameters
import com.telvinor.android.repositories.menu.model.products.PlasticBag
import com.telvinor.android.repositories.orderdetails.model.OrderDetails
import com.telvinor.android.repositories.restaurant.datasources.RestaurantParameters
import com.telvinor.android.repositories.restaurant.model.Restaurant
import com.telvinor.android.util.Result
import kotlinx.coroutines.launch

/**
 * The order details of one order: what GetOrderDetails loads and OrderDetailsUiMapper builds for
 * it (its restaurant, number, products, total and the country's loyalty banner), and the receipt
 * that ReceiptViewModel posts, whose new-order action clears the order's data and returns to the
 * start.
 */
class RevampedOrderDetailsActivityImpl : AppCompatActivity() {

    /**
     * This is a getter, not a stored value: each use asks TakeawayApplication again, which needs
     * the application's onCreate to have set the graph.
     */
    private val orderFlow get() = TakeawayApplication.getOrderFlowComponent()

    /**
     * A missing extra gives an empty order number, not null.
     */
    private val orderNumber get() = intent.getStringExtra(EXTRA_ORDER_NUMBER).orEmpty()

    /**
     * The cast throws if the extra is missing, because null is not an OrderDetailsReferralScreen;
     * an intent built by newIntent always carries it.
     */
    private val referralScreen get() = intent.getSerializableExtra(EXTRA_REFERRAL_SCREEN) as OrderDetailsReferralScreen

    /**
     * The view model is created lazily, on first use in onCreate. ViewModelProvider returns the
     * same instance after a configuration change.
     */
    private val receiptViewModel by lazy { ViewModelProvider(this, orderFlow.viewModelFactory())[ReceiptViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_details)
        // Only a Receipt state fills this text: one line per row, then a total line, so two rows
        // give three lines. Any other state sets the text to null.
        receiptViewModel.uiState.observe(this) { receipt ->
            findViewById<TextView>(R.id.orderDetailsReceipt).text = (receipt as? ReceiptUiModel.Receipt)
                ?.let { (it.rows.map { row -> "${row.title}  ${row.price}" } + "${it.totalText}  ${it.totalPrice}").joinToString("\n") }
        }
        // The emitted value itself is ignored; every emission leads to startNewOrder.
        receiptViewModel.placeNewOrder.observe(this) { startNewOrder() }
        // The button does nothing unless the state is a Receipt with an onPlaceNewOrder callback.
        findViewById<Button>(R.id.orderDetailsNewOrder).setOnClickListener {
            (receiptViewModel.uiState.value as? ReceiptUiModel.Receipt)?.onPlaceNewOrder?.invoke()
        }
        // The view model is started only on a first creation, so a recreated activity keeps its
        // state. load, by contrast, runs on every creation.
        if (savedInstanceState == null) receiptViewModel.init(orderNumber, referralScreen)
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            // Any result other than Success leaves orderDetails null. That skips the restaurant
            // and bag lookups below and hands null to the mapper.
            val result = orderFlow.getOrderDetails().execute(GetOrderDetails.Parameters(orderNumber, referralScreen))
            val orderDetails = (result as? Result.Success)?.value
            val language = orderFlow.configRepository().getCurrentLanguage()
            // The arguments are evaluated in order, so the restaurant, menu and loyalty calls run
            // one after another. A null successBody or a failed loyalty result gives null for that
            // part only.
            show(
                referralScreen, orderDetails,
                orderDetails?.let { orderFlow.restaurantRepository().get(RestaurantParameters(it.restaurantId, language)).successBody?.restaurant },
                orderDetails?.let { orderFlow.menuRepository().get(MenuParameters(it.restaurantId, language), true).successBody?.menu?.plasticBag },
                orderFlow.getLoyaltyBannerContent().execute().getSuccessValueOrNull(),
            )
        }
    }

    private fun show(
        referralScreen: OrderDetailsReferralScreen,
        orderDetails: OrderDetails?,
        restaurant: Restaurant?,
        plasticBag: PlasticBag?,
        loyaltyBanner: LoyaltyBannerDomainModel?,
    ) {
        // isLoading is false because show runs only after load's calls have returned. retry reruns
        // load, and the other actions do nothing here.
        val uiModel = orderFlow.orderDetailsUiMapper().mapToUiModel(
            referralScreen = referralScreen,
            orderDetails = orderDetails,
            restaurant = restaurant,
            plasticBag = plasticBag,
            isLoading = false,
            isReorderAvailable = intent.getBooleanExtra(EXTRA_IS_REORDER, false),
            loyaltyBannerDomain = loyaltyBanner,
            country = orderFlow.countryRepository().getCountry(),
            language = orderFlow.configRepository().getCurrentLanguage(),
            retry = ::load,
            reorder = {},
            openOrderNumber = {},
            shareOrder = {},
            openDetailedReceipt = {},
            openMap = {},
            openLoyaltyShop = {},
            onLoyaltyBannerShown = {},
        )
        title = uiModel.headerUiModel.title
        // Only the first item of each kind is used. The receipt card's values win, and the
        // empty-screen item's title and text fill in where there is no card.
        val receipt = uiModel.listItemUiModel.filterIsInstance<ListItemUiModel.ShortReceipt.Card>().firstOrNull()
        val empty = uiModel.listItemUiModel.filterIsInstance<ListItemUiModel.EmptyScreen>().firstOrNull()
        findViewById<TextView>(R.id.orderDetailsRestaurantName).text = receipt?.restaurantName ?: empty?.title
        findViewById<TextView>(R.id.orderDetailsOrderNumber).text = receipt?.orderNumber ?: empty?.text
        // Without a card the product text is empty. Each item reads count, product name (empty
        // when null) and price, for example "2 × Cola  3".
        findViewById<TextView>(R.id.orderDetailsProducts).text = receipt?.orderItems.orEmpty()
            .joinToString("\n") { "${it.count} × ${it.productName.orEmpty()}  ${it.price}" }
        findViewById<TextView>(R.id.orderDetailsTotal).text = receipt?.let { "${it.totalText} ${it.totalPrice}" }
        val banner = uiModel.listItemUiModel.filterIsInstance<ListItemUiModel.LoyaltyBannerUiModel>().firstOrNull()
        findViewById<TextView>(R.id.orderDetailsLoyaltyBanner).apply {
            text = banner?.let { "${it.title.text}\n${it.subtitle.text}" }
            contentDescription = banner?.let { "${it.title.accessibilityText}\n${it.subtitle.accessibilityText}" }
            // The banner view is hidden when the mapper produced no loyalty banner item.
            visibility = if (banner == null) View.GONE else View.VISIBLE
        }
    }

    private fun startNewOrder() {
        // If the state is not a Receipt, this returns without navigating and the screen stays
        // open.
        val restaurantId = (receiptViewModel.uiState.value as? ReceiptUiModel.Receipt)?.restaurantId ?: return
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing checkout in the task;
        // finish then closes this screen in every case.
        startActivity(CheckoutActivity.intent(this, restaurantId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    companion object {
        private const val EXTRA_ORDER_NUMBER = "order_number"
        private const val EXTRA_REFERRAL_SCREEN = "referral_screen"
        private const val EXTRA_IS_REORDER = "is_reorder"
        private const val EXTRA_IS_SUCCESSFUL_RECURRING_PAYMENT = "is_successful_recurring_payment"

        /**
         * referralScreen is put in as a Serializable, which matches the getSerializableExtra read
         * above.
         */
        fun newIntent(
            context: Context,
            orderNumber: String,
            referralScreen: OrderDetailsReferralScreen,
            isReorder: Boolean,
            isSuccessfulRecurringPayment: Boolean
        ): Intent = Intent(context, RevampedOrderDetailsActivityImpl::class.java)
            .putExtra(EXTRA_ORDER_NUMBER, orderNumber)
            .putExtra(EXTRA_REFERRAL_SCREEN, referralScreen)
            .putExtra(EXTRA_IS_REORDER, isReorder)
            .putExtra(EXTRA_IS_SUCCESSFUL_RECURRING_PAYMENT, isSuccessfulRecurringPayment)
    }
}
