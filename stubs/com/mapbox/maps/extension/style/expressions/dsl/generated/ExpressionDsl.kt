// Stand-in for the Mapbox Maps SDK's top-level expression DSL (Maps SDK not served here): shorthands for Expression's builders.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun get(key: String): Expression = Expression.get(key)

fun all(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.all(block)

fun match(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.match(block)
