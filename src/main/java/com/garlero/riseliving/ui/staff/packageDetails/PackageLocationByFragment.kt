package com.garlero.riseliving.ui.staff.packageDetails

import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point App_HiltComponents names; nothing in the app opens it yet.
 */
@AndroidEntryPoint
class PackageLocationByFragment : Hilt_PackageLocationByFragment()
