/*
 * Robolectric tests that use reflection to walk every field of the generated drawable and raw
 * classes and check that each id resolves back to its own name in this package. Drawables must
 * also load, and the app icon must be the icon drawable. Raw resources must map to a res/raw file
 * whose bytes match the source copy.
 */
package com.pelrilin.globalrecession;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyDrawableResolvesAndLoads() throws Exception {
        for (Field f : R.drawable.class.getFields()) {
            // The fields are static, so the instance argument is null.
            int id = f.getInt(null);
            assertEquals("com.pelrilin.globalrecession:drawable/" + f.getName(), res.getResourceName(id));
            assertNotNull(app.getDrawable(id));
        }
        assertEquals(R.drawable.icon, app.getApplicationInfo().icon);
    }

    @Test
    public void everyRawResolvesAndOpensToItsFile() throws Exception {
        for (Field f : R.raw.class.getFields()) {
            int id = f.getInt(null);
            assertEquals("com.pelrilin.globalrecession:raw/" + f.getName(), res.getResourceName(id));
            TypedValue value = new TypedValue();
            // Passing true resolves references, so value.string holds the packaged file path.
            res.getValue(id, value, true);
            String file = value.string.toString();
            // The trailing dot means an extension must directly follow the field name.
            assertTrue(file.startsWith("res/raw/" + f.getName() + "."));
            try (InputStream in = res.openRawResource(id)) {
                // The relative path assumes the tests run from the module root.
                assertArrayEquals(Files.readAllBytes(Paths.get("src/main", file)), in.readAllBytes());
            }
        }
    }
}
