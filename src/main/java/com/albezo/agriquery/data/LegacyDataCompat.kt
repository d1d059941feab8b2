/*
 * Each function checks the value's runtime type in order: an exact match is returned as is, other
 * Numbers are converted, and Strings are trimmed and parsed.
 */
package com.albezo.agriquery.data

/**
 * Lenient coercion of loosely typed values, falling back to a default when a value
 * is null or cannot be converted.
 */
object LegacyDataCompat {

    fun coerceInt(value: Any?, defaultValue: Int = 0): Int {
        if (value == null) {
            return defaultValue
        }
        if (value is Int) {
            return value
        }
        // Other numeric types truncate toward zero, so 3.9 becomes 3.
        if (value is Number) {
            return value.toInt()
        }
        if (value is String) {
            // Trimming lets " 42 " give 42, but "4.2" fails toIntOrNull and yields the default.
            return value.trim().toIntOrNull() ?: defaultValue
        }
        return defaultValue
    }

    fun coerceMillis(value: Any?, defaultValue: Long = 0L): Long {
        if (value == null) {
            return defaultValue
        }
        if (value is Long) {
            return value
        }
        if (value is Int) {
            return value.toLong()
        }
        if (value is Short) {
            return value.toLong()
        }
        if (value is Byte) {
            return value.toLong()
        }
        // Float and Double values truncate, so 12.7 becomes 12.
        if (value is Number) {
            return value.toLong()
        }
        if (value is String) {
            return value.trim().toLongOrNull() ?: defaultValue
        }
        return defaultValue
    }

    fun coerceString(value: Any?, defaultValue: String? = null): String? {
        if (value == null) {
            return defaultValue
        }
        if (value is String) {
            return value
        }
        // Only null yields the default; any other object uses its toString, so 7 becomes "7".
        return value.toString()
    }
}
