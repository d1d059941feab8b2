package com.albezo.agriquery.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.albezo.agriquery.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class UpdateManagerTest {
    @Test
    fun offersOnlyANewerVersionCode() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val stub = TestBackend.stub
        assertNull(runBlocking { UpdateManager.check(ctx, 97) })
        val release = File.createTempFile("release", ".json")
        release.writeText("""{"versionCode":98,"versionName":"1.82.0","apk":"/download/agriquery.apk","note":"修复","force":true}""")
        stub.setReleaseFile(release.toPath())
        try {
            val info = runBlocking { UpdateManager.check(ctx, 97) }!!
            assertEquals(UpdateManager.UpdateInfo(98, "1.82.0", stub.baseUrl() + "/download/agriquery.apk", "修复", true), info)
            assertNull(runBlocking { UpdateManager.check(ctx, 98) })
        } finally {
            stub.setReleaseFile(Paths.get("stubs/app_release.json"))
        }
    }
}
