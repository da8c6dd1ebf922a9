package com.garlero.riseliving.ui.common.rxBus

/**
 * A named app-wide event, e.g. "resident_contact_loaded".
 */
class Event(val event: String?)
