package com.telvinor.android.commonkotlin.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The signed-in user's credentials, kept in the app's shared preferences: the legacy [id] and
 * [token], and the app API's JWT pair.
 */
class UserInfoPreferences(context: Context) {

  private val preferences: SharedPreferences =
    context.getSharedPreferences("UserInfoPreferences", Context.MODE_PRIVATE)

  var id: String?
    get() = preferences.getString("id", null)
    set(value) = preferences.edit().putString("id", value).apply()

  var token: String?
    get() = preferences.getString("token", null)
    set(value) = preferences.edit().putString("token", value).apply()

  var jwtToken: String?
    get() = preferences.getString("jwtToken", null)
    set(value) = preferences.edit().putString("jwtToken", value).apply()

  var jwtRefreshToken: String?
    get() = preferences.getString("jwtRefreshToken", null)
    set(value) = preferences.edit().putString("jwtRefreshToken", value).apply()
}
