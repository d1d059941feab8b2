/*
 * Shows a monthly fill-in form and a collapsible history for one sales person, driven by a
 * SalesResponse. From that response the code works out the month being filled, whether editing is
 * allowed, and which person's row to show. That row's month entry seeds the text fields. Saving
 * first checks the plan figure, then calls vm.saveTarget, and for admin may follow with
 * vm.saveActual. The admin's choice of person is held both in local state and in vm.fillPerson, so
 * the choice persists after a reload.
 */
package com.albezo.agriquery.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albezo.agriquery.data.SalesPerson
import com.albezo.agriquery.data.SalesResponse
import com.albezo.agriquery.ui.components.TagChip
import com.albezo.agriquery.ui.theme.SemOrange
import com.albezo.agriquery.ui.theme.SemOrangeContainer
import java.util.Calendar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FillBoardTab(vm: SalesViewModel, resp: SalesResponse, role: String) {
    // The server's active month (else its auto month) comes first. Without either, it is the
    // latest month in anyone's data that is not after today, falling back to today's month.
    // Calendar.MONTH is zero-based, hence +1. Example: in July (thisMonth=7) with months 3, 5 and 9, this
    // gives 5.
    val activeMonth = remember(resp.activeMonth, resp.autoMonth) {
        val cal = Calendar.getInstance()
        val thisMonth = cal.get(Calendar.MONTH) + 1
        resp.activeMonth ?: resp.autoMonth
            ?: resp.data.orEmpty().flatMap { it.months.orEmpty() }.mapNotNull { it.m }.filter { it <= thisMonth }.maxOrNull() ?: thisMonth
    }

    // Admin can always edit; other roles only while the server has filling open.
    val canEdit = role == "admin" || resp.fillOpen == true
    // The signed-in person's row; null when the response has no row under selfName.
    val currentPerson = resp.data.orEmpty().firstOrNull { it.name == resp.selfName }
    // Seeded from the admin's pick held in vm, which outlives the reload after a save or a fill
    // switch, else from currentPerson; admin picks another person below. If it is null, name and
    // region are saved as empty strings.
    var selectedPerson by remember { mutableStateOf<SalesPerson?>(vm.fillPerson?.takeIf { role == "admin" } ?: currentPerson) }
    // The picked person's row from this response, so a reload shows the saved values.
    val ownMonths = resp.data.orEmpty().firstOrNull { it.name == selectedPerson?.name }?.months.orEmpty()
    // This is null when the person has no entry for activeMonth, and both fields then start empty
    // so the "0" placeholder shows.
    val curMonth = ownMonths.find { it.m == activeMonth }
    // This resets to the stored value whenever activeMonth or curMonth changes, which drops any
    // unsaved typing. A stored target of 12.5 shows as "12.5", while 12.0 shows as "12.0".
    var planInput by remember(activeMonth, curMonth) { mutableStateOf(curMonth?.target?.toString() ?: "") }
    var actualInput by remember(activeMonth, curMonth) { mutableStateOf(curMonth?.actual?.toString() ?: "") }
    // The history starts collapsed. It has no keys, so a change of month or person keeps it open
    // or closed as it was.
    var showHistory by remember { mutableStateOf(false) }

    // The list has two items, the editing card and the history section below it.
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            Card(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
            ) {
                Column(Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("$activeMonth 月", style = MaterialTheme.typography.headlineSmall, color = MaterialTheme.colorScheme.onPrimaryContainer)
                        Spacer(Modifier.width(8.dp))
                        Text(selectedPerson?.name ?: "", style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onPrimaryContainer)
                        Spacer(Modifier.weight(1f))
                        // This tag appears only when editing is closed. In that state the plan
                        // field and the save button are also disabled.
                        if (!canEdit) TagChip("未开放", SemOrangeContainer, SemOrange)
                    }
                    if (role == "admin") {
                        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            // There is one chip per row, in response order. A chip counts as
                            // selected by name match, so rows that share a name are highlighted
                            // together. Tapping a chip writes both the local state and
                            // vm.fillPerson.
                            resp.data.orEmpty().forEach { p ->
                                FilterChip(selected = p.name == selectedPerson?.name, onClick = { selectedPerson = p; vm.fillPerson = p }, label = { Text(p.name ?: "-") })
                            }
                        }
                    }
                    Spacer(Modifier.height(14.dp))
                    Text("月计划（万元）", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onPrimaryContainer)
                    Spacer(Modifier.height(6.dp))
                    // Any text is accepted here. The parsing and the error toast happen only when
                    // the save button is pressed.
                    OutlinedTextField(value = planInput, onValueChange = { planInput = it }, modifier = Modifier.fillMaxWidth(), enabled = canEdit, textStyle = MaterialTheme.typography.headlineSmall, placeholder = { Text("0") }, singleLine = true, shape = RoundedCornerShape(12.dp))
                    // The actual field is admin-only and has no enabled flag, because canEdit is
                    // always true for admin.
                    if (role == "admin") {
                        Spacer(Modifier.height(12.dp))
                        Text("月实际（万元）", style = MaterialTheme.typography.labelLarge, color = MaterialTheme.colorScheme.onPrimaryContainer)
                        Spacer(Modifier.height(6.dp))
                        OutlinedTextField(value = actualInput, onValueChange = { actualInput = it }, modifier = Modifier.fillMaxWidth(), textStyle = MaterialTheme.typography.headlineSmall, placeholder = { Text("0") }, singleLine = true, shape = RoundedCornerShape(12.dp))
                    }
                    Spacer(Modifier.height(14.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // The order matters here. An unparsable plan shows a toast and returns
                        // before either save, so an actual typed in the same attempt is not saved
                        // either. Input is trimmed first, so " 12.5 " becomes 12.5 and a blank
                        // field becomes null. The target is sent on every valid press, even when
                        // it is unchanged.
                        Button(onClick = {
                            val name = selectedPerson?.name ?: ""
                            val region = selectedPerson?.region ?: ""
                            val plan = planInput.trim().toDoubleOrNull()
                            if (plan == null) { vm.showToast("请输入有效的月计划"); return@Button }
                            vm.saveTarget(role, name, region, activeMonth, plan)
                            if (role == "admin") {
                                // A blank or unparsable actual gives null, and then no actual is
                                // sent and no toast is shown.
                                val actual = actualInput.trim().toDoubleOrNull()
                                // The actual is sent only when it differs from the stored one. For
                                // example, stored 8.0 with input "8" is skipped, and input "9" is
                                // sent. When nothing is stored, the comparison is against -1.0, so
                                // any other number counts as new.
                                if (actual != null && actual != (curMonth?.actual ?: -1.0)) {
                                    // This runs after vm.saveTarget in the same click and uses the
                                    // same name, region and month.
                                    vm.saveActual(name, region, activeMonth, actual)
                                }
                            }
                        }, modifier = Modifier.weight(1f).height(48.dp), enabled = canEdit) {
                            Text("保存")
                        }
                    }
                }
            }
        }

        item {
            Column {
                // Clickable comes before padding, so the padded area also toggles the list.
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().clickable { showHistory = !showHistory }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text("填报历史", style = MaterialTheme.typography.titleSmall)
                    Spacer(Modifier.width(4.dp))
                    Icon(if (showHistory) Icons.Default.ExpandLess else Icons.Default.ExpandMore, contentDescription = null, modifier = Modifier.size(20.dp))
                }
                // One line per month the person has filled, in month order.
                if (showHistory) {
                    // The list is shown only when expanded. When the person has no months, this
                    // message replaces the rows.
                    if (ownMonths.isEmpty()) {
                        Text("暂无填报记录", modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                    // A month with a null m sorts as 0, so it comes before month 1 and is labelled
                    // "-".
                    ownMonths.sortedBy { it.m ?: 0 }.forEach { mo ->
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                            Text("${mo.m ?: "-"} 月", modifier = Modifier.width(56.dp), style = MaterialTheme.typography.bodyMedium)
                            // A null target shows "-". Other values print as the Double's text,
                            // for example "计划 12.0".
                            Text("计划 ${mo.target ?: "-"}", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                            // Actual is shown the same way as target, with "-" for a month that
                            // has no actual yet.
                            Text("实际 ${mo.actual ?: "-"}", modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        }
    }
}
