/*
 * Closed set of update states: a prompt for an update, or a download whose progress is done out of
 * total.
 */
package com.albezo.agriquery.ui.components

import com.albezo.agriquery.util.UpdateManager

sealed interface UpdateUiState {
    data class Prompt(val info: UpdateManager.UpdateInfo) : UpdateUiState
    data class Downloading(val info: UpdateManager.UpdateInfo, val done: Long, val total: Long) : UpdateUiState
}
