/*
 * Backend stand-in, order-flow part: the legacy web service calls of the request helpers (voucher
 * check, saved payment details) computed from stubs/backend.json. Each call is a POST of form
 * fields to /ws/<method>; an answer is a JSON object, a refusal {"requestError":{...}}.
 */
package com.telvinor.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun BackendStandIn.orderFlowRoutes() {
  // Wrong voucher codes per client, for the "too many tries" rule.
  val voucherTries = mutableMapOf<String, Int>()

  route("POST", "/ws/checkvoucher") { call ->
    val form = call.form()
    val clientKey = form["clientId"].orEmpty().ifEmpty { form["email"].orEmpty() }
    val maxTries = data.get("voucherMaxTries")?.asInt ?: Int.MAX_VALUE
    if ((voucherTries[clientKey] ?: 0) >= maxTries) return@route refusal(1309, "too many tries")
    val voucher = voucher(form["voucherCode"])
    if (voucher == null) {
      voucherTries[clientKey] = (voucherTries[clientKey] ?: 0) + 1
      return@route refusal(1301, "invalid code")
    }
    val restaurantId = form["restaurantId"].orEmpty()
    val restaurant = restaurant(restaurantId)
    val now = Date()
    val productIds = form["productIds"].orEmpty().split(';').filter { it.isNotEmpty() }
    val email = form["email"].orEmpty()
    when {
      voucher.date("validUntil")?.before(now) == true -> refusal(1302, wsDate(voucher.date("validUntil")!!))
      voucher.date("validFrom")?.after(now) == true -> refusal(1317, wsDate(voucher.date("validFrom")!!))
      voucher.has("remaining") && voucher.get("remaining").asInt <= 0 -> refusal(1303, "none remaining")
      voucher.bool("newCustomersOnly") && (user(email)?.get("orders")?.asInt ?: 0) > 0 ->
        refusal(1316, "new customers only")
      voucher.strings("usedBy").any { it.equals(email, true) || it == form["clientId"] } -> refusal(1320, "already used")
      voucher.has("restaurantId") && voucher.str("restaurantId") != restaurantId ->
        refusal(1312, restaurant(voucher.str("restaurantId"))?.str("name") ?: voucher.str("restaurantId"))
      voucher.has("chain") && restaurant?.str("chain") != voucher.str("chain") -> refusal(1311, voucher.str("chain"))
      voucher.has("requiredProductId") && voucher.str("requiredProductId") !in productIds ->
        refusal(1310, productName(restaurantId, voucher.str("requiredProductId")) ?: voucher.str("requiredProductId"))
      voucher.str("type") == "credit" && voucher.decimal("currentCredit").signum() <= 0 -> refusal(1304, "no credit")
      else -> ok(JsonObject().apply {
        listOf("code", "name", "type", "currentCredit", "discountPercentage", "discountAmount", "minimumAmount", "requiredProductId")
          .forEach { key -> voucher.get(key)?.let { add(key, it) } }
      })
    }
  }

  route("POST", "/ws/recurringpaymentsstatus") { call ->
    val form = call.form()
    val holder = paymentDetailsHolder(form) ?: return@route refusal(401, "unknown user")
    val enabled = country(form["siteCode"])?.get("recurringPaymentsEnabled")?.asJsonArray?.map { it.asInt }.orEmpty()
    val saved = holder.objects("recurringPayments").filter { it.get("paymentMethodId").asInt in enabled }
    ok(JsonObject().apply {
      add("availablePaymentMethodIds", saved.map { it.get("paymentMethodId").asString }.toJsonArray())
      add("authenticationRequiredPaymentMethodIds",
        saved.filter { it.bool("authenticationRequired") }.map { it.get("paymentMethodId").asString }.toJsonArray())
    })
  }

  route("POST", "/ws/deleterecurringpayment") { call ->
    val form = call.form()
    val holder = paymentDetailsHolder(form) ?: return@route refusal(401, "unknown user")
    val saved = holder.getAsJsonArray("recurringPayments") ?: JsonArray()
    val entry = saved.firstOrNull { it.asJsonObject.get("paymentMethodId").asString == form["paymentMethodId"] }
      ?: return@route refusal(404, "no saved details for this payment method")
    saved.remove(entry)
    ok(JsonObject().apply { addProperty("ok", true) })
  }

  restaurantRoutes()
  legalAndAccountRoutes()
}

internal fun ok(body: JsonObject) = BackendStandIn.Reply(200, body.toString())

internal fun refusal(code: Int, message: String) = BackendStandIn.Reply(200, JsonObject().apply {
  add("requestError", JsonObject().apply {
    addProperty("errorCode", code.toString())
    addProperty("errorMessage", message)
  })
}.toString())

private fun wsDate(date: Date) = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(date)

internal fun JsonObject.objects(key: String): List<JsonObject> = getAsJsonArray(key)?.map { it.asJsonObject }.orEmpty()
internal fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
internal fun JsonObject.strings(key: String): List<String> = getAsJsonArray(key)?.map { it.asString }.orEmpty()
internal fun JsonObject.bool(key: String): Boolean = get(key)?.asBoolean ?: false
internal fun JsonObject.decimal(key: String): BigDecimal = get(key)?.asBigDecimal ?: BigDecimal.ZERO
internal fun JsonObject.date(key: String): Date? =
  get(key)?.asString?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(it) }
