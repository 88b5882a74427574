package com.example.gstoken

import unnamed.Callable2
import unnamed.SettingFragment

object SettingFragmentCreator : Callable2<SettingFragment> {
    /**
     * Each call builds a new SettingFragment; no instance is kept or reused.
     */
    override fun invoke(): SettingFragment {
        return SettingFragment()
    }
}
