/*
 * Shows a consumption response's error inside a list item, falling back to a fixed message when
 * the error is null.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.albezo.agriquery.data.ConsumptionResponse
import com.albezo.agriquery.ui.components.ErrorBox

@Composable
internal fun LazyItemScope.ConsumptionErrorItem(resp: ConsumptionResponse) { ErrorBox(resp.error ?: "搜索失败") }
