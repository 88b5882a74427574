/*
 * Checks the generated data binding mapper, DataBinderMapperImpl, and the binding classes it
 * builds. Inflating through DataBindingUtil must return the mapper's class for a layout and
 * register it on the root, so getBinding and bind hand back the same object. The mapper identifies
 * a layout by its root's tag, of the form layout/<name>_0, and throws when the tag is missing or
 * names another layout. A layout it does not know inflates to null and maps to id 0.
 * FormFieldBinding is checked on a hand-built view tree whose children carry the layout's ids.
 */
package com.example.gstoken.view

import org.junit.Rule
import com.example.gstoken.FreshDatabase
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.example.gstoken.DataBinderMapperImpl
import com.example.gstoken.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.CheckMneBinding
import unnamed.ActivityMainBindingImpl
import unnamed.FormFieldBinding

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun pinnedLayoutInflatesToItsMappersBindingWithItsViews() {
        // No parent and no attach, so the root stands alone and the binding is the only thing
        // tying views to it.
        val main = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_main, null, false)
        assertTrue(main is ActivityMainBindingImpl)
        main as ActivityMainBindingImpl
        // The view ids written as numbers in the first commit's binding class keep their values.
        assertEquals(2131231004, main.mainContainer.id)
        assertEquals(2131231125, main.walletTab.id)
        assertEquals(2131231516, main.settingText.id)
        assertSame(main, DataBindingUtil.getBinding<ViewDataBinding>(main.root))

        val checkMne = DataBindingUtil.inflate<CheckMneBinding>(inflater, R.layout.activity_check_mne, null, false)
        // Setting variable id 0 is accepted and schedules a rebind, which executePendingBindings
        // then clears.
        assertTrue(checkMne.setVariable(0, Any()))
        assertTrue(checkMne.hasPendingBindings())
        checkMne.executePendingBindings()
        assertFalse(checkMne.hasPendingBindings())
        checkMne.etPsw.setText("abc12345")
        assertEquals("abc12345", checkMne.etPsw.text.toString())
        assertSame(checkMne, DataBindingUtil.bind<CheckMneBinding>(checkMne.root))
        // Drains any work the binding posted to the main looper before the test ends.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun rootWithAnotherLayoutsTagOrNoTagMakesTheMapperThrow() {
        val view = LinearLayout(RuntimeEnvironment.getApplication())
        // This tag is valid for activity_about but is checked here against the activity_main id,
        // so the mapper must reject it.
        view.tag = "layout/activity_about_0"
        try {
            DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_main)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("The tag for activity_main is invalid. Received: layout/activity_about_0", e.message)
        }
        // With no tag at all, the mapper throws a RuntimeException with a different message.
        view.tag = null
        try {
            DataBinderMapperImpl().getDataBinder(null, view, R.layout.activity_main)
            fail()
        } catch (e: RuntimeException) {
            assertEquals("view must have a tag", e.message)
        }
    }

    @Test
    fun layoutUnknownToTheMapperGivesNoBinding() {
        assertNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.dialog_app_loading, null, false))
        // getLayoutId returns 0 for a tag it has no entry for, and the layout's id for one it
        // knows.
        assertEquals(0, DataBinderMapperImpl().getLayoutId("layout/dialog_app_loading_0"))
        assertEquals(R.layout.activity_about, DataBinderMapperImpl().getLayoutId("layout/activity_about_0"))
    }

    @Test
    fun aFormFieldBindsItsLabelTextAndItsInputField() {
        val app = RuntimeEnvironment.getApplication()
        // The root carries the tag a form_field layout would have, so the binding accepts this
        // hand-built tree.
        val root = LinearLayout(app).apply { tag = "layout/form_field_0" }
        val label = TextView(app).apply { id = R.id.label }
        val input = EditText(app).apply { id = R.id.input }
        // Validation and tooltip views are added too, so the tree has all four child ids; only
        // label and input are asserted.
        listOf(label, input, TextView(app).apply { id = R.id.validation }, TextView(app).apply { id = R.id.tooltip }).forEach(root::addView)
        // The binding finds its views by id under root, so the same view objects must come back.
        val binding = FormFieldBinding(null, root)
        assertSame(label, binding.label)
        assertSame(input, binding.input)
    }
}
