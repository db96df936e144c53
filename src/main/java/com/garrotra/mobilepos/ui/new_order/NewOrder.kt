/*
 * Drives the new-order screen, which has order-type tiles, an item search and a list of three
 * tables. Click handlers pass database work to a coroutine scope on the IO dispatcher, which then
 * switches to the main thread to update views. cartGrandTotal is the state they share: a search
 * adds to it, while fetchOffline replaces it with the stored total of the order whose id is in
 * _order_id.
 */
package com.garrotra.mobilepos.ui.new_order

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.*

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrotra.mobilepos.R
import com.garrotra.mobilepos.data.AppDatabase
import com.garrotra.mobilepos.data.model.*

import kotlinx.coroutines.*

import kotlin.jvm.internal.Ref

class NewOrder : Activity() {
    val appDatabase by lazy { AppDatabase(this) }
    /**
     * Work launched here runs off the main thread, so view updates inside it must go through
     * withContext(Dispatchers.Main), as handleSearchClick does.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    /**
     * A single mutable flag shared by reference with the click listeners, so handleButtonClick can
     * set it for the activity to read.
     */
    val selectedTheme = Ref.BooleanRef()
    /**
     * Each access looks the view up again; the nullable getters give null when the layout lacks
     * the id, whereas requireViewById throws.
     */
    val clStore: View? get() = findViewById(R.id.clStore)
    val clCategoryTitle: View? get() = findViewById(R.id.clCategoryTitle)
    val tvSelectedItem: TextView get() = requireViewById(R.id.tvSelectedItem)
    val clSearch: View? get() = findViewById(R.id.clSearch)
    val clBottomLayout: View? get() = findViewById(R.id.clBottomLayout)
    val clDelivery: ConstraintLayout? get() = findViewById(R.id.clDelivery)
    val tvCustomerInformation: TextView get() = requireViewById(R.id.tvCustomerInformation)
    val rvTableList: ListView? get() = findViewById(R.id.rvTableList)
    var cartGrandTotal = 0f
    var _order_id = 0
    var order: Order? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_order)
        val tvDelivery = requireViewById<Button>(R.id.tvDelivery)
        val tvDineIn = requireViewById<Button>(R.id.tvDineIn)
        val tvCollectFromStore = requireViewById<Button>(R.id.tvCollectFromStore)
        for (button in listOf(tvDelivery, tvDineIn, tvCollectFromStore))
            button.setOnClickListener(OrderButtonClickListener(button, this, clDelivery, tvDineIn, findViewById(R.id.ivDineIn),
                findViewById(R.id.clDineIn), findViewById(R.id.ivCollectFromStoreUnselected), tvCollectFromStore,
                findViewById(R.id.clCollectFromStore), null, tvDelivery, selectedTheme))
        requireViewById<Button>(R.id.btnSearch).setOnClickListener(OrderSearchClickListener(findViewById(R.id.etSearch),
            requireViewById(R.id.progressBar), this, findViewById(R.id.etQuantity), findViewById(R.id.tvApi)))
        rvTableList?.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, (1..3).map { "Table $it" })
        // List positions start at 0, so tapping the first row loads Table(1).
        rvTableList?.setOnItemClickListener { _, _, position, _ -> scope.launch { loadLastOrder(Table(position + 1)) } }
    }

    fun setOrder(order: Order) { this.order = order }

    /**
     * Overwrites rather than adds to the cart total; when no order matches, the DAO gives 0f and
     * the bottom bar is hidden.
     */
    fun fetchOffline(showBottomLayout: Boolean) {
        cartGrandTotal = appDatabase.orderDao().findOrderTotal(_order_id)
        if (showBottomLayout) clBottomLayout?.visibility = if (cartGrandTotal > 0f) View.VISIBLE else View.GONE
    }

    companion object {
        fun handleButtonClick(button: Button, screen: NewOrder?, clDelivery: ConstraintLayout?, tvDineIn: TextView?,
            ivDineIn: ImageView?, clDineIn: ConstraintLayout?, ivCollectFromStoreUnselected: ImageView?,
            tvCollectFromStore: TextView, clCollectFromStore: ConstraintLayout?, clGooglePlay: ConstraintLayout?,
            tvDelivery: TextView, selectedTheme: Ref.BooleanRef?, v: View) {
            // Only the tile that directly contains the clicked view is selected and the other two
            // are cleared; the selection also spreads to each tile's child views.
            for (tile in listOf(clDelivery, clDineIn, clCollectFromStore)) tile?.isSelected = tile == v.parent
            selectedTheme?.element = true
        }

        fun handleSearchClick(textInput: EditText?, progressBar: ProgressBar, screen: NewOrder?,
            quantityInput: EditText?, resultView: TextView?, v: View?) {
            // A null input becomes an empty string, so it counts as no entry.
            val name = "${textInput?.text ?: ""}"
            if (name.isEmpty()) return run { textInput?.error = "Enter an item" }
            // A blank or non-numeric quantity, or a missing field, falls back to 1.
            val quantity = "${quantityInput?.text}".toIntOrNull() ?: 1
            progressBar.visibility = View.VISIBLE
            screen?.scope?.launch {
                val price = screen.appDatabase.itemDao().findPriceByName(name)
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    resultView?.text = if (price == null) "No item found" else "$quantity x $name"
                    // An unknown item stops here and leaves the total unchanged; for a price of
                    // 1.5 and a quantity of 2, the next line adds 3.0.
                    price ?: return@withContext
                    screen.cartGrandTotal += quantity * price
                    screen.tvSelectedItem.text = name
                    screen.clBottomLayout?.visibility = View.VISIBLE
                }
            }
        }
    }
}
