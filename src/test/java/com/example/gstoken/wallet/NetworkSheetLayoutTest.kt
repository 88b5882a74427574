/*
 * Inflates network_picker without a parent and binds it through DataBindingUtil, which looks up
 * the root's layout tag. The !! and the four non-null checks fail when the layout is unmapped or
 * lacks one of its views.
 */
package com.example.gstoken.wallet

import com.example.gstoken.FreshDatabase
import org.junit.Rule
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.example.gstoken.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.NetworkPickerBinding

@RunWith(RobolectricTestRunner::class)
class NetworkSheetLayoutTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    @Test
    fun networkSheetLayoutBindsThroughTheMapper() {
        // NetworkPickerDialog inflates the sheet by hand and binds it; an unmapped layout would give null.
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.network_picker, null)
        val binding = DataBindingUtil.bind<NetworkPickerBinding>(view)!!
        assertNotNull(binding.tabLayout)
        assertNotNull(binding.viewPager)
        assertNotNull(binding.networkSwitch)
        assertNotNull(binding.closeButton)
    }
}
