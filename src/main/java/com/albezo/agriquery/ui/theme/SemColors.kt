package com.albezo.agriquery.ui.theme

import androidx.compose.ui.graphics.Color

/*
 * The semantic colours as Kotlin Color values, read from the palette in ColorKt (a Kotlin Color.kt would
 * clash with that Java class). The lowercase names are the same colours under the names the detail
 * screen uses.
 */

private fun color(packed: Long) = Color(packed.toULong())

val SemAmber = color(ColorKt.getSemAmber())
val SemOrange = color(ColorKt.getSemOrange())
val SemOrangeContainer = color(ColorKt.getSemOrangeContainer())
val SemRed = color(ColorKt.getSemRed())

val semGreen = color(ColorKt.getSemGreen())
val semGreenContainer = color(ColorKt.getSemGreenContainer())
// On the JVM these getters would clash with SemOrange's (getSemOrange), hence their own names.
@get:JvmName("semOrange")
val semOrange = SemOrange
@get:JvmName("semOrangeContainer")
val semOrangeContainer = SemOrangeContainer
val semPurple = color(ColorKt.getSemPurple())
val semPurpleContainer = color(ColorKt.getSemPurpleContainer())
@get:JvmName("semRed")
val semRed = SemRed
