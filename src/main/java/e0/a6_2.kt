@file:JvmName("a6_2")

package e0

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Java's `a6_2.a(…)`: indeterminate material3 `CircularProgressIndicator`, JVM name `CircularProgressIndicator-LxG7B9w`. */
@Composable
@JvmName("a")
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
) = androidx.compose.material3.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap)

/**
 * Java's `a6_2.b(…)`: material3 1.2's `LinearProgressIndicator(progress = {…})` (`-_5eSR-E`, hidden in
 * 1.3). It hands on to the 1.3 overload with no gap and no stop dot, which draws like 1.2.
 */
@Composable
@JvmName("b")
fun LinearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.linearColor,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
    strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
) = androidx.compose.material3.LinearProgressIndicator(
    progress, modifier, color, trackColor, strokeCap, gapSize = 0.dp, drawStopIndicator = {},
)
