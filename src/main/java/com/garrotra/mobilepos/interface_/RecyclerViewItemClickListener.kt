/*
 * A callback contract that reports a clicked row's position and its item.
 */
package com.garrotra.mobilepos.interface_

interface RecyclerViewItemClickListener {
    fun onItemClick(position: Int, item: Any?)
}
