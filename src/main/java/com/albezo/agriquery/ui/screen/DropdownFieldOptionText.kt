/*
 * Renders one dropdown option as a Text in the theme's small body style.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun DropdownFieldOptionText(opt: String) {
    Text(
        text = opt,
        style = MaterialTheme.typography.bodySmall,
    )
}
