/*
 * Forwards search clicks to NewOrder.handleSearchClick with the text input, progress bar, screen,
 * quantity input and result view it was built with, plus the clicked view, which may be null.
 */
package com.garrotra.mobilepos.ui.new_order

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

internal class OrderSearchClickListener(
    private val textInput: EditText?,
    private val progressBar: ProgressBar,
    private val screen: NewOrder?,
    private val quantityInput: EditText?,
    private val resultView: TextView?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        NewOrder.handleSearchClick(
            textInput,
            progressBar,
            screen,
            quantityInput,
            resultView,
            v
        )
    }
}
