/*
 * Renders the reset button caption from submittingState, showing in-progress wording from launch
 * until Repository.resetPassword returns or throws.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ForgotPasswordSubmitLabel(
    private val submittingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(if (submittingState.value) "重置中…" else "重置密码")
    }

}
