/*
 * Renders the salesperson filter for the visits list: a button naming the current choice, an
 * inline list of choices while it is open, and a row count. State is shared through the two
 * MutableState holders passed in. The button sets expanded to true. Each choice writes person,
 * sets expanded back to false and asks the view model to reload visits for that choice. Because
 * the caller owns the holders and the rows, the count and the button label change only when the
 * caller recomposes with new values.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.data.VisitRow

internal class VisitsTabFilterCard(
    private val rows: List<VisitRow>,
    private val expanded: MutableState<Boolean>,
    private val person: MutableState<String?>,
    private val people: List<String>,
    private val vm: SalesViewModel
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(
                "业务员",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // The button label below falls back to the all-people text when person is null or
            // empty, so an empty string reads the same as no selection. The !! is reached only
            // after that check has passed.
            Spacer(modifier = Modifier.height(6.dp))
            // Person filter button
            OutlinedButton(
                onClick = { expanded.value = true },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(10.dp)
            ) { Text(if (person.value.isNullOrEmpty()) "全部业务员" else person.value!!) }
            // Inline list of people, shown while expanded
            if (expanded.value) {
                // The list is drawn inline under the button rather than in a popup, so it pushes
                // the count text down while it is open.
                Spacer(modifier = Modifier.height(4.dp))
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(10.dp),
                    color = MaterialTheme.colorScheme.surface,
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
                ) {
                    Column {
                        // The all-people choice stores null rather than a name but passes the
                        // string "all" to loadVisits. The button then shows the all-people label
                        // again.
                        DropdownMenuItem(text = { Text("全部业务员") }, onClick = {
                            person.value = null; expanded.value = false; vm.loadVisits(salesperson = "all")
                        })
                        // One entry per item in people, in list order, so duplicates appear twice.
                        // An empty list leaves only the "all" entry. Every pick closes the list
                        // and reloads for that person, even when the same person is picked again.
                        people.forEach { p ->
                            DropdownMenuItem(text = { Text(p) }, onClick = {
                                person.value = p; expanded.value = false; vm.loadVisits(salesperson = p)
                            })
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // Counts the rows handed in by the caller, not the people list.
            Text(
                "共 ${rows.size} 条",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
