package com.garrotra.mobilepos.data.model

class Order(val _id: Int)
