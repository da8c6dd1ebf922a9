package com.garlero.riseliving.ui.common.qrScan

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen whose code is not in this app. */
class QRCodeActivity : AppCompatActivity()
