/*
 * Checks that CategoryGroup, built for a POSPrinter device, maps a category to its group and a
 * group back to the categories it holds.
 */
package jp.co.calvanor.jposcommon.statistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CategoryGroupTest
{
    @Test
    public void groupsFromTheSettings()
    {
        CategoryGroup group = new CategoryGroup("POSPrinter");
        assertEquals("Printer", group.getCategoryGroup("MICR"));
        assertEquals("CashDrawer", group.getCategoryGroup("CashDrawer"));
        assertArrayEquals(new String[] {"POSPrinter", "MICR", "CheckScanner"}, group.getCategorys("Printer"));
        // A name outside every group is its own group, and that group lists only itself.
        assertEquals("Unknown", group.getCategoryGroup("Unknown"));
        assertArrayEquals(new String[] {"Unknown"}, group.getCategorys("Unknown"));
    }
}
