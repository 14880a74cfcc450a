/*
 * Backend stand-in, delivery-area part: a restaurant's delivery terms for one delivery area of
 * the legacy web service, computed from the restaurants' delivery areas in stubs/backend.json.
 */
package com.telvinor.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun BackendStandIn.deliveryAreaRoutes() {
  route("POST", "/ws/deliveryarea") { call ->
    val form = call.form()
    val restaurant = restaurant(form["restaurantId"]) ?: return@route refusal(404, "unknown restaurant")
    val area = restaurant.objects("deliveryAreas").firstOrNull { it.str("id") == form["deliveryAreaId"] }
    ok(JsonObject().apply {
      addProperty("restaurantId", restaurant.str("id"))
      area?.let { add("deliveryArea", deliveryAreaJson(it)) }
    })
  }
}

/** An area's costs as ranges: each runs from its own threshold up to the next one (open at the end). */
private fun deliveryAreaJson(area: JsonObject) = JsonObject().apply {
  addProperty("id", area.str("id"))
  addProperty("mov", area.str("minimumOrder"))
  addProperty("deliveryTime", area.get("deliveryTime")?.asInt ?: 0)
  val costs = area.objects("deliveryCosts").sortedBy { it.decimal("from") }
  add("deliveryCostRanges", JsonArray().also { ranges ->
    costs.forEachIndexed { index, cost ->
      ranges.add(JsonObject().apply {
        addProperty("from", cost.str("from"))
        addProperty("until", costs.getOrNull(index + 1)?.str("from").orEmpty())
        addProperty("amount", cost.str("cost"))
      })
    }
  })
}

/**
 * The restaurant list of a delivery area: the site's restaurants that deliver there, in the
 * order of the data file, each with that area's terms and its search details (logo, status,
 * cuisines, delivery time range).
 */
fun BackendStandIn.restaurantListRoutes() {
  route("POST", "/ws/restaurantlist") { call ->
    val form = call.form()
    val details = data.getAsJsonObject("searchRestaurants")
    ok(JsonObject().apply {
      add("restaurants", JsonArray().also { list ->
        data.objects("restaurants").filter { it.get("sitecode").asString == form["siteCode"] }.forEach { restaurant ->
          val area = restaurant.objects("deliveryAreas").firstOrNull { it.str("id") == form["deliveryAreaId"] } ?: return@forEach
          val search = details?.getAsJsonObject(restaurant.str("id")) ?: JsonObject()
          val costs = area.objects("deliveryCosts").sortedBy { it.decimal("from") }
          list.add(JsonObject().apply {
            listOf("id", "name").forEach { add(it, restaurant.get(it)) }
            addProperty("logoUrl", search.str("logoUrl"))
            add("cuisines", search.getAsJsonArray("cuisines") ?: JsonArray())
            addProperty("rating", restaurant.get("rating")?.asFloat ?: 0f)
            addProperty("ratingCount", restaurant.get("ratingCount")?.asInt ?: 0)
            addProperty("eta", area.get("deliveryTime")?.asInt ?: 0)
            search.getAsJsonObject("eta")?.let {
              addProperty("etaMin", it.get("minMinutes").asInt)
              addProperty("etaMax", it.get("maxMinutes").asInt)
            }
            addProperty("deliveryCosts", costs.firstOrNull()?.str("cost") ?: "0")
            costs.firstOrNull { it.decimal("cost").signum() == 0 && it.decimal("from").signum() > 0 }
              ?.let { addProperty("freeDeliveryFrom", it.str("from")) }
            addProperty("minimumOrder", area.str("minimumOrder"))
            addProperty("distance", 0.0)
            restaurant.getAsJsonObject("address")?.entrySet()?.forEach { (key, value) -> add(key, value) }
            val status = search.str("status").ifEmpty { "CLOSED" }
            add("status", JsonObject().apply { listOf("delivery", "pickup", "dinein").forEach { addProperty(it, status) } })
            addProperty("stampCards", restaurant.bool("stampCards"))
            addProperty("favorite", false)
            addProperty("new", restaurant.bool("new"))
            addProperty("tip", false)
            addProperty("promoted", false)
          })
        }
      })
    })
  }
}
