/*
 * Creates a frame container with a generated id. On a fresh start only, it instantiates the named
 * fragment by reflection and adds it to that container.
 */
package com.example.lovemallbase.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** Shows the fragment named by the "fragment" extra, with the "bundle" extra as its arguments. */
class ContainerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = View.generateViewId()
        setContentView(container)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would show two copies.
        if (savedInstanceState == null) {
            val fragment = Class.forName(intent.getStringExtra("fragment")!!).newInstance() as Fragment
            fragment.arguments = intent.getBundleExtra("bundle")
            supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        }
    }
}
