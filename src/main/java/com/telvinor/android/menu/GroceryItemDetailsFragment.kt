/*
 * Base fragment for content shown in a bottom sheet. It inflates its layout, wires the toolbar's
 * navigation button to hide the sheet, and saves and restores the sheet state when the fragment is
 * recreated. The BottomSheetBehavior is looked up from the parent of the fragment's view, so that
 * parent must carry the behaviour.
 */
package com.telvinor.android.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvinor.android.common.TextProvider
import com.telvinor.android.menu.databinding.FragmentGroceryItemDetailsBinding

abstract class GroceryItemDetailsFragment : Fragment() {
  private lateinit var binding: FragmentGroceryItemDetailsBinding

  companion object {
    const val SHEET_STATE = "sheet_state"
    const val GID_TAG = "GroceryItemDetails"
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = FragmentGroceryItemDetailsBinding.inflate(inflater, container, false)
    this.binding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.groceryItemDetailsToolbar.apply {
      setNavigationOnClickListener { close() }
      navigationContentDescription = TextProvider.get("accessibility", "general", "close_button")
      // Pads the toolbar by the top system inset; returning insets leaves them unconsumed for
      // other views.
      setOnApplyWindowInsetsListener { _, insets ->
        setPadding(0, insets.systemWindowInsetTop, 0, 0)
        insets
      }
    }
    // -1 marks that no state was saved; any other value is reapplied to the parent sheet.
    savedInstanceState?.getInt(SHEET_STATE, -1)?.let {
      if (it != -1) {
        BottomSheetBehavior.from(view.parent as View).state = it
      }
    }
  }

  fun close() {
    // The cast throws when there is no view, so close only works while the view exists.
    val behaviour = BottomSheetBehavior.from(view?.parent as View)
    // Set first, because a behaviour that is not hideable ignores STATE_HIDDEN.
    behaviour.isHideable = true
    behaviour.state = BottomSheetBehavior.STATE_HIDDEN
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Without a view (on the back stack) there is no sheet state to save.
    val behaviour = (view?.parent as? View)?.let { BottomSheetBehavior.from(it) }
    behaviour?.let { outState.putInt(SHEET_STATE, it.state) }
    super.onSaveInstanceState(outState)
  }
}
