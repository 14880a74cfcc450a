package com.telvinor.android.repositories.enums

/** Whether a restaurant takes orders now, takes orders for later today, or takes none. */
enum class OpeningStatus { OPEN, PREORDER, CLOSED }
