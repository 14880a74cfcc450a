/*
 * Backend stand-in, orders part: placing an order (/ws/placeorder, or /ws/reserveorder for an
 * online payment, which gets an invoice key, and a paymentUrl for what the voucher and the
 * allowance leave to pay), the payment page
 * that a provider would show (/pay/{invoiceKey}: visiting /pay/{invoiceKey}/pay or
 * /pay/{invoiceKey}/cancel settles the invoice and sends the browser on to the app's return link,
 * telvinor://payment?reference={invoiceKey}; a paid order sent with recurringPayment 1 saves its
 * method for the user, or for the client id of a guest), and the online-payment status calls,
 * whose answer follows from what happened on that page. Orders are kept in memory for the stand-in's run.
 * Google's geocoding (/maps/api/geocode/json) is answered from the "geocodes" of the data file;
 * the checkout's newsletter subscription (/ws/newsletter) starts from its "newsletterSubscribers";
 * a user's saved addresses (/ws/useraddresses) are its "userAddresses" by username.
 */
package com.telvinor.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.math.BigDecimal
import java.util.UUID

/** Status numbers of the payment-status refusals: the app reads errorCode as methodId * 100 + status. */
private const val STATUS_EXPIRED = 3
private const val STATUS_CANCELLED = 5
private const val STATUS_PENDING = 6

/** The app's scheme, in which a provider's page returns to the app. */
private const val APP_SCHEME = "telvinor"

/** The status call's method name per payment method id, as the app's result screen sends it. */
private val statusMethods = mapOf(
  "idealmobiel" to 3, "creditcardmobiel" to 6, "paypalmobiel" to 18, "postfinancestatus" to 26,
  "sodexostatus" to 36, "sofortmobiel" to 15, "payumobiel" to 31, "mrcashmobiel" to 16, "androidpaymobiel" to 30,
)

