package com.garlero.riseliving.ui.resident.visitors.visitorsPager

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen whose code is not in this app. */
class VisitorsPagerActivity : AppCompatActivity()
