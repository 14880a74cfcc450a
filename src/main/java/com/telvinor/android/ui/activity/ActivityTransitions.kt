package com.telvinor.android.ui.activity

import android.app.Activity
import com.telvinor.android.ui.R

/**
 * The next activity slides up from the bottom while this one fades under a scrim.
 */
fun Activity.transitionExitToScrimEnterSlideUp() {
    overridePendingTransition(R.anim.enter_slide_up, R.anim.exit_to_scrim)
}
