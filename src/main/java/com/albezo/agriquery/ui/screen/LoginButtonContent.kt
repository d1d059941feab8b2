/*
 * Composable content for the login button that reads loadingState to choose between a busy look
 * and an idle look.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.LoginButtonContent(loadingState: MutableState<Boolean>) {
    // While loading, a 20dp spinner tinted onPrimary and an 8dp gap come before the label, so they
    // stand out on the button's primary colour.
    if (loadingState.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            strokeWidth = 2.dp,
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
    // The label also switches on loadingState, and reading the state here recomposes the content
    // whenever it changes.
    Text(text = if (loadingState.value) "登录中…" else "登 录")
}
