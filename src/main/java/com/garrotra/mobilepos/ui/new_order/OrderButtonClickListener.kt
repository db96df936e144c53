/*
 * Forwards clicks on an order-type button to NewOrder.handleButtonClick. It passes the button, the
 * screen, and the dine-in, collect-from-store, Google Play and delivery views captured at
 * construction, with the clicked view last. The listener holds no logic of its own.
 */
package com.garrotra.mobilepos.ui.new_order

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.jvm.internal.Ref

/**
 * Most views are nullable and are passed on unchecked; tvCollectFromStore and tvDelivery are the
 * only non-null ones. selectedTheme is a mutable boolean holder, so a change the handler makes is
 * seen by everyone sharing that reference.
 */
internal class OrderButtonClickListener(
    private val button: Button,
    private val screen: NewOrder?,
    private val clDelivery: ConstraintLayout?,
    private val tvDineIn: TextView?,
    private val ivDineIn: ImageView?,
    private val clDineIn: ConstraintLayout?,
    private val ivCollectFromStoreUnselected: ImageView?,
    private val tvCollectFromStore: TextView,
    private val clCollectFromStore: ConstraintLayout?,
    private val clGooglePlay: ConstraintLayout?,
    private val tvDelivery: TextView,
    private val selectedTheme: Ref.BooleanRef?
) : View.OnClickListener {
    override fun onClick(v: View) {
        NewOrder.handleButtonClick(
            button,
            screen,
            clDelivery,
            tvDineIn,
            ivDineIn,
            clDineIn,
            ivCollectFromStoreUnselected,
            tvCollectFromStore,
            clCollectFromStore,
            clGooglePlay,
            tvDelivery,
            selectedTheme,
            v
        )
    }
}
