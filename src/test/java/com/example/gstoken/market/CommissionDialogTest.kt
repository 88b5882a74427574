/*
 * Opens the commission dialog twice on a bare BindingActivity, reading its range text, its error
 * text and the values passed to a recording callback.
 */
package com.example.gstoken.market

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import android.widget.EditText
import android.widget.TextView
import com.example.gstoken.R
import com.example.gstoken.hdpay.BindingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.DialogCallback
import unnamed.DialogHelper

/** The commission dialog allows the rate within the change of the current one, at least 1 and at most the maximum. */
@RunWith(RobolectricTestRunner::class)
class CommissionDialogTest {
    @get:Rule
    val freshDatabase = FreshDatabase()
    @Test
    fun rangeIsTheChangeAroundTheRateWithinOneAndTheMaximum() {
        val activity = Robolectric.buildActivity(BindingActivity::class.java).setup().get()
        val chosen = mutableListOf<String>()
        val callback = object : DialogCallback { override fun callBack(str: String) { chosen += str } }

        // Rate 3 with change 5: 3 − 5 = −2 is raised to 1, and 3 + 5 = 8 stays under the maximum
        // of 10, so the range reads 1 ~ 8.
        DialogHelper.editCommissionDialog(activity, 3, 10, 5, callback)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.range_text).text.endsWith("1 ~ 8"))
        dialog.findViewById<EditText>(R.id.input_edit).setText("9")
        dialog.findViewById<TextView>(R.id.confirm_button).performClick()
        // 9 is past the top of 1 ~ 8, so the error text shows and the callback gets nothing, as
        // the later list check confirms.
        assertEquals(activity.getString(R.string.commission_out_of_range), dialog.findViewById<TextView>(R.id.error_text).text.toString())
        dialog.findViewById<EditText>(R.id.input_edit).setText("8")
        dialog.findViewById<TextView>(R.id.confirm_button).performClick()
        // 8, the upper bound itself, is accepted and reaches the callback as the typed string.
        assertEquals(listOf("8"), chosen)

        // Rate 8: 8 − 5 = 3 stays above 1, while 8 + 5 = 13 is cut to the maximum of 10, giving 3
        // ~ 10.
        DialogHelper.editCommissionDialog(activity, 8, 10, 5, callback)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.range_text).text.endsWith("3 ~ 10"))
    }
}
