package com.garlero.riseliving.ui.staff.packageDetails.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through PackageAdditionalViewModel_HiltModule; no screen of the app uses it yet.
 */
class PackageAdditionalViewModel : ViewModel()
