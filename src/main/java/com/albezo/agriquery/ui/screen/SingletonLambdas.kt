package com.albezo.agriquery.ui.screen

/**
 * Hands on a lambda of a Java ComposableSingletons holder as the composable function type the
 * caller expects. An `as @Composable …` cast would fail at run time (GUIDE 3.4).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> singletonLambda(lambda: Any): T = lambda as T