fun BackendStandIn.orderRoutes() {
  fun place(form: Map<String, String>, online: Boolean): BackendStandIn.Reply {
    val restaurantId = form["restaurantId"].orEmpty()
    val restaurant = restaurant(restaurantId) ?: return refusal(9001, "unknown restaurant")
    val methodId = form["paymentMethodId"]?.toIntOrNull() ?: return refusal(300, "no payment method")
    val products = data.getAsJsonObject("menus")?.getAsJsonObject(restaurantId)?.objects("products").orEmpty()
    val delivery = form["orderMode"] == "0"
    var total = BigDecimal.ZERO
    val lines = form["orderContents"].orEmpty().split(';').filter { it.isNotEmpty() }.map { line ->
      val product = products.firstOrNull { it.str("sizeId") == line.substringBefore('_') }
        ?: return refusal(9002, "product not available")
      total += product.decimal(if (delivery) "deliveryPrice" else "pickupPrice")
      product
    }
    if (lines.isEmpty()) return refusal(9002, "empty order")
    // A known user's credentials are the session token, or the account's password when a saved
    // method needs it; other credentials are refused. An unknown name orders as a guest.
    val user = user(form["username"].orEmpty())
    if (user != null && form["credentials"].let { c -> c.isNullOrEmpty() || (c != user.str("token") && c != user.str("password")) }) {
      return refusal(401, "The password or login details are not correct.")
    }
    // Takeaway Pay (34) is offered to a user with an allowance, whatever the restaurant's methods.
    if (restaurant.objects("paymentMethods").none { it.get("id").asInt == methodId } && !(methodId == 34 && user?.has("allowance") == true)) {
      return refusal(300, "payment method not offered")
    }
    // What the voucher (its credit, or its discount on the total) and the allowance cover.
    val voucher = voucher(form["voucherCode"])
    val voucherCover = when {
      voucher == null -> BigDecimal.ZERO
      voucher.str("type") == "credit" -> voucher.decimal("currentCredit")
      voucher.decimal("discountPercentage").signum() > 0 -> total * voucher.decimal("discountPercentage") / BigDecimal(100)
      else -> voucher.decimal("discountAmount")
    }
    val allowance = form["takeawayPay"].orEmpty().split(',')
    val allowanceCover = if (user != null && allowance.size == 2 && allowance[0] == user.getAsJsonObject("allowance")?.str("id")) BigDecimal(allowance[1]) else BigDecimal.ZERO
    val due = (total - voucherCover - allowanceCover).max(BigDecimal.ZERO)
    val clientId = form["clientId"].orEmpty().ifEmpty { "client-" + UUID.randomUUID().toString().take(8) }
    val holder = user ?: data.objects("clients").firstOrNull { it.str("clientId") == clientId }
    val savedMethod = holder?.objects("recurringPayments")?.any { it.get("paymentMethodId").asInt == methodId } == true
    val paidWithSavedMethod = form["recurringPayment"] == "2" && savedMethod
    val payNow = online && due.signum() > 0 && !paidWithSavedMethod
    val orderNumber = "TO" + (orders.size + 1001)
    val invoiceKey = if (online) "INV" + UUID.randomUUID().toString().replace("-", "").take(12) else null
    val order = JsonObject().apply {
      addProperty("orderNumber", orderNumber)
      addProperty("restaurantId", restaurantId)
      addProperty("clientId", clientId)
      addProperty("username", user?.str("username"))
      addProperty("paymentMethodId", methodId)
      addProperty("totalPrice", total.toPlainString())
      addProperty("amountDue", due.toPlainString())
      addProperty("deliveryNote", form["deliveryNote"].orEmpty())
      addProperty("orderContents", form["orderContents"].orEmpty())
      addProperty("invoiceKey", invoiceKey)
      addProperty("status", if (payNow) "PENDING" else "PAID")
      addProperty("orderMode", form["orderMode"].orEmpty())
      addProperty("recurringPayment", form["recurringPayment"].orEmpty())
      addProperty("placedAt", System.currentTimeMillis())
    }
    orders += order
    return ok(JsonObject().apply {
      addProperty("orderNumber", orderNumber)
      addProperty("orderInformation", "${restaurant.str("name")}: ${lines.joinToString { it.str("name") }}")
      addProperty("foodTrackerUrl", "http://127.0.0.1:$port/track/$orderNumber")
      addProperty("foodTrackerShareUrl", "http://127.0.0.1:$port/track/$orderNumber?share=1")
      addProperty("clientId", clientId)
      addProperty("adjustClientId", "adj-$clientId")
      addProperty("recurringPaymentSuccessful", if (online && due.signum() > 0 && paidWithSavedMethod) "1" else "0")
      if (invoiceKey != null) addProperty("invoiceKey", invoiceKey)
      if (payNow && methodId != 30) {
        addProperty("paymentUrl", "http://127.0.0.1:$port/pay/$invoiceKey")
        addProperty("externalPayment", "0")
      }
    })
  }

  route("POST", "/ws/placeorder") { place(it.form(), online = false) }
  route("POST", "/ws/reserveorder") { place(it.form(), online = true) }

  fun invoice(key: String?) = orders.firstOrNull { key != null && it.str("invoiceKey") == key }

  route("GET", "/pay/{invoiceKey}") { call ->
    val order = invoice(call.pathParams["invoiceKey"]) ?: return@route BackendStandIn.Reply(404, "unknown invoice", "text/plain")
    val key = order.str("invoiceKey")
    BackendStandIn.Reply(200, "<html><body><p>Order ${order.str("orderNumber")}: ${order.str("amountDue")}</p>" +
      "<a href=\"/pay/$key/pay\">Pay</a> <a href=\"/pay/$key/cancel\">Cancel</a></body></html>", "text/html")
  }

  route("GET", "/pay/{invoiceKey}/{action}") { call ->
    val order = invoice(call.pathParams["invoiceKey"]) ?: return@route BackendStandIn.Reply(404, "unknown invoice", "text/plain")
    if (order.str("status") == "PENDING") {
      when (call.pathParams["action"]) {
        "pay" -> order.addProperty("status", "PAID").also { if (order.str("recurringPayment") == "1") saveRecurringPayment(order) }
        "cancel" -> order.addProperty("status", "CANCELLED")
        else -> return@route BackendStandIn.Reply(404, "unknown action", "text/plain")
      }
    }
    BackendStandIn.Reply(302, "", "text/html", mapOf("Location" to "$APP_SCHEME://payment?reference=${order.str("invoiceKey")}"))
  }

  statusMethods.forEach { (method, methodId) ->
    route("POST", "/ws/$method") { call ->
      val form = call.form()
      val order = invoice(form["uniquePaymentId"]) ?: return@route refusal(methodId * 100 + 99, "unknown payment")
      // Google Pay: the first call carries the token, which settles the payment at once.
      if (methodId == 30 && !form["googlePayToken"].isNullOrEmpty() && order.str("status") == "PENDING") {
        order.addProperty("status", if (form["googlePayAccountVerified"] == "true") "PAID" else "CANCELLED")
      }
      when (order.str("status")) {
        "PAID" -> ok(JsonObject().apply { addProperty("clientId", order.str("clientId")) })
        "CANCELLED" -> refusal(methodId * 100 + STATUS_CANCELLED, "cancelled")
        "EXPIRED" -> refusal(methodId * 100 + STATUS_EXPIRED, "expired")
        else -> refusal(methodId * 100 + STATUS_PENDING, "pending")
      }
    }
  }

  route("GET", "/maps/api/geocode/json") { call ->
    if (call.query["key"].isNullOrEmpty()) return@route ok(JsonObject().apply { addProperty("status", "REQUEST_DENIED") })
    val address = call.query["address"].orEmpty().replace(" ", "").lowercase()
    val places = data.objects("geocodes").filter { place ->
      address.contains(place.str("postcode").replace(" ", "").lowercase()) &&
        address.contains(place.str("street").replace(" ", "").lowercase())
    }
    ok(JsonObject().apply {
      addProperty("status", if (places.isEmpty()) "ZERO_RESULTS" else "OK")
      add("results", com.google.gson.JsonArray().also { results ->
        places.forEach { place ->
          results.add(JsonObject().apply {
            addProperty("place_id", place.str("placeId"))
            add("geometry", JsonObject().apply {
              add("location", JsonObject().apply { add("lat", place.get("lat")); add("lng", place.get("lng")) })
            })
          })
        }
      })
    })
  }

  val subscribers = data.strings("newsletterSubscribers").map { it.lowercase() }.toMutableSet()

  route("POST", "/ws/newsletter") { call ->
    val form = call.form()
    val email = form["email"].orEmpty().trim().lowercase()
    if (email.isEmpty()) return@route refusal(1501, "no email address")
    when (form["subscribe"]) {
      "true" -> subscribers += email
      "false" -> subscribers -= email
    }
    ok(JsonObject().apply { addProperty("subscribed", email in subscribers) })
  }

  route("POST", "/ws/useraddresses") { call ->
    val form = call.form()
    val user = user(form["username"])?.takeIf { it.str("token") == form["credentials"] }
      ?: return@route refusal(401, "unknown user")
    ok(JsonObject().apply {
      add("addresses", data.getAsJsonObject("userAddresses")?.getAsJsonArray(user.str("username")) ?: com.google.gson.JsonArray())
    })
  }
}

/** Keeps a paid order's method among the saved ones of its user, or of its client id for a guest. */
private fun BackendStandIn.saveRecurringPayment(order: JsonObject) {
  val holder = user(order.str("username")) ?: data.objects("clients").firstOrNull { it.str("clientId") == order.str("clientId") }
    ?: JsonObject().apply { addProperty("clientId", order.str("clientId")); add("recurringPayments", JsonArray()) }.also { data.getAsJsonArray("clients").add(it) }
  val saved = holder.getAsJsonArray("recurringPayments") ?: JsonArray().also { holder.add("recurringPayments", it) }
  if (saved.none { it.asJsonObject.get("paymentMethodId").asInt == order.get("paymentMethodId").asInt }) {
    saved.add(JsonObject().apply { add("paymentMethodId", order.get("paymentMethodId")); addProperty("authenticationRequired", false) })
  }
}
