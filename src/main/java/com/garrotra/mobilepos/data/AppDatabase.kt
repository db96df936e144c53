/*
 * Opens the local SQLite store and creates an orders table and an items table on first use. It
 * hands out small DAO objects, each running one parameterised query against the helper's readable
 * database and mapping the first row, or a fallback, to a Kotlin value.
 */
package com.garrotra.mobilepos.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.garrotra.mobilepos.data.model.Order

class AppDatabase(context: Context) : SQLiteOpenHelper(context, "mobilepos.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        // _id INTEGER PRIMARY KEY aliases the rowid, so inserts that omit it get ascending ids;
        // findLastOrderOfTable relies on that order.
        db.execSQL("CREATE TABLE orders (_id INTEGER PRIMARY KEY, table_id INTEGER, total REAL)")
        db.execSQL("CREATE TABLE items (name TEXT, price REAL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun orderDao() = OrderDao(readableDatabase)

    fun itemDao() = ItemDao(readableDatabase)
}

class OrderDao(private val db: SQLiteDatabase) {
    fun findLastOrderOfTable(table_id: Int) =
        db.rawQuery("SELECT _id FROM orders WHERE table_id = ? ORDER BY _id DESC LIMIT 1", arrayOf("$table_id"))
            .use { if (it.moveToFirst()) Order(it.getInt(0)) else null }

    /**
     * With no matching order this returns 0f rather than null.
     */
    fun findOrderTotal(_id: Int) = db.rawQuery("SELECT total FROM orders WHERE _id = ?", arrayOf("$_id"))
        .use { if (it.moveToFirst()) it.getFloat(0) else 0f }
}

class ItemDao(private val db: SQLiteDatabase) {
    fun findPriceByName(name: String) = db.rawQuery("SELECT price FROM items WHERE name = ?", arrayOf(name))
        .use { if (it.moveToFirst()) it.getFloat(0) else null }
}
