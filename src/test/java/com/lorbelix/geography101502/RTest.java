/*
 * Uses reflection on R's nested classes to check that every static int field has top byte 0x7f,
 * that all fields in one nested class share a second byte no other class uses, and that no value
 * repeats, plus three fixed values read by class and field name.
 */
package com.lorbelix.geography101502;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void callerReadsIdsByTypeAndName() {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        assertEquals(0x7f0801e6, R.id.webview);
        assertEquals(0x7f0502f4, R.color.progressColor);
    }

    @Test
    public void idsFollowPackageAndTypeBytes() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // -1 means no field has been read yet, so the first field's byte becomes that class's
            // expected byte.
            int typeByte = -1;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                if (typeByte < 0) {
                    // Takes bits 16 to 23; for example, 0x7f0b001c gives 0x0b.
                    typeByte = id >> 16 & 0xff;
                    assertTrue(type.getSimpleName(), types.add(typeByte));
                }
                assertEquals(field.getName(), typeByte, id >> 16 & 0xff);
                assertTrue(field.getName(), ids.add(id));
            }
        }
        // Exactly eight nested classes must have contributed fields.
        assertEquals(8, types.size());
    }
}
