package com.garlero.riseliving.ui.base

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt fragment base that App_HiltComponents names next to BaseFragment; no screen of the app extends it yet.
 */
@AndroidEntryPoint
abstract class BaseFragmentNew : Hilt_BaseFragmentNew()
