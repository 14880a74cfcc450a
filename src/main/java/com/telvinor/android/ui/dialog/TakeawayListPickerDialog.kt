/*
 * Builds a single-choice list dialog from arguments that newInstance writes into a Bundle, so the
 * fragment manager can recreate it with the same content. onCreateDialog reads those arguments
 * back, tracks the tapped row in a local variable, and on confirm hands the index to whichever
 * listener findListener finds.
 */
package com.telvinor.android.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A list to pick one option from, confirmed with the positive button. The picked index goes with
 * the dialog's type to the listener, which is the activity or the first added fragment (searched
 * through the child fragments too) that implements OnDialogItemClickedListener.
 */
class TakeawayListPickerDialog : DialogFragment() {

    interface OnDialogItemClickedListener {
        fun onDialogListItemClicked(optionIndex: Int, dialogType: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val type = arguments.getInt(TYPE)
        // Starts at the given index. A negative value such as -1 shows no row checked, and
        // confirming without a tap then delivers nothing.
        var checkedIndex = arguments.getInt(SELECTED_INDEX)
        // The items list must be in the arguments, as newInstance puts it, or the !! throws. A tap
        // only updates checkedIndex; nothing is delivered before the positive button.
        return AlertDialog.Builder(requireActivity())
            .setTitle(arguments.getString(TITLE))
            .setSingleChoiceItems(arguments.getStringArrayList(ITEMS)!!.toTypedArray(), checkedIndex) { _, which ->
                checkedIndex = which
            }
            .setNegativeButton(arguments.getString(NEGATIVE_BUTTON_TEXT), null)
            .setPositiveButton(arguments.getString(POSITIVE_BUTTON_TEXT)) { _, _ ->
                if (checkedIndex >= 0) {
                    // The listener is looked up at click time, not kept, so it follows the current
                    // activity and fragments. If none is found, the pick is dropped.
                    findListener()?.onDialogListItemClicked(checkedIndex, type)
                }
            }
            .create()
    }

    /**
     * The activity takes precedence; the parent manager's fragments are searched only when the
     * activity does not implement the interface.
     */
    private fun findListener(): OnDialogItemClickedListener? =
        activity as? OnDialogItemClickedListener ?: findListener(parentFragmentManager)

    /**
     * Searches depth-first: each added fragment is checked in list order before its own children,
     * and the lazy sequence stops at the first match.
     */
    private fun findListener(fragmentManager: FragmentManager): OnDialogItemClickedListener? =
        fragmentManager.fragments.asSequence()
            .filter { it.isAdded }
            .mapNotNull { it as? OnDialogItemClickedListener ?: findListener(it.childFragmentManager) }
            .firstOrNull()

    companion object {
        private const val TYPE = "type"
        private const val TITLE = "title"
        private const val ITEMS = "items"
        private const val NEGATIVE_BUTTON_TEXT = "negative_button_text"
        private const val POSITIVE_BUTTON_TEXT = "positive_button_text"
        private const val SELECTED_INDEX = "selected_index"

        fun newInstance(
            type: Int,
            title: String,
            items: List<String>,
            negativeButtonText: String,
            positiveButtonText: String,
            selectedIndex: Int
        ) = TakeawayListPickerDialog().apply {
            arguments = Bundle().apply {
                putInt(TYPE, type)
                putString(TITLE, title)
                putStringArrayList(ITEMS, ArrayList(items))
                putString(NEGATIVE_BUTTON_TEXT, negativeButtonText)
                putString(POSITIVE_BUTTON_TEXT, positiveButtonText)
                putInt(SELECTED_INDEX, selectedIndex)
            }
        }
    }
}
