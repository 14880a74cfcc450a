package com.telvinor.android.common

import java.security.SecureRandom

/**
 * Random ids of upper-case letters and digits, such as the case id of a support e-mail.
 */
object RandomStringGenerator {

    private const val CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    fun generateRandomString(length: Int): String =
        (1..length).map { CHARACTERS[random.nextInt(CHARACTERS.length)] }.joinToString("")
}
