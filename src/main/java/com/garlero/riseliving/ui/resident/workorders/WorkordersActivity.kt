package com.garlero.riseliving.ui.resident.workorders

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen outside the first commit. */
class WorkordersActivity : AppCompatActivity()
