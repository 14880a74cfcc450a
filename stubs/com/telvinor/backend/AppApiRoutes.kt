/*
 * Backend stand-in, app API part: the restaurant and dish search (with paging and counts), the
 * assistant's contact reasons and the JWT exchange and refresh, computed from the request and
 * from backend.json: the order flow's "restaurants" and "menus", and this part's own
 * "searchRestaurants", "contactReasons", "assistantOrders" and "appAccounts".
 */
package com.telvinor.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private const val APP_API = "/api/v1/"
private const val ASSISTANT_API = "/assistant/api/v2/"

fun BackendStandIn.appApiRoutes() {
  // Refresh token -> user id, and the JWTs now valid -> user id.
  val refreshTokens = mutableMapOf<String, String>()
  val jwts = mutableMapOf<String, String>()
  var issued = 0

  fun issue(userId: String): Pair<String, String> {
    issued++
    val pair = "jwt-$userId-$issued" to "refresh-$userId-$issued"
    jwts[pair.first] = userId
    refreshTokens[pair.second] = userId
    return pair
  }

  fun unauthorized() = BackendStandIn.Reply(401, "{\"error\":\"unauthorized\"}")

  for (root in listOf(APP_API, ASSISTANT_API)) {
    route("POST", root + "auth/token/exchange") { call ->
      val form = call.form()
      val known = data.getAsJsonArray("appAccounts").map { it.asJsonObject }
        .any { it["id"].asString == form["id"] && it["token"].asString == form["token"] }
      if (!known) return@route unauthorized()
      val (jwt, refresh) = issue(form.getValue("id"))
      BackendStandIn.Reply(200, JsonObject().apply {
        addProperty("accessToken", jwt)
        addProperty("refreshToken", refresh)
      }.toString())
    }
    route("POST", root + "auth/token/refresh") { call ->
      val form = call.form()
      val userId = refreshTokens[form["refreshToken"]]
      // The refresh token is good once, and only with a JWT issued to the same user.
      if (userId == null || !form["jwtToken"].orEmpty().startsWith("jwt-$userId-")) return@route unauthorized()
      refreshTokens.remove(form["refreshToken"])
      jwts.remove(form["jwtToken"])
      val (jwt, refresh) = issue(userId)
      BackendStandIn.Reply(200, JsonObject().apply {
        addProperty("authToken", jwt)
        addProperty("refreshToken", refresh)
      }.toString())
    }
  }

  route("GET", APP_API + "search") { call ->
    // The search is public; a request that names a bearer token must name a valid one.
    val authorization = call.header("Authorization")
    if (authorization != null && jwts[authorization.removePrefix("Bearer ")] == null) return@route unauthorized()
    val query = call.query["query"].orEmpty().trim().lowercase()
    val type = call.query["type"] ?: "dishes_and_restaurants"
    val page = call.query["page"]?.toInt() ?: 1
    val limit = call.query["limit"]?.toInt() ?: 25
    val delivery = call.query["orderMode"] == "delivery"
    // The restaurants and menus of the order flow, with the search's own details per restaurant.
    val details = data.getAsJsonObject("searchRestaurants")
    val restaurants = data.getAsJsonArray("restaurants").map { it.asJsonObject }
      .filter { details.has(it["id"].asString) }
      .map { restaurant ->
        details.getAsJsonObject(restaurant["id"].asString).deepCopy().apply {
          addProperty("id", restaurant["id"].asString)
          addProperty("name", restaurant["name"].asString)
        }
      }
    val matchingRestaurants = restaurants.filter { restaurant ->
      restaurant["name"].asString.lowercase().contains(query) ||
        restaurant.getAsJsonArray("cuisines").any { it.asJsonObject["name"].asString.lowercase().contains(query) }
    }
    val matchingDishes = restaurants.flatMap { restaurant ->
      val menu = data.getAsJsonObject("menus").getAsJsonObject(restaurant["id"].asString)
      menu?.getAsJsonArray("products").orEmpty().map { it.asJsonObject }
        .filter { it["name"].asString.lowercase().contains(query) }
        .map { product ->
          JsonObject().apply {
            addProperty("id", product["sizeId"].asString)
            addProperty("name", product["name"].asString)
            add("price", product[if (delivery) "deliveryPrice" else "pickupPrice"])
            addProperty("restaurantId", restaurant["id"].asString)
            addProperty("restaurantName", restaurant["name"].asString)
            addProperty("status", "AVAILABLE")
            if (delivery) add("eta", restaurant["eta"])
          }
        }
    }
    fun pages(count: Int) = (count + limit - 1) / limit
    fun <T> pageOf(items: List<T>) = items.drop((page - 1) * limit).take(limit)
    val answer = JsonObject()
    answer.add("pagination", JsonObject().apply {
      addProperty("page", page)
      addProperty("totalPagesRestaurants", pages(matchingRestaurants.size))
      addProperty("totalPagesDishes", pages(matchingDishes.size))
    })
    answer.add("counts", JsonObject().apply {
      addProperty("totalRestaurants", matchingRestaurants.size)
      addProperty("totalDishes", matchingDishes.size)
    })
    answer.add("restaurants", JsonArray().apply {
      if (type != "dishes") pageOf(matchingRestaurants).forEach { restaurant ->
        add(restaurant.deepCopy().apply {
          remove("phone")
          if (!delivery) remove("eta")
        })
      }
    })
    answer.add("dishes", JsonArray().apply { if (type != "restaurants") pageOf(matchingDishes).forEach { add(it) } })
    BackendStandIn.Reply(200, answer.toString())
  }

  route("POST", ASSISTANT_API + "contact-reasons") { call ->
    val language = call.header("Accept-Language")?.substringBefore('-')?.lowercase() ?: "en"
    val country = call.header("X-Country-Code")?.uppercase()
      ?: return@route BackendStandIn.Reply(400, "{\"error\":\"X-Country-Code missing\"}")
    val orderNumber = call.json()["orderNumber"]?.asString.orEmpty()
    val restaurantPhone = data.getAsJsonArray("assistantOrders").map { it.asJsonObject }
      .firstOrNull { it["orderNumber"].asString == orderNumber }
      ?.let { order ->
        data.getAsJsonObject("searchRestaurants").getAsJsonObject(order["restaurantId"].asString)?.get("phone")?.asString
      }
    fun JsonObject.translated(key: String) =
      getAsJsonObject(key).let { (it[language] ?: it["en"]).asString.replace("\$order", orderNumber) }
    val reasons = JsonArray()
    data.getAsJsonArray("contactReasons").map { it.asJsonObject }
      .filter { reason -> reason.getAsJsonArray("countries").any { it.asString == country } }
      .forEach { reason ->
        val id = reason["id"].asString
        val actions = JsonArray()
        fun action(type: String, value: String?) = actions.add(JsonObject().apply {
          addProperty("type", type)
          addProperty("value", value)
        })
        if (reason["callRestaurant"].asBoolean && restaurantPhone != null) action("CALL_RESTAURANT", restaurantPhone)
        action("CONTACT_US", null)
        action("HELP_CENTER", "https://help.example/${country.lowercase()}/$language/$id")
        reasons.add(JsonObject().apply {
          addProperty("id", id)
          addProperty("title", reason.translated("titles"))
          addProperty("description", reason.translated("descriptions"))
          add("actions", actions)
        })
      }
    BackendStandIn.Reply(200, JsonObject().apply { add("contactReasons", reasons) }.toString())
  }
}

private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList() ?: emptyList()
