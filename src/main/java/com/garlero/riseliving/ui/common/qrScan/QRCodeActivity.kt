package com.garlero.riseliving.ui.common.qrScan

import androidx.appcompat.app.AppCompatActivity

/** Stand-in for a screen outside the first commit. */
class QRCodeActivity : AppCompatActivity()
