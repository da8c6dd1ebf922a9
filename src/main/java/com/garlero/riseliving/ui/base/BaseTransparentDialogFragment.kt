package com.garlero.riseliving.ui.base

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt dialog base that App_HiltComponents names next to BaseDialogFragment; no dialog of the app extends it yet.
 */
@AndroidEntryPoint
abstract class BaseTransparentDialogFragment : Hilt_BaseTransparentDialogFragment()
