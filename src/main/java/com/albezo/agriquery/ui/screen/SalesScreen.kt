package com.albezo.agriquery.ui.screen

import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.albezo.agriquery.ui.components.ErrorBox
import com.albezo.agriquery.ui.components.LoadingBox
import com.albezo.agriquery.ui.components.singletonLambda
import java.util.Calendar

/**
 * 销售：子页签 预警 / 排名·消费 / 拜访 / 填报，并弹出 SalesViewModel.toast。
 *
 * 通知打开某一单时 alertOpenSeq 加一：变化且 > 0 即切到预警页，单号交给 AlertScreen 定位展开。
 * username is handed in by AppNav; no sub-tab uses it.
 *
 * Capture-free composable bodies come from the Java holder ComposableSingletons$SalesScreenKt
 * (lambda_1..8); this file keeps none of its own.
 */
@Composable
fun SalesScreen(
    role: String,
    username: String,
    onLogout: () -> Unit,
    alertOpenSeq: Int,
    alertTargetBillNo: String?,
    vm: SalesViewModel = viewModel(),
) {
    val context = LocalContext.current
    var sub by rememberSaveable { mutableIntStateOf(0) }

    LaunchedEffect(alertOpenSeq) {
        if (alertOpenSeq > 0) sub = 0
    }
    val toast = vm.toast
    LaunchedEffect(toast) {
        if (toast != null) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            vm.consumeToast()
        }
    }

    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = sub, containerColor = MaterialTheme.colorScheme.surface) {
            val selectedColor = MaterialTheme.colorScheme.primary
            val unselectedColor = MaterialTheme.colorScheme.onSurfaceVariant
            listOf(
                `ComposableSingletons$SalesScreenKt`.lambda_1,
                `ComposableSingletons$SalesScreenKt`.lambda_4,
                `ComposableSingletons$SalesScreenKt`.lambda_5,
                `ComposableSingletons$SalesScreenKt`.lambda_7,
            ).forEachIndexed { i, label ->
                Tab(
                    selected = sub == i,
                    onClick = { sub = i },
                    modifier = Modifier.height(48.dp),
                    selectedContentColor = selectedColor,
                    unselectedContentColor = unselectedColor,
                    content = singletonLambda(label),
                )
            }
        }
        Box(Modifier.fillMaxWidth().weight(1f)) {
            when (sub) {
                0 -> AlertScreen(targetBillNo = alertTargetBillNo, openSeq = alertOpenSeq)
                1 -> RankScreen()
                2 -> VisitsTab(vm)
                else -> FillTab(role, onLogout, vm)
            }
        }
    }
}

/**
 * 填报：销售数据的加载 / 出错；管理员多一行填报开关（vm.setFillOpen），下面是月度填报板。
 * A 401 (ApiClient's "登录已失效" message) also offers onLogout to sign in again.
 */
@Composable
private fun FillTab(role: String, onLogout: () -> Unit, vm: SalesViewModel) {
    val state by vm.state.collectAsState()

    LaunchedEffect(Unit) { vm.load() }

    when (val s = state) {
        is SalesViewModel.State.Loading -> LoadingBox()
        is SalesViewModel.State.Error -> Box(Modifier.fillMaxSize()) {
            ErrorBox(s.message, onRetry = { vm.load() })
            if (s.message == SESSION_EXPIRED) {
                OutlinedButton(
                    onClick = onLogout,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp),
                    content = singletonLambda(`ComposableSingletons$SalesScreenKt`.lambda_8),
                )
            }
        }
        is SalesViewModel.State.Success -> Column(Modifier.fillMaxSize()) {
            val resp = s.resp
            if (role == "admin") {
                val month = resp.activeMonth ?: resp.autoMonth ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
                val open = resp.fillOpen == true
                ListItem(
                    headlineContent = singletonLambda(`ComposableSingletons$SalesScreenKt`.lambda_2),
                    supportingContent = { Text("$month 月 · " + if (open) "已开放" else "未开放") },
                    leadingContent = singletonLambda(`ComposableSingletons$SalesScreenKt`.lambda_3),
                    trailingContent = {
                        Switch(
                            checked = open,
                            onCheckedChange = { vm.setFillOpen(it, month) },
                            thumbContent = if (open) singletonLambda(`ComposableSingletons$SalesScreenKt`.lambda_6) else null,
                        )
                    },
                )
            }
            Box(Modifier.fillMaxWidth().weight(1f)) {
                FillBoardTab(vm, resp, role)
            }
        }
    }
}

/** ApiClient's message for a 401 outside the login calls. */
private const val SESSION_EXPIRED = "登录已失效，请重新登录"
