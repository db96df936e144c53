/*
 * Gives the split dialog a RecyclerViewItemClickListener whose onItemClick ignores the position
 * and item it receives.
 */
package com.garrotra.mobilepos.ui.new_order

import com.garrotra.mobilepos.interface_.RecyclerViewItemClickListener

internal class SplitDialogItemClickListener : RecyclerViewItemClickListener {
    override fun onItemClick(position: Int, item: Any?) {

    }
}
