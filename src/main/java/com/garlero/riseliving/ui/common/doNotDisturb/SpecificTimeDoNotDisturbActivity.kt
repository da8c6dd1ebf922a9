package com.garlero.riseliving.ui.common.doNotDisturb

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for the daily do-not-disturb window screen (its code is not in this app). */
class SpecificTimeDoNotDisturbActivity : AppCompatActivity()
