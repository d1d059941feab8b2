package com.albezo.agriquery

import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp")
class ShellJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun j1StartShowsLoginOrRestoresTheRememberedSession() {
        TestBackend.launchApp().use {
            compose.onNodeWithText("登 录").assertIsDisplayed()
        }
        TestBackend.launchApp("zhangsan").use {
            compose.waitForIdle()
            TestBackend.idle()
            compose.onNodeWithText("查询").assertIsDisplayed()
        }
    }
}
