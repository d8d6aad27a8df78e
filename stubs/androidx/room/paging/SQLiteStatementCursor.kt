// Replacement for room-paging 2.8's cursor over a statement (forward-only there), which the committed Room 2.6 paging code reads twice (a key pass, a rewind, a row pass): this one holds the page's rows.
package androidx.room.paging

import android.database.AbstractCursor
import androidx.sqlite.SQLiteStatement

class SQLiteStatementCursor(statement: SQLiteStatement, @Suppress("UNUSED_PARAMETER") rowCount: Int) : AbstractCursor() {

    private val columns: Array<String> = statement.getColumnNames().toTypedArray()

    // Each row's values as the statement gives them (Long, Double, String, ByteArray or null).
    private val rows: List<Array<Any?>> = buildList {
        while (statement.step()) {
            add(Array(columns.size) { i ->
                when {
                    statement.isNull(i) -> null
                    statement.getColumnType(i) == SQLITE_INTEGER -> statement.getLong(i)
                    statement.getColumnType(i) == SQLITE_FLOAT -> statement.getDouble(i)
                    statement.getColumnType(i) == SQLITE_BLOB -> statement.getBlob(i)
                    else -> statement.getText(i)
                }
            })
        }
    }

    private fun value(column: Int): Any? = rows[position][column]

    override fun getCount(): Int = rows.size
    override fun getColumnNames(): Array<String> = columns
    override fun getString(column: Int): String? = value(column)?.let { if (it is ByteArray) String(it) else it.toString() }
    override fun getShort(column: Int): Short = getLong(column).toShort()
    override fun getInt(column: Int): Int = getLong(column).toInt()
    override fun getLong(column: Int): Long = when (val v = value(column)) {
        null -> 0L
        is Number -> v.toLong()
        else -> v.toString().toLongOrNull() ?: 0L
    }
    override fun getFloat(column: Int): Float = getDouble(column).toFloat()
    override fun getDouble(column: Int): Double = when (val v = value(column)) {
        null -> 0.0
        is Number -> v.toDouble()
        else -> v.toString().toDoubleOrNull() ?: 0.0
    }
    override fun getBlob(column: Int): ByteArray? = value(column) as? ByteArray
    override fun isNull(column: Int): Boolean = value(column) == null

    private companion object {
        const val SQLITE_INTEGER = 1
        const val SQLITE_FLOAT = 2
        const val SQLITE_BLOB = 4
    }
}
