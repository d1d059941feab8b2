package com.albezo.agriquery.ui.screen

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.albezo.agriquery.ui.components.singletonLambda

/** 点击时调用 [onBack] 的返回按钮。 */
internal class DetailScreenTopBarContent(private val onBack: () -> Unit) {
    @Composable operator fun invoke() {
        // The holder's icon is the auto-mirrored arrow, described as "返回" for accessibility.
        IconButton(
            onClick = onBack,
            content = singletonLambda(`ComposableSingletons$DetailScreenKt`.INSTANCE.`getLambda_2$app_release`()),
        )
    }
}
