package com.albezo.agriquery.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** 点击时调用 [onBack] 的返回按钮。 */
internal class DetailScreenTopBarContent(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable override fun invoke() {
        IconButton(onClick = onBack) {
            // The icon has no content description, so accessibility services get no label for this
            // button.
            Icon(Icons.Filled.ArrowBack, contentDescription = null)
        }
    }
}
