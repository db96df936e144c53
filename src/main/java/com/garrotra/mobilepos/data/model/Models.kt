/*
 * Plain value holders for a table number and an order id.
 */
package com.garrotra.mobilepos.data.model

class Table(val id: Int)

class Order(val _id: Int)
