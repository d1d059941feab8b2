/*
 * Starts the stub backend on the port in the stub.port property (8920 when unset), points the
 * agriquery.baseUrl property at it, and only then launches MainActivity, so the app's first
 * requests go to that stub. After letting the main looper and compose settle, it reads the
 * unmerged semantics tree for its texts and draws the window's decor view into a bitmap saved as
 * PNG. The stub is stopped once the scenario has closed.
 */
package com.albezo.agriquery

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.albezo.agriquery.stub.BackendStub
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (not part of `mvn test`): the backend stand-in on 127.0.0.1, the app's
 * base-address setting pointed at it, and MainActivity under Robolectric, the Android host here.
 * Prints the texts of the first screen and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // System properties are strings; a non-numeric stub.port throws NumberFormatException
        // here, before anything is started.
        val stub = BackendStub.start(System.getProperty("stub.port", "8920").toInt())
        System.setProperty("agriquery.baseUrl", stub.baseUrl())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            compose.waitForIdle()
            // Int.MAX_VALUE as the depth prints the whole tree rather than only its top levels.
            val tree = compose.onRoot(useUnmergedTree = true).printToString(Int.MAX_VALUE)
            println("== first screen (backend stand-in at ${stub.baseUrl()}) ==")
            // Matches lines such as Text = '[Login]' or EditableText = 'abc'; the optional
            // brackets around the lazy group leave only the inner text, so the first gives Login,
            // and empty texts are dropped.
            Regex("""(?:Text|EditableText) = '\[?(.*?)]?'$""", RegexOption.MULTILINE).findAll(tree).map { it.groupValues[1] }.filter { it.isNotEmpty() }.forEach(::println)
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // Uses the laid-out size of the decor view; a zero width or height would make
                // createBitmap throw.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // A relative path, resolved against the working directory, so the target directory
                // must exist there or opening the stream fails.
                val png = File("target/start-screen.png")
                png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot: ${png.absolutePath}")
            }
        }
        stub.stop()
    }
}
