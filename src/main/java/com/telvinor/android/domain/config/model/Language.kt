package com.telvinor.android.domain.config.model

/**
 * A language the app is offered in, with its ISO 639-1 code.
 */
enum class Language(val iso: String) {
    BG("bg"),
    DA("da"),
    DE("de"),
    EN("en"),
    FR("fr"),
    IT("it"),
    NL("nl"),
    NO("no"),
    PL("pl"),
    PT("pt"),
    RO("ro")
}
