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
