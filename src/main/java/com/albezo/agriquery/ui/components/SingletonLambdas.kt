package com.albezo.agriquery.ui.components

/**
 * Hands on a lambda of a Java ComposableSingletons holder as the composable function type the
 * caller expects. An `as @Composable …` cast would fail at run time: Kotlin checks the arity of the
 * holder's raw FunctionN there.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> singletonLambda(lambda: Any): T = lambda as T
