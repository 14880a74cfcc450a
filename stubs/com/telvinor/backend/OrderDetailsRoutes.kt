/*
 * Backend stand-in, order details part: /ws/orderdetails answers with the details of an order
 * placed at this stand-in (see OrderRoutes), looked up by its order number, for the client or
 * user that placed it; the products are those of the order's contents in the restaurant's menu.
 */
package com.telvinor.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.WeakHashMap

private val placedOrders = WeakHashMap<BackendStandIn, MutableList<JsonObject>>()

/** The orders placed at this stand-in, for its run. */
internal val BackendStandIn.orders: MutableList<JsonObject>
  get() = synchronized(placedOrders) { placedOrders.getOrPut(this) { mutableListOf() } }

fun BackendStandIn.orderDetailsRoutes() {
  route("POST", "/ws/orderdetails") { call ->
    val form = call.form()
    val order = orders.firstOrNull { it.str("orderNumber") == form["orderId"] }
      ?: return@route refusal(404, "unknown order")
    val owner = if (order.str("username").isNotEmpty()) {
      user(form["username"])?.takeIf { it.str("token") == form["credentials"] }?.str("username") == order.str("username")
    } else form["clientId"] == order.str("clientId")
    if (!owner) return@route refusal(401, "not your order")
    val restaurant = restaurant(order.str("restaurantId")) ?: return@route refusal(404, "unknown restaurant")
    val menu = data.getAsJsonObject("menus")?.getAsJsonObject(order.str("restaurantId"))?.objects("products").orEmpty()
    val delivery = order.str("orderMode") == "0"
    ok(JsonObject().apply {
      addProperty("clientId", order.str("clientId"))
      addProperty("orderNumber", order.str("orderNumber"))
      addProperty("restaurantId", restaurant.str("id"))
      addProperty("restaurantName", restaurant.str("name"))
      add("restaurantLogoUrl", restaurant.get("logoImageUrl"))
      add("products", JsonArray().also { products ->
        order.str("orderContents").split(';').filter { it.isNotEmpty() }.forEach { line ->
          val product = menu.firstOrNull { it.str("sizeId") == line.substringBefore('_') } ?: return@forEach
          products.add(JsonObject().apply {
            addProperty("sizeId", product.str("sizeId"))
            addProperty("name", product.str("name"))
            addProperty("price", product.decimal(if (delivery) "deliveryPrice" else "pickupPrice"))
          })
        }
      })
      addProperty("deliveryNote", order.str("deliveryNote"))
      addProperty("totalPrice", order.str("totalPrice"))
      addProperty("paymentMethodId", order.get("paymentMethodId").asInt)
      addProperty("foodTrackerUrl", "http://127.0.0.1:$port/track/${order.str("orderNumber")}")
      addProperty("foodTrackerShareUrl", "http://127.0.0.1:$port/track/${order.str("orderNumber")}?share=1")
      addProperty("orderMode", if (delivery) "delivery" else "pickup")
      addProperty("canTip", restaurant.bool("allowsTipping") && order.str("status") == "PAID")
      addProperty("orderDate", order.get("placedAt")?.asLong ?: 0L)
    })
  }
}
