/*
 * Backend stand-in. The app's servers (the legacy web service, the app API and the assistant
 * API) can't be had here, so this small HTTP server on this machine takes their place. It serves
 * the calls that the app's request code makes, each answer computed from the request and from
 * the data file stubs/backend.json; nothing is canned. The routes of each area are registered by
 * an extension function of this class in a file beside it.
 */
package com.telvinor.backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder

class BackendStandIn private constructor(port: Int) {

  /** The data file, read once; routes may change it as the real servers change their stores. */
  val data: JsonObject = JsonParser.parseString(readDataFile()).asJsonObject

  private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
  private val routes = mutableListOf<Route>()

  val port: Int get() = server.address.port

  /** The paths of the calls served, in order, for tests to read. */
  val servedPaths: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

  /** An incoming request. */
  class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    /** The values of the `{name}` parts of the route's path. */
    val pathParams: Map<String, String>,
  ) {
    /** The body as form fields (application/x-www-form-urlencoded). */
    fun form(): Map<String, String> = decodeFields(body)

    fun json(): JsonObject = JsonParser.parseString(body.ifBlank { "{}" }).asJsonObject

    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
  }

  class Reply(val status: Int, val body: String, val contentType: String = "application/json", val headers: Map<String, String> = emptyMap())

  private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Call) -> Reply)

  /** Registers [handler] for [method] on [path], in which `{name}` matches one path segment. */
  fun route(method: String, path: String, handler: (Call) -> Reply) {
    val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
    val pattern = Regex(path.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) })
    routes += Route(method, pattern, names, handler)
  }

  private fun handle(exchange: HttpExchange) {
    val uri: URI = exchange.requestURI
    val path = uri.rawPath
    val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
    val headers = exchange.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() }
    servedPaths += path
    val reply = try {
      val match = routes.firstNotNullOfOrNull { route ->
        if (route.method != exchange.requestMethod) null
        else route.pattern.matchEntire(path)?.let { route to it }
      }
      if (match == null) {
        Reply(404, "{\"error\":\"no route for ${exchange.requestMethod} $path\"}")
      } else {
        val (route, result) = match
        val params = route.names.zip(result.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
        synchronized(this) {
          route.handler(Call(exchange.requestMethod, path, decodeFields(uri.rawQuery.orEmpty()), headers, body, params))
        }
      }
    } catch (e: Exception) {
      Reply(500, "{\"error\":\"${e.javaClass.simpleName}: ${e.message}\"}")
    }
    val bytes = reply.body.toByteArray(Charsets.UTF_8)
    exchange.responseHeaders.add("Content-Type", "${reply.contentType}; charset=utf-8")
    reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
    exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
    if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) } else exchange.close()
  }

  fun stop() = server.stop(0)

  companion object {

    /** Starts the stand-in on [port] (0 picks a free one) with every area's routes. */
    @JvmStatic
    fun start(port: Int): BackendStandIn {
      val standIn = BackendStandIn(port)
      standIn.orderFlowRoutes()
      standIn.deliveryAreaRoutes()
      standIn.restaurantListRoutes()
      standIn.appApiRoutes()
      standIn.orderRoutes()
      standIn.orderDetailsRoutes()
      standIn.server.createContext("/") { standIn.handle(it) }
      standIn.server.start()
      return standIn
    }

    /** Runs the stand-in on the port given, or on 8089, until the process ends. */
    @JvmStatic
    fun main(args: Array<String>) {
      val standIn = start(args.firstOrNull()?.toInt() ?: 8089)
      println("Backend stand-in on http://127.0.0.1:${standIn.port}/")
    }

    private fun readDataFile(): String =
      BackendStandIn::class.java.getResourceAsStream("/backend.json")?.use { it.readBytes().toString(Charsets.UTF_8) }
        ?: File("stubs/backend.json").readText()

    internal fun decodeFields(text: String): Map<String, String> =
      text.split('&').filter { it.isNotEmpty() }.associate {
        val key = it.substringBefore('=')
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
      }
  }
}
