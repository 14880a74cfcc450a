/*
 * Fetches a restaurant's menu in one language from the web service and turns the raw answer into a
 * Menu. MenuRemoteDataSource builds a Retrofit client per request from the restaurant id and
 * language iso code, and returns MenuData inside a RequestResponse. MenuData.toMenu then maps each
 * raw discount to its discount class by kind and indexes product sizes by size id. MenuResponse
 * wraps the result, whose menu may be null.
 */
package com.telvinor.android.repositories.menu.datasources

import com.telvinor.android.domain.ordermode.OrderMode
import com.telvinor.android.repositories.menu.model.Menu
import com.telvinor.android.repositories.menu.model.discounts.DiscountAbstract
import com.telvinor.android.repositories.menu.model.discounts.NthDiscount
import com.telvinor.android.repositories.menu.model.discounts.OrderDiscount
import com.telvinor.android.repositories.menu.model.discounts.ProductDiscount
import com.telvinor.android.repositories.menu.model.products.PlasticBag
import com.telvinor.android.repositories.menu.model.products.ProductSize
import com.telvinor.android.repositories.service.RequestResponse
import com.telvinor.android.repositories.service.WsRequestDataSource
import com.telvinor.android.repositories.service.api.ApiRequestManager
import com.telvinor.android.repositories.service.requestResult
import com.telvinor.android.repositories.shared.request.RequestHelper
import com.telvinor.android.repositories.shared.request.result.RequestResult
import java.math.BigDecimal
import javax.inject.Inject

class MenuResponse(val menu: Menu?)

/** A menu's discounts, bag fee and product sizes as the web service writes them. */
class MenuData : RequestResult() {
    var discounts: List<DiscountData> = emptyList()
    var plasticBag: PlasticBag? = null
    /**
     * Indexed by sizeId in toMenu, where of two sizes with the same id the later one wins.
     */
    var products: List<ProductSize> = emptyList()

    class DiscountData(
        val kind: String, val name: String?, val description: String?,
        val calculationType: DiscountAbstract.CalculationType, val amount: BigDecimal?,
        val additionIncluded: Boolean, val sizeIds: List<String>?, val weekday: Int, val orderMode: OrderMode,
        val nth: Int, val repeat: Boolean, val minAmount: BigDecimal?
    )

    /**
     * Kind "nth" builds an NthDiscount, and "order" builds an OrderDiscount whose minimum amount
     * defaults to zero when absent. Any other kind, unknown ones included, builds a
     * ProductDiscount. Size ids become a single group: ["a","b"] gives [["a","b"]], and null gives
     * [[]].
     */
    fun toMenu() = Menu(discounts.map {
        when (it.kind) {
            "nth" -> NthDiscount(it.name, it.description, it.calculationType, it.amount, it.additionIncluded,
                listOf(it.sizeIds.orEmpty()), it.weekday, it.orderMode, it.nth, it.repeat)
            "order" -> OrderDiscount(it.name, it.description, it.calculationType, it.amount, it.weekday, it.orderMode,
                it.minAmount ?: BigDecimal.ZERO)
            else -> ProductDiscount(it.name, it.description, it.calculationType, it.amount, it.additionIncluded,
                listOf(it.sizeIds.orEmpty()), it.weekday, it.orderMode)
        }
    }, plasticBag, products.associateBy { it.sizeId })
}

class MenuRemoteDataSource @Inject constructor(
    private val requestHelper: RequestHelper
) : WsRequestDataSource<MenuParameters, MenuData> {

    /**
     * The language goes into the request as its iso code.
     */
    override suspend fun request(params: MenuParameters): RequestResponse<MenuData> =
        requestResult(requestHelper.getRetrofitMenu(params.restaurantId, params.language.iso).create(ApiRequestManager::class.java))
}
