package com.garlero.riseliving.ui.staff.packagesList.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through PackageViewModel_HiltModule; no screen of the app uses it yet.
 */
class PackageViewModel : ViewModel()
