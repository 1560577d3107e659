/*
 * Walks every nested class of this package's R, loads the class of the same simple name from the
 * free.turbomaster.unblock.proxy.pro R, and asserts that each shared field holds the same int.
 */
package com.cyrozo.vpnproxy.freevpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/** The R that aapt makes from res/ keeps the IDs of the given R for every name it defines. */
public class ResourceIdsTest {
    @Test
    public void generatedIdsKeepTheGivenValues() throws Exception {
        int checked = 0;
        for (Class<?> given : R.class.getDeclaredClasses()) {
            Class<?> made = Class.forName("free.turbomaster.unblock.proxy.pro.R$" + given.getSimpleName());
            for (Field field : given.getDeclaredFields()) {
                Field twin;
                try {
                    twin = made.getField(field.getName());
                } catch (NoSuchFieldException notDefined) {
                    // Names that only the given R defines are skipped, not failed.
                    continue;
                }
                assertEquals(field.getName(), field.getInt(null), twin.getInt(null));
                checked++;
            }
        }
        // Stops a vacuous pass when no field name matched at all.
        assertTrue(checked > 0);
    }
}
