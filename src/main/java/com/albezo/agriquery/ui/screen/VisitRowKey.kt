package com.albezo.agriquery.ui.screen

import com.albezo.agriquery.data.VisitRow

// 列表 item key：业务员_客户_签到 拼接
internal val VisitRowKey: (VisitRow) -> Any = { "${it.salesperson}_${it.customer}_${it.signIn}" }
