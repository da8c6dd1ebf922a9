package com.garlero.riseliving.ui.resident.workorders

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen whose code is not in this app. */
class WorkordersActivity : AppCompatActivity()
