/*
 * Renders title and body pairs in list order, showing each pair's first element as a bold
 * primary-colored title with its second element as body text below it.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class SectionsList(
    private val sections: List<Pair<String, String>>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        sections.forEachIndexed { index, sec ->
            val title = sec.first
            val content = sec.second
            // The 10dp gap goes only between pairs, so three sections get two gaps and none
            // appears above the first.
            if (index > 0) Spacer(Modifier.height(10.dp))
            Text(title,
            color =
                    MaterialTheme.colorScheme.primary
            , fontWeight =
                    FontWeight.Bold
            , style =
                    MaterialTheme.typography.titleSmall)
            // A fixed 4dp gap separates each title from its own body.
            Spacer(Modifier.height(4.dp))
            Text(content,
            color =
                    MaterialTheme.colorScheme.onSurface
            , style =
                    MaterialTheme.typography.bodyMedium)
        }
    }
}
