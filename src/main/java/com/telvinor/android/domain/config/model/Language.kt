package com.telvinor.android.domain.config.model

enum class Language(val iso: String) {
    BG("bg"), DA("da"), DE("de"), EN("en"), FR("fr"), IT("it"), NL("nl"), NO("no"), PL("pl"), PT("pt"), RO("ro")
}
