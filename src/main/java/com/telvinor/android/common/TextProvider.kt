package com.telvinor.android.common

import org.json.JSONObject

/**
 * The app's texts by page, section and key, read from texts.json, which ships with the app.
 * A key that the file lacks gives "".
 */
object TextProvider {

    private val texts: JSONObject by lazy {
        val stream = TextProvider::class.java.getResourceAsStream("/texts.json")
            ?: error("texts.json is missing")
        JSONObject(stream.bufferedReader().use { it.readText() })
    }

    /**
     * Callers name the three levels either page, section, key or area, key, subArea.
     */
    @JvmStatic
    @JvmOverloads
    fun get(
        page: String? = null,
        section: String? = null,
        key: String? = null,
        area: String? = null,
        subArea: String? = null
    ): String = if (area != null) text(area, key, subArea) else text(page, section, key)

    @JvmStatic
    fun get(key: Triple<String, String, String>): String = text(key.first, key.second, key.third)

    /**
     * The texts file holds the texts of the country that the app ships for.
     */
    @JvmStatic
    fun getForCountry(page: String, section: String, key: String): String = text(page, section, key)

    private fun text(page: String?, section: String?, key: String?): String =
        texts.optJSONObject(page.orEmpty())?.optJSONObject(section.orEmpty())?.optString(key.orEmpty()).orEmpty()
}
