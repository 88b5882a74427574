package com.example.gstoken.dapp

import android.net.Uri
import android.view.View
import com.example.gstoken.FreshDatabase
import com.example.gstoken.pickPicture
import com.example.gstoken.R
import com.example.gstoken.dapp.activity.DappSubmitActivity
import com.example.gstoken.startStandIns
import com.example.gstoken.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.example.gstoken.wallet.lastToast

@RunWith(RobolectricTestRunner::class)
class DappSubmitTest {
    @get:Rule
    val freshDatabase = FreshDatabase()

    private val standIns = startStandIns()

    @After
    fun stop() = standIns.stop()

    @Test
    fun submitUploadsTheLogoThenSendsTheForm() {
        val activity = Robolectric.buildActivity(DappSubmitActivity::class.java).setup().get()
        val b = activity.mBinding
        // The form is filled only once both spinners have adapters, since they are not yet set
        // when setup() returns.
        waitUntil { b.spinnerChain.adapter != null && b.spinnerType.adapter != null }
        b.etName.setText("Swap")
        b.etAccount.setText("https://swap.example")
        b.etContact.setText("0xabc")
        b.etLink.setText("Swap tokens")
        b.etDescription.setText("A swap")

        // Without an uploaded logo step one stays.
        b.btnNext.performClick()
        assertEquals(activity.getString(R.string.logo_tip), lastToast())
        assertEquals(View.GONE, b.layoutStepTwo.visibility)

        // Pick a picture: it is compressed and uploaded.
        pickPicture(activity, b.logo, Uri.parse("content://pictures/logo.png"))
        // The dapp_logo_tip toast marks the finished upload, so the test waits for it before
        // pressing next again; pressing earlier would hit the logo_tip refusal above.
        waitUntil { lastToast() == activity.getString(R.string.dapp_logo_tip) }

        b.btnNext.performClick()
        assertEquals(View.VISIBLE, b.layoutStepTwo.visibility)
        b.btnSubmit.performClick()
        assertEquals(activity.getString(R.string.last_name_tip), lastToast())
        b.etLastName.setText("Doe")
        b.etFirstName.setText("Jo")
        b.btnSubmit.performClick()

        // A complete form makes the screen finish, so the test waits for that before reading the
        // success toast and the recorded request.
        waitUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.dapp_success_tip), lastToast())
        // single() fails unless exactly one submission was recorded under "dapp", so a doubled
        // send also fails the test.
        val sent = standIns.state().submissions("dapp").single()
        assertEquals("Swap", sent.get("name").asString)
        assertTrue(sent.get("logo").asString.startsWith(standIns.baseUrl() + "files/"))
    }
}
