package com.garlero.riseliving.ui.resident.automation.ui.view

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen outside the first commit. */
class MkaListActivity : AppCompatActivity()
