/*
 * Inflates several generated view bindings with an activity's inflater and checks that each
 * binding field refers to the view carrying the matching id.
 */
package com.telvinor.android.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.telvinor.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityBindingsTest {
    /**
     * Robolectric's setup() takes the activity through create, start and resume, giving a live
     * context for inflation.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun activityLayoutsBindTheirViews() {
        val allowance = ActivityAllowanceBinding.inflate(inflater)
        // Only this binding is attached to the activity, so activity.findViewById can find its
        // toolbar; the other bindings are searched from their own root.
        activity.setContentView(allowance.root)
        // For included layouts, the binding's root takes the id given on the include tag.
        assertEquals(R.id.allowanceLoadingLayout, allowance.allowanceLoadingLayout.root.id)
        assertEquals(R.id.allowanceOverviewLayout, allowance.allowanceOverviewLayout.root.id)
        assertSame(allowance.allowanceOverviewToolbar, activity.findViewById(R.id.allowanceOverviewToolbar))

        val basket = ActivityBasketBinding.inflate(inflater)
        assertSame(basket.basketCta, basket.root.findViewById(R.id.basketCta))
        assertSame(basket.emptyBasket, basket.root.findViewById(R.id.emptyBasket))

        val warning = ActivityBasketProductWarningBinding.inflate(inflater)
        assertSame(warning.basketProductWarningConfirmButton, warning.root.findViewById(R.id.basketProductWarningConfirmButton))

        val webview = WebviewDialogBinding.inflate(inflater)
        assertSame(webview.loading, webview.root.findViewById(R.id.loading))
    }
}
