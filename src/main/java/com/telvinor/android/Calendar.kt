package com.telvinor.android

import java.util.Calendar
import java.util.Locale

/** The calendar's time of day as the order times are written: "HH:mm". */
fun Calendar.getTimeString(): String =
    String.format(Locale.ROOT, "%02d:%02d", get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE))
