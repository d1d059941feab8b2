package com.albezo.agriquery.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 底部导航的页签。声明顺序即底栏顺序，ordinal 即 tabIndex（MainActivity 默认打开 SEARCH）。
 */
enum class TabDef(val label: String, val icon: ImageVector) {
    CATEGORY("分类", Icons.Filled.Category),
    SEARCH("查询", Icons.Filled.Search),
    SALES("销售", Icons.Filled.BarChart),
    SHELF("保质期", Icons.Filled.Schedule),
    MINE("我的", Icons.Filled.Person),
}
