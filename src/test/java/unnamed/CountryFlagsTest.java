/*
 * Checks CountryFlags.getFlagResource: a known code gives its flag drawable, "uk" and "gb" both
 * give the england drawable, and an unknown code such as "zz" falls back to R.drawable.best.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import free.turbomaster.unblock.proxy.pro.R;

import org.junit.Test;

public class CountryFlagsTest {
    @Test
    public void mapsTheApiCodesToTheirFlagsAndOthersToTheDefault() {
        assertEquals(R.drawable.germany, CountryFlags.getFlagResource("de"));
        assertEquals(R.drawable.england, CountryFlags.getFlagResource("uk"));
        assertEquals(R.drawable.england, CountryFlags.getFlagResource("gb"));
        assertEquals(R.drawable.best, CountryFlags.getFlagResource("zz"));
    }
}
