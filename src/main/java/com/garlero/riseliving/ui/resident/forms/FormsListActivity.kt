package com.garlero.riseliving.ui.resident.forms

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen outside the first commit. */
class FormsListActivity : AppCompatActivity()
