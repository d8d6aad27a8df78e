// Stand-in for the Mapbox Maps SDK's style Expression (Maps SDK not served here): an expression tree the app builds, kept and printed as "[operator, arguments...]", which the stand-in map also evaluates against a feature's properties when it answers queries.
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.bindgen.Value

class Expression private constructor(
    private val operator: String?,
    private val arguments: List<Expression>,
    private val literalValue: Any?,
) : Value(if (operator == null) literalValue else listOf<Any>(operator) + arguments) {

    override fun toString(): String =
        if (operator == null) literalValue.toString() else (listOf<Any>(operator) + arguments).joinToString(", ", "[", "]")

    override fun equals(other: Any?) = other is Expression && toString() == other.toString()

    override fun hashCode() = toString().hashCode()

    /** Value of the expression for a feature with these properties (operators the app does not use give null). */
    internal fun evaluate(properties: JsonObject?): Any? = when (operator) {
        null -> literalValue
        "get" -> properties?.get(arguments.firstOrNull()?.literalValue as? String)?.let { plain(it) }
        "all" -> arguments.all { it.evaluate(properties) == true }
        "any" -> arguments.any { it.evaluate(properties) == true }
        "==" -> same(arguments.getOrNull(0)?.evaluate(properties), arguments.getOrNull(1)?.evaluate(properties))
        "!=" -> !same(arguments.getOrNull(0)?.evaluate(properties), arguments.getOrNull(1)?.evaluate(properties))
        "match" -> {
            val input = arguments.firstOrNull()?.evaluate(properties)
            val cases = arguments.drop(1)
            // Unlike the Maps SDK, where the map itself evaluates expressions, this stub evaluates
            // them here. Labels sit at the even indices of cases, and each output follows its
            // label. With cases ["a", 1, 2], only i = 0 is tried, so an input of "b" takes the
            // last case, 2.
            val hit = (0 until cases.size - 1 step 2).firstOrNull { i ->
                when (val label = cases[i].literalValue) {
                    is List<*> -> label.any { same(it, input) }
                    else -> same(label, input)
                }
            }
            (if (hit != null) cases[hit + 1] else cases.lastOrNull())?.evaluate(properties)
        }
        else -> null
    }

    class ExpressionBuilder internal constructor(private val operator: String) {
        private val arguments = mutableListOf<Expression>()

        fun get(key: String) = apply { arguments.add(Expression.get(key)) }
        fun literal(value: String) = apply { arguments.add(Expression.literal(value)) }
        fun literal(value: Boolean) = apply { arguments.add(Expression.literal(value)) }
        fun literal(value: Double) = apply { arguments.add(Expression.literal(value)) }
        fun literal(value: Long) = apply { arguments.add(Expression.literal(value)) }
        fun match(block: ExpressionBuilder.() -> Unit) = apply { arguments.add(Expression.match(block)) }

        fun build() = Expression(operator, arguments.toList(), null)
    }

    companion object {
        private fun op(operator: String, vararg arguments: Expression) = Expression(operator, arguments.toList(), null)
        private fun op(operator: String, block: ExpressionBuilder.() -> Unit) = ExpressionBuilder(operator).apply(block).build()

        fun literal(value: String) = Expression(null, emptyList(), value)
        fun literal(value: Boolean) = Expression(null, emptyList(), value)
        fun literal(value: Double) = Expression(null, emptyList(), value)
        fun literal(value: Long) = Expression(null, emptyList(), value)

        fun get(key: String) = op("get", literal(key))

        fun all(vararg expressions: Expression) = op("all", *expressions)
        fun all(block: ExpressionBuilder.() -> Unit) = op("all", block)
        fun any(vararg expressions: Expression) = op("any", *expressions)
        fun eq(block: ExpressionBuilder.() -> Unit) = op("==", block)
        fun neq(vararg expressions: Expression) = op("!=", *expressions)
        fun match(vararg expressions: Expression) = op("match", *expressions)
        fun match(block: ExpressionBuilder.() -> Unit) = op("match", block)

        private fun plain(element: JsonElement): Any? = when {
            element.isJsonNull -> null
            element.isJsonPrimitive && element.asJsonPrimitive.isBoolean -> element.asBoolean
            element.isJsonPrimitive && element.asJsonPrimitive.isNumber -> element.asDouble
            element.isJsonPrimitive -> element.asString
            else -> element.toString()
        }

        private fun same(a: Any?, b: Any?): Boolean =
            if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b
    }
}
