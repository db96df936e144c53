/*
 * Robolectric tests that click the screen's views, then check text, visibility, selection and the
 * shared totals once the database work has finished.
 */
package com.garrotra.mobilepos.ui.new_order

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.*
import com.garrotra.mobilepos.R
import kotlinx.coroutines.job
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class NewOrderTest {
    private val screen = Robolectric.buildActivity(NewOrder::class.java).setup().get()

    private fun view(id: Int): View = screen.requireViewById(id)

    private fun settle(action: () -> Any) {
        action()
        // Idles the main looper until the activity scope has no live child coroutines, so both the
        // IO query and its main-thread continuation have run before anything is asserted.
        do Shadows.shadowOf(getMainLooper()).idle() while (screen.scope.coroutineContext.job.children.any())
    }

    private fun search(item: String): String {
        (view(R.id.etSearch) as EditText).setText(item)
        settle { view(R.id.btnSearch).performClick() }
        return "${(view(R.id.tvApi) as TextView).text}"
    }

    @Test
    fun start() {
        assertEquals("Dine In", (view(R.id.tvDineIn) as Button).text)
        assertTrue(view(R.id.tvCustomerInformation).isShown && view(R.id.rvTableList).isShown)
    }

    @Test
    fun orderType() {
        view(R.id.tvDineIn).performClick()
        // The selection set on the tile reaches its icon child, so ivDineIn reads as selected.
        assertTrue(screen.selectedTheme.element && view(R.id.ivDineIn).isSelected)
        view(R.id.tvDelivery).performClick()
        assertTrue(view(R.id.clDelivery).isSelected && !view(R.id.ivDineIn).isSelected)
    }

    @Test
    fun lastOrderOfTable() {
        screen.appDatabase.writableDatabase.execSQL("INSERT INTO orders (table_id, total) VALUES (?, ?), (?, ?)", arrayOf<Any>(1, 4.5, 1, 12.5))
        val tables = view(R.id.rvTableList) as ListView
        // Row 1 is Table 2, which has no orders, so nothing changes; row 0 is Table 1, whose
        // newest order has id 2 and a total of 12.5.
        settle { tables.performItemClick(null, 1, 0) }
        assertTrue(screen._order_id == 0 && tables.isShown)
        settle { tables.performItemClick(null, 0, 0) }
        assertTrue(screen._order_id == 2 && screen.cartGrandTotal == 12.5f && !tables.isShown && view(R.id.clBottomLayout).isShown)
    }

    @Test
    fun search() {
        screen.appDatabase.writableDatabase.execSQL("INSERT INTO items (name, price) VALUES (?, ?)", arrayOf<Any>("Tea", 1.5))
        search("")
        assertEquals("Enter an item", (view(R.id.etSearch) as EditText).error)
        (view(R.id.etQuantity) as EditText).setText("2")
        assertEquals("2 x Tea", search("Tea"))
        assertEquals("No item found", search("Cake"))
        // 2 x 1.5 gives 3, and the failed Cake search adds nothing.
        assertTrue(screen.cartGrandTotal == 3f && view(R.id.progressBar).visibility == View.GONE)
    }
}
