package com.garrotra.mobilepos.data.model

class Table(val id: Int)