internal fun List<String>.toJsonArray() = JsonArray().also { array -> forEach { array.add(JsonPrimitive(it)) } }

internal fun BackendStandIn.restaurant(id: String?): JsonObject? = data.objects("restaurants").firstOrNull { it.str("id") == id }
internal fun BackendStandIn.voucher(code: String?): JsonObject? = data.objects("vouchers").firstOrNull { it.str("code").equals(code, true) }
internal fun BackendStandIn.country(siteCode: String?): JsonObject? =
  data.objects("countries").firstOrNull { it.get("sitecode").asString == siteCode }
internal fun BackendStandIn.user(nameOrEmail: String?): JsonObject? = data.objects("users").firstOrNull {
  !nameOrEmail.isNullOrEmpty() && (it.str("username").equals(nameOrEmail, true) || it.str("email").equals(nameOrEmail, true))
}

internal fun BackendStandIn.productName(restaurantId: String, sizeId: String): String? =
  data.getAsJsonObject("menus")?.getAsJsonObject(restaurantId)?.objects("products")
    ?.firstOrNull { it.str("sizeId") == sizeId }?.str("name")

/** A logged-in user (username and credentials given) or else a guest by client id. */
private fun BackendStandIn.paymentDetailsHolder(form: Map<String, String>): JsonObject? =
  if (!form["username"].isNullOrEmpty()) user(form["username"])?.takeIf { it.str("token") == form["credentials"] }
  else data.objects("clients").firstOrNull { it.str("clientId") == form["clientId"] && form["clientId"] != null }


/** Restaurants, menus, iDEAL banks and allowances, as the app's request helpers ask for them. */
fun BackendStandIn.restaurantRoutes() {
  route("POST", "/ws/restaurant") { call ->
    val restaurant = restaurant(call.form()["restaurantId"]) ?: return@route refusal(404, "unknown restaurant")
    ok(JsonObject().apply {
      add("restaurant", JsonObject().apply {
        listOf("id", "name", "chain").forEach { add(it, restaurant.get(it)) }
        addProperty("onlinePayment", restaurant.bool("allowsOnlinePayment"))
        add("paymentMethods", JsonObject().also { methods ->
          restaurant.objects("paymentMethods").forEach { methods.add(it.get("id").asString, it) }
        })
        add("deliveryAreas", restaurant.getAsJsonArray("deliveryAreas"))
      })
    })
  }

  route("POST", "/ws/menu") { call ->
    val menu = data.getAsJsonObject("menus")?.getAsJsonObject(call.form()["restaurantId"])
      ?: return@route refusal(404, "unknown restaurant")
    ok(JsonObject().apply {
      add("discounts", menu.getAsJsonArray("discounts") ?: JsonArray())
      menu.get("plasticBag")?.let { add("plasticBag", it) }
      add("products", menu.getAsJsonArray("products") ?: JsonArray())
    })
  }

  route("POST", "/ws/idealbanks") { call ->
    val restaurant = restaurant(call.form()["restaurantId"]) ?: return@route refusal(404, "unknown restaurant")
    if (restaurant.objects("paymentMethods").none { it.get("id").asInt == 3 }) return@route refusal(404, "no iDEAL")
    ok(JsonObject().apply { add("banks", data.getAsJsonArray("idealBanks")) })
  }

  route("POST", "/ws/allowance") { call ->
    val form = call.form()
    val user = user(form["username"])?.takeIf { it.str("token") == form["credentials"] }
      ?: return@route refusal(401, "unknown user")
    val allowance = user.getAsJsonObject("allowance") ?: return@route refusal(404, "no allowance")
    ok(allowance.deepCopy())
  }
}

/** A restaurant's impressum and menu rules, and resending a user's verification email. */
fun BackendStandIn.legalAndAccountRoutes() {
  route("POST", "/ws/impressum") { call ->
    val restaurant = restaurant(call.form()["restaurantId"]) ?: return@route refusal(404, "unknown restaurant")
    val impressum = restaurant.getAsJsonObject("impressum") ?: return@route refusal(404, "no impressum")
    ok(impressum.deepCopy().apply { add("restaurantName", restaurant.get("name")) })
  }

  route("POST", "/ws/menurules") { call ->
    val form = call.form()
    val restaurant = restaurant(form["restaurantId"]) ?: return@route refusal(404, "unknown restaurant")
    if (country(restaurant.get("sitecode")?.asString)?.str("isoCode") != form["countryCode"]) {
      return@route refusal(404, "restaurant not in this country")
    }
    val rules = data.getAsJsonObject("menus")?.getAsJsonObject(restaurant.str("id"))?.getAsJsonObject("rules")
    ok(JsonObject().apply {
      add("productRules", rules?.get("productRules") ?: JsonObject())
      add("additionRules", rules?.get("additionRules") ?: JsonObject())
    })
  }

  route("POST", "/ws/resendverificationemail") { call ->
    val form = call.form()
    if (country(form["siteCode"]) == null) return@route refusal(404, "unknown country")
    val user = data.objects("users").firstOrNull { it.str("email").equals(form["email"], true) }
      ?: return@route refusal(404, "unknown email address")
    ok(JsonObject().apply { addProperty("email", user.str("email")) })
  }
}
