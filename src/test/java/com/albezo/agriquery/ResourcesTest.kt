/*
 * Walks every field of the generated R class by reflection and checks that each id resolves back
 * to its resource type and entry name, then reads two colours and the app name through the
 * resources.
 */
package com.albezo.agriquery

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val res = ApplicationProvider.getApplicationContext<Context>().resources

    @Test
    fun everyFieldOfRResolvesByItsIdToItsResource() {
        // R's nested classes are its resource types (color, string, style and so on); a total of 9
        // fields pins the whole resource set.
        val fields = R::class.java.declaredClasses.flatMap { type -> type.declaredFields.map { type.simpleName to it } }
        assertEquals(9, fields.size)
        for ((type, field) in fields) {
            val id = field.getInt(null)
            assertEquals(type, res.getResourceTypeName(id))
            // Style names may contain dots that become underscores in R, so a style field A_B must
            // resolve to A.B; any other type must match its field name as it is.
            assertEquals(field.name.replace('_', '.').let { if (type == "style") it else field.name }, res.getResourceEntryName(id))
        }
        assertEquals(0xFF1F9D55.toInt(), res.getColor(R.color.sem_green, null))
        assertEquals(0xFFD32F2F.toInt(), res.getColor(R.color.sem_red, null))
        assertEquals("示例查询系统", res.getString(R.string.app_name))
    }
}
