package com.garlero.riseliving.ui.common.events.listener

/**
 * Receives the range confirmed in DateChooseFragment as server-format strings; an end left unset
 * comes as "".
 */
interface DateSelectListener {
    fun onClickConfirm(startDate: String, endDate: String)
}
