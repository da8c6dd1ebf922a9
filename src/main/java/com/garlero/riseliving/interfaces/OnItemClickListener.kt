package com.garlero.riseliving.interfaces

/** A tap on the row at [position] of a list. */
interface OnItemClickListener {
    fun onClick(position: Int)
}
