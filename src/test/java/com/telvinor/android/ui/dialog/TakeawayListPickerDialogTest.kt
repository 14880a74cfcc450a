/*
 * Tests that TakeawayListPickerDialog, shown from the activity's fragment manager, delivers the
 * chosen option index and its dialog type to a listener fragment nested inside another fragment.
 * PickingFragment records each callback so the test can check exactly one delivery.
 */
package com.telvinor.android.ui.dialog

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TakeawayListPickerDialogTest {

    class PickingFragment : Fragment(), TakeawayListPickerDialog.OnDialogItemClickedListener {
        /**
         * Each entry is (optionIndex, dialogType).
         */
        val picked = mutableListOf<Pair<Int, Int>>()

        override fun onDialogListItemClicked(optionIndex: Int, dialogType: Int) {
            picked += optionIndex to dialogType
        }
    }

    @Test
    fun thePickedOptionReachesTheListenerInsideAHostFragment() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val screen = PickingFragment()
        // The listener sits in the host's child fragment manager, not in the activity's, and
        // neither fragment has a view.
        host.childFragmentManager.beginTransaction().add(screen, "screen").commitNow()

        // Creates the dialog with type 10, three options and the title and button texts.
        TakeawayListPickerDialog.newInstance(10, "Select your bank", listOf("ABN AMRO", "ING", "Rabobank"), "Cancel", "OK", 0)
            .show(activity.supportFragmentManager.beginTransaction(), "dialog10")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicking position 2 selects the third option, and the positive button confirms it. The
        // test expects one callback, (2, 10).
        dialog.listView.performItemClick(null, 2, 2L)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(2 to 10), screen.picked)
    }
}
