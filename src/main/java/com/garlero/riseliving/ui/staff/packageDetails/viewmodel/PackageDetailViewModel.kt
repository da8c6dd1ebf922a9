package com.garlero.riseliving.ui.staff.packageDetails.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Named by App_HiltComponents through PackageDetailViewModel_HiltModule; no screen of the app uses it yet.
 */
class PackageDetailViewModel : ViewModel()
