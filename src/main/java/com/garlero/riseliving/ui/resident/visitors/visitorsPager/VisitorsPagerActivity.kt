package com.garlero.riseliving.ui.resident.visitors.visitorsPager

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen outside the first commit. */
class VisitorsPagerActivity : AppCompatActivity()
