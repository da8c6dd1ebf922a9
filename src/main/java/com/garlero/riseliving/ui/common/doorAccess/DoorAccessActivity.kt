package com.garlero.riseliving.ui.common.doorAccess

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen whose code is not in this app. */
class DoorAccessActivity : AppCompatActivity()
