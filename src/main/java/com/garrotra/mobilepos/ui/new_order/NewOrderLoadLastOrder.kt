/*
 * Loads a table's latest order from the database in the caller's coroutine context, then switches
 * to the main thread to show the ordering views and reopen that order. If the table has no order,
 * nothing changes.
 */
package com.garrotra.mobilepos.ui.new_order

import android.view.View

import com.garrotra.mobilepos.data.model.Table

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Load last order of specific table.
 * */
suspend fun NewOrder.loadLastOrder(table: Table) {
    val order = appDatabase.orderDao().findLastOrderOfTable(table_id = table.id)
    // Android views may only be changed on the main thread, so only the view updates move there;
    // the query above stays in the caller's context.
    withContext(Dispatchers.Main) {
        if (order != null) {
            // order found
            clStore?.visibility = View.VISIBLE
            clCategoryTitle?.visibility = View.VISIBLE
            tvSelectedItem.visibility = View.VISIBLE
            clSearch?.visibility = View.VISIBLE
            // The bottom layout is shown only when the cart total is above zero, so a total of 0.0
            // hides it.
            if (cartGrandTotal>0.0f)
                clBottomLayout?.visibility = View.VISIBLE
            else
                clBottomLayout?.visibility = View.GONE
            clDelivery?.visibility = View.GONE
            tvCustomerInformation.visibility = View.GONE
            rvTableList?.visibility = View.GONE
            // setOrder runs first, then the id is stored, then fetchOffline(true) is called.
            setOrder(order)
            _order_id = order._id
            fetchOffline(true)
        }
    }
}
