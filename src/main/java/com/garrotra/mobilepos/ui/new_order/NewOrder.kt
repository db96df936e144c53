package com.garrotra.mobilepos.ui.new_order

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.*

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrotra.mobilepos.R
import com.garrotra.mobilepos.data.AppDatabase
import com.garrotra.mobilepos.data.model.Order
import com.garrotra.mobilepos.data.model.Table

import kotlinx.coroutines.*

import kotlin.jvm.internal.Ref

class NewOrder : Activity() {
    val appDatabase by lazy { AppDatabase(this) }
    val scope = CoroutineScope(Dispatchers.IO)
    val selectedTheme = Ref.BooleanRef()
    val clStore by lazy { findViewById<View>(R.id.clStore) }
    val clCategoryTitle by lazy { findViewById<View>(R.id.clCategoryTitle) }
    val tvSelectedItem by lazy { requireViewById<TextView>(R.id.tvSelectedItem) }
    val clSearch by lazy { findViewById<View>(R.id.clSearch) }
    val clBottomLayout by lazy { findViewById<View>(R.id.clBottomLayout) }
    val clDelivery by lazy { findViewById<ConstraintLayout>(R.id.clDelivery) }
    val tvCustomerInformation by lazy { requireViewById<TextView>(R.id.tvCustomerInformation) }
    val rvTableList by lazy { findViewById<ListView>(R.id.rvTableList) }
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
                findViewById(R.id.clCollectFromStore), findViewById(R.id.clGooglePlay), tvDelivery, selectedTheme))
        requireViewById<Button>(R.id.btnSearch).setOnClickListener(OrderSearchClickListener(findViewById(R.id.etSearch),
            requireViewById(R.id.progressBar), this, findViewById(R.id.etQuantity), findViewById(R.id.tvApi)))
        rvTableList?.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(R.array.tables))
        rvTableList?.setOnItemClickListener { _, _, position, _ -> scope.launch { loadLastOrder(Table(position + 1)) } }
    }

    fun setOrder(order: Order) {
        this.order = order
    }

    fun fetchOffline(showBottomLayout: Boolean) {
        cartGrandTotal = appDatabase.orderDao().findOrderTotal(_order_id)
        if (showBottomLayout) clBottomLayout?.visibility = if (cartGrandTotal > 0f) View.VISIBLE else View.GONE
    }

    companion object {
        /** Selecting a tile selects the views inside it too. */
        fun handleButtonClick(button: Button, order: NewOrder?, clDelivery: ConstraintLayout?, tvDineIn: TextView?,
            ivDineIn: ImageView?, clDineIn: ConstraintLayout?, ivCollectFromStoreUnselected: ImageView?,
            tvCollectFromStore: TextView, clCollectFromStore: ConstraintLayout?, clGooglePlay: ConstraintLayout?,
            tvDelivery: TextView, selectedTheme: Ref.BooleanRef?, v: View) {
            for (tile in listOf(clDelivery, clDineIn, clCollectFromStore)) tile?.isSelected = tile == v.parent
            selectedTheme?.element = true
        }

        fun handleSearchClick(textInput: EditText?, progressBar: ProgressBar, order: NewOrder?,
            quantityInput: EditText?, apiInput: TextView?, v: View?) {
            val name = textInput?.text?.toString().orEmpty()
            if (name.isEmpty()) {
                textInput?.error = "Enter an item"
                return
            }
            val quantity = quantityInput?.text?.toString()?.toIntOrNull() ?: 1
            progressBar.visibility = View.VISIBLE
            order?.scope?.launch {
                val price = order.appDatabase.itemDao().findPriceByName(name)
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    if (price == null) {
                        apiInput?.text = "No item found"
                    } else {
                        order.cartGrandTotal += quantity * price
                        order.tvSelectedItem.text = name
                        apiInput?.text = "$quantity x $name"
                        order.clBottomLayout?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
