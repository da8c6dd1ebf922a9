package com.garlero.riseliving.ui.common.doNotDisturb

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for the daily do-not-disturb window screen (outside the first commit). */
class SpecificTimeDoNotDisturbActivity : AppCompatActivity()
