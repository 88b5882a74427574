/*
 * A function object that constructs a new SettingFragment on every call and keeps no instance.
 */
package com.example.gstoken

import unnamed.SettingFragment

object SettingFragmentCreator : () -> SettingFragment {
    override fun invoke(): SettingFragment {
        return SettingFragment()
    }
}
