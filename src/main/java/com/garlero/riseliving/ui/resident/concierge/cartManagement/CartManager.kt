package com.garlero.riseliving.ui.resident.concierge.cartManagement

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlero.riseliving.gone
import com.garlero.riseliving.ui.util.data.DataManager
import com.garlero.riseliving.visible

/**
 * Stands in for the concierge cart (its code is not in this app): the cart badge shows the number of
 * products the cart holds locally; there is no cart API here, so isRequestFromAPI reads the same count.
 */
class CartManager(private val context: Context, private val dataManager: DataManager) {

    fun getCountOfProducts(cartLayout: ConstraintLayout, countView: TextView, progress: ProgressBar, isRequestFromAPI: Boolean) {
        gone(progress)
        val count = context.getSharedPreferences(CART_PREFS, Context.MODE_PRIVATE).getInt(dataManager.userId, 0)
        countView.text = count.toString()
        if (count > 0) visible(countView) else gone(countView)
    }

    companion object {
        const val CART_PREFS = "concierge_cart"
    }
}
