/*
 * Inflates the promotion dialog and sheet layouts through their generated bindings under
 * Robolectric. It checks that each root view is the container, that the bound fields are the views
 * found by id, and that imageDismissDialog is a Toolbar.
 */
package com.telvinor.promotions.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromotionModalBindingsTest {
    /**
     * Inflating with a set-up AppCompatActivity's context gives the layouts that activity's theme.
     */
    private val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())

    @Test
    fun dialogAndSheetLayoutsBind() {
        val dialog = PromotionModalDialogBinding.inflate(inflater)
        // The root being the same view as container means the root view carries the container id.
        assertSame(dialog.root, dialog.container)
        assertSame(dialog.title, dialog.root.findViewById(com.telvinor.promotions.R.id.title))

        val sheet = PromotionModalSheetBinding.inflate(inflater)
        assertSame(sheet.root, sheet.container)
        assertTrue(sheet.imageDismissDialog is Toolbar)
        assertSame(sheet.bodyThird, sheet.root.findViewById(com.telvinor.promotions.R.id.bodyThird))
    }
}
