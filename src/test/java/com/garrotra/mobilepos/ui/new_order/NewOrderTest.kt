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

    /** Runs the action, then lets the database work end and its view changes run on the main thread. */
    private fun settle(action: () -> Any) {
        action()
        do Shadows.shadowOf(getMainLooper()).idle() while (screen.scope.coroutineContext.job.children.any())
    }

    @Test
    fun start() {
        assertEquals("Collect From Store", (view(R.id.tvCollectFromStore) as Button).text)
        assertTrue(view(R.id.tvCustomerInformation).isShown && view(R.id.rvTableList).isShown)
    }

    @Test
    fun orderTypeSelectsItsTileAlone() {
        view(R.id.tvDineIn).performClick()
        assertTrue(screen.selectedTheme.element && view(R.id.ivDineIn).isSelected)
        view(R.id.tvDelivery).performClick()
        assertTrue(view(R.id.clDelivery).isSelected && !view(R.id.ivDineIn).isSelected)
    }

    @Test
    fun tableLoadsItsLastOrder() {
        screen.appDatabase.writableDatabase.execSQL("INSERT INTO orders (table_id, total) VALUES (?, ?), (?, ?)", arrayOf<Any>(1, 4.5, 1, 12.5))
        val tables = view(R.id.rvTableList) as ListView
        settle { tables.performItemClick(null, 1, 0) }
        assertTrue(screen._order_id == 0 && tables.isShown)
        settle { tables.performItemClick(null, 0, 0) }
        assertTrue(screen._order_id == 2 && screen.cartGrandTotal == 12.5f)
        assertTrue(view(R.id.clSearch).isShown && view(R.id.clBottomLayout).isShown && !tables.isShown)
    }

    @Test
    fun searchAddsQuantityTimesPrice() {
        screen.appDatabase.writableDatabase.execSQL("INSERT INTO items (name, price) VALUES (?, ?)", arrayOf<Any>("Tea", 1.5))
        val text = view(R.id.etSearch) as EditText
        val result = view(R.id.tvApi) as TextView
        view(R.id.btnSearch).performClick()
        assertEquals("Enter an item", text.error)
        text.setText("Tea")
        (view(R.id.etQuantity) as EditText).setText("2")
        settle { view(R.id.btnSearch).performClick() }
        assertEquals("2 x Tea", result.text.toString())
        text.setText("Cake")
        val progressBar = view(R.id.progressBar)
        settle { assertTrue(view(R.id.btnSearch).performClick() && progressBar.visibility == View.VISIBLE) }
        assertEquals("No item found", result.text.toString())
        assertTrue(screen.cartGrandTotal == 3f && progressBar.visibility == View.GONE)
    }
}
