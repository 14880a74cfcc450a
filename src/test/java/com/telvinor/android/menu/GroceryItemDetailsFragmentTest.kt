/*
 * Tests that a grocery-item details fragment, placed in a bottom sheet, keeps the sheet's state
 * when the activity is recreated and hides the sheet from its toolbar's navigation button. It also
 * checks that saving state while the fragment has no view does not throw. BottomSheetHostActivity
 * builds the sheet and adds the fragment. The tests drive that activity through Robolectric and
 * read the sheet's state back through sheetOf.
 */
package com.telvinor.android.menu

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A screen's item details: the smallest subclass, shown in a bottom sheet. */
class ItemDetailsFragment : GroceryItemDetailsFragment()

/**
 * Hosts a CoordinatorLayout with a single FrameLayout child that acts as the bottom sheet, and
 * puts ItemDetailsFragment into that sheet.
 */
class BottomSheetHostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sheet = FrameLayout(this).apply { id = SHEET_ID }
        // BottomSheetBehavior.from only accepts a view whose layout params are
        // CoordinatorLayout.LayoutParams carrying a BottomSheetBehavior, so sheetOf depends on
        // this line.
        val params = CoordinatorLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { behavior = BottomSheetBehavior<View>() }
        setContentView(CoordinatorLayout(this).apply { addView(sheet, params) })
        // On recreation the FragmentManager restores the fragment itself, so adding it again here
        // would put a second fragment in the sheet.
        if (savedInstanceState == null) {
            // commitNow makes the fragment's view, and so its toolbar, exist as soon as onCreate
            // returns.
            supportFragmentManager.beginTransaction().add(SHEET_ID, ItemDetailsFragment(), GroceryItemDetailsFragment.GID_TAG).commitNow()
        }
    }

    companion object {
        /**
         * The sheet's view id, shared by the activity, sheetOf and the back-stack test.
         */
        const val SHEET_ID = 1
    }
}

@RunWith(RobolectricTestRunner::class)
class GroceryItemDetailsFragmentTest {

    @Test
    fun keepsTheSheetStateAcrossRecreationAndClosesFromTheToolbar() {
        val controller = Robolectric.buildActivity(BottomSheetHostActivity::class.java).setup()
        sheetOf(controller.get()).state = BottomSheetBehavior.STATE_EXPANDED
        // Runs the main looper's pending work so the new state settles before recreation.
        shadowOf(Looper.getMainLooper()).idle()

        // Saves the instance state, destroys the activity and builds a new one from that state.
        controller.recreate()
        val activity = controller.get()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetOf(activity).state)

        val toolbar = activity.findViewById<Toolbar>(R.id.groceryItemDetailsToolbar)
        assertEquals("Close", toolbar.navigationContentDescription)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheetOf(activity).state)
    }

    @Test
    fun savesNoSheetStateWithoutAView() {
        val controller = Robolectric.buildActivity(BottomSheetHostActivity::class.java).setup()
        // On the back stack the fragment has no view, and the activity's state is saved all the same.
        controller.get().supportFragmentManager.run {
            // Replacing the sheet's fragment and adding the change to the back stack destroys the
            // details fragment's view but keeps the fragment itself.
            beginTransaction().replace(BottomSheetHostActivity.SHEET_ID, Fragment()).addToBackStack(null).commit()
            // commit only schedules the transaction, so it is run here before the state is saved.
            executePendingTransactions()
        }
        // The test has no assertion: it passes if saving the state does not throw.
        controller.pause().stop().saveInstanceState(Bundle())
    }

    private fun sheetOf(activity: AppCompatActivity) =
        BottomSheetBehavior.from(activity.findViewById<View>(BottomSheetHostActivity.SHEET_ID))
}
