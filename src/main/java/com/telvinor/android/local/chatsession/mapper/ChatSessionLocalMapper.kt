/*
 * Turns a chat session into a JSON string such as {"orderNumber":"A1","tags":["x"]} and back, so
 * that it fits in one preference value.
 */
package com.telvinor.android.local.chatsession.mapper

import com.telvinor.android.data.chat.model.ChatSessionDataModel
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * The chat session is kept as one JSON string.
 */
class ChatSessionLocalMapper @Inject constructor() {

  fun mapToLocal(chatSession: ChatSessionDataModel): String =
    JSONObject()
      .put(ORDER_NUMBER, chatSession.orderNumber)
      .put(TAGS, JSONArray(chatSession.tags))
      .toString()

  fun mapToData(json: String): ChatSessionDataModel {
    val chatSession = JSONObject(json)
    // getJSONArray and getString throw JSONException when their key is missing, so this reads only
    // strings shaped like those that mapToLocal writes.
    val tags = chatSession.getJSONArray(TAGS)
    return ChatSessionDataModel(
      orderNumber = chatSession.getString(ORDER_NUMBER),
      tags = List(tags.length()) { tags.getString(it) }
    )
  }

  private companion object {
    const val ORDER_NUMBER = "orderNumber"
    const val TAGS = "tags"
  }
}
