package com.garlero.riseliving.ui.resident.automation.ui.view

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen whose code is not in this app. */
class MkaListActivity : AppCompatActivity()
