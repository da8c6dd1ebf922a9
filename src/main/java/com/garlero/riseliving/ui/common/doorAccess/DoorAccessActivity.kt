package com.garlero.riseliving.ui.common.doorAccess

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen outside the first commit. */
class DoorAccessActivity : AppCompatActivity()
