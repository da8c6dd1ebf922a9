package com.garlero.riseliving.ui.base

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt activity base that App_HiltComponents names next to BaseActivity; no screen of the app extends it yet.
 */
@AndroidEntryPoint
abstract class BaseActivityNew : Hilt_BaseActivityNew()
