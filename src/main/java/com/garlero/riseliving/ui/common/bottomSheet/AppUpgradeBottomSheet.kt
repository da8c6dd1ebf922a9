package com.garlero.riseliving.ui.common.bottomSheet

import dagger.hilt.android.AndroidEntryPoint

/**
 * Entry point App_HiltComponents names; nothing in the app shows it yet.
 */
@AndroidEntryPoint
class AppUpgradeBottomSheet : Hilt_AppUpgradeBottomSheet()
