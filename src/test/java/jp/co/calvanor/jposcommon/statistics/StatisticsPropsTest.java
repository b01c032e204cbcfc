/*
 * Reads the statistics settings into StatisticsProps and checks several things: lookups by
 * category and item, how an item's shown value is formed from its count, save and reset data for
 * each type, the minute counter for powered time, and a save to XML that is restored into a fresh
 * instance.
 */
package jp.co.calvanor.jposcommon.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import jpos.JposException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StatisticsPropsTest
{
    /**
     * Short names for the three data kinds each item keeps; setData and clear take one of them as
     * their first argument.
     */
    private static final int COUNT = ItemProps.DATA_KIND_COUNT;
    private static final int RESET = ItemProps.DATA_KIND_RESET;
    private static final int SAVE = ItemProps.DATA_KIND_SAVE;

    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /**
     * The first category given is also passed as the second argument of readStatisticsProps.
     */
    private static StatisticsProps read(String... categorys) throws JposException
    {
        StatisticsProps props = new StatisticsProps();
        props.readStatisticsProps(categorys, categorys[0]);
        return props;
    }

    @Test
    public void readsTheSettings() throws Exception
    {
        StatisticsProps props = read("POSPrinter");
        assertEquals(12 + 21, props.getItemsCount());
        assertEquals(12 + 21, props.getCategoryUserNames("POSPrinter").size());
        assertEquals("2014", props.getId("POSPrinter", "ReceiptLinePrintedCount"));
        assertEquals("Numeric", props.getType("POSPrinter", "ReceiptLinePrintedCount"));
        assertEquals("Event", props.getGroup("POSPrinter", "ReceiptLinePrintedCount"));
        // Common items are found under their own category and under the device's.
        assertEquals("1004", props.getId("Common", "ModelName"));
        assertEquals("1004", props.getId("POSPrinter", "ModelName"));
        assertEquals("Hours", props.getType("Common", "HoursPoweredCount"));
        assertEquals("PaperCutCount", props.convUserNameToSystemName("POSPrinter", "PaperCutCount"));
        // An item that the settings lack gives an empty id, not null.
        assertEquals("", props.getId("POSPrinter", "NoSuchItem"));
        assertTrue(props.getPropertiesString().contains("ItemID      = 2021"));
    }

    @Test
    public void valuesPerType() throws Exception
    {
        StatisticsProps props = read("POSPrinter");
        props.setData(COUNT, "POSPrinter", "PaperCutCount", 10);
        props.countData(COUNT, "POSPrinter", "PaperCutCount", 2);
        props.setData(SAVE, "POSPrinter", "PaperCutCount", 5);
        props.setData(RESET, "POSPrinter", "PaperCutCount", 3);
        // Numeric values show count plus save minus reset: 10 is set and 2 counted, then 12 + 5 -
        // 3 = 14.
        assertEquals("14", props.getStatisticsData("POSPrinter", "PaperCutCount"));
        props.setData(COUNT, "POSPrinter", "PaperCutCount", Integer.MAX_VALUE);
        // With the count at Integer.MAX_VALUE, adding 5 - 3 would overflow an int, yet the value
        // still reads as Integer.MAX_VALUE.
        assertEquals(String.valueOf(Integer.MAX_VALUE), props.getStatisticsData("POSPrinter", "PaperCutCount"));
        props.clear(COUNT, "POSPrinter", "PaperCutCount");
        // Clearing only the count leaves 0 + 5 - 3 = 2.
        assertEquals("2", props.getStatisticsData("POSPrinter", "PaperCutCount"));

        // After updateProp switches the item's Type to Float, values are shown in float form, so
        // "0" reads back as "0.0".
        props.updateProp("POSPrinter", "StampFiredCount", "Type", "Float");
        props.setData(COUNT, "POSPrinter", "StampFiredCount", "-2.5");
        assertEquals("-2.5", props.getStatisticsData("POSPrinter", "StampFiredCount"));
        props.setData(COUNT, "POSPrinter", "StampFiredCount", "0");
        assertEquals("0.0", props.getStatisticsData("POSPrinter", "StampFiredCount"));

        props.setData(COUNT, "Common", "HoursPoweredCount", 100L);
        props.setData(SAVE, "Common", "HoursPoweredCount", 20L);
        props.setData(RESET, "Common", "HoursPoweredCount", 30L);
        // Hours items take long values and follow the same rule: 100 + 20 - 30 = 90.
        assertEquals("90", props.getStatisticsData("Common", "HoursPoweredCount"));

        // For a string item the Dfault setting is shown until a save value exists, and a count
        // value wins over both.
        props.updateProp("Common", "ModelName", "Dfault", "TM-DEFAULT");
        assertEquals("TM-DEFAULT", props.getStatisticsData("Common", "ModelName"));
        props.setData(SAVE, "Common", "ModelName", "TM-SAVED");
        assertEquals("TM-SAVED", props.getStatisticsData("Common", "ModelName"));
        props.setData(COUNT, "Common", "ModelName", "TM-LIVE");
        assertEquals("TM-LIVE", props.getStatisticsData("Common", "ModelName"));
    }

    @Test
    public void hoursPowered() throws Exception
    {
        StatisticsProps props = new StatisticsProps();
        props.resetStartTime();
        // On a fresh instance with the start time just reset, no whole minute has passed yet.
        assertEquals(0, props.getHoursPowerdCount());
        props.setStartTime();
        assertEquals(0, props.getHoursPowerdCount());
        props.m_lstartTime = System.currentTimeMillis() - 5 * 60000L - 30000L;
        // The count is whole minutes since m_lstartTime, rounded down, so 5 minutes 30 seconds
        // back gives 5.
        assertEquals(5, props.getHoursPowerdCount());
        // Resetting moves the start forward by the counted minutes only, which brings the count
        // back to 0.
        props.resetStartTime();
        assertEquals(0, props.getHoursPowerdCount());
        // the half minute already run is kept
        long lRun = System.currentTimeMillis() - props.m_lstartTime;
        assertTrue(lRun >= 30000L && lRun < 60000L);
    }

    @Test
    public void savesAndRestores() throws Exception
    {
        StatisticsProps props = read("POSPrinter");
        // The count is never set, so PaperCutCount totals 0 + 5 - 3 = 2, the figure the restore
        // must give back.
        props.setData(RESET, "POSPrinter", "PaperCutCount", 3);
        props.setData(SAVE, "POSPrinter", "PaperCutCount", 5);
        props.setData(COUNT, "Common", "SerialNumber", "A1B2");
        File file = new File(m_tmp.getRoot(), "save.xml");
        props.writeSaveData(file.getPath());

        // an item that the settings don't know is skipped
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        Files.write(file.toPath(), text.replaceFirst("</Category>",
            "<Item Name=\"NoSuchItem\"><Data Name=\"Save\" Type=\"String\" Value=\"X\"/></Item></Category>").getBytes("UTF-8"));

        StatisticsProps restored = read("POSPrinter");
        restored.readSaveData(file.getPath());
        assertEquals("2", restored.getStatisticsData("POSPrinter", "PaperCutCount"));
        assertEquals("A1B2", restored.getStatisticsData("Common", "SerialNumber"));
        // An item that was never set has nothing saved and reads back empty.
        assertEquals("", restored.getStatisticsData("Common", "UnifiedPOSVersion"));

        try
        {
            // The saved file has no MICR category, so asking for MICR as well makes the read fail
            // with a JposException naming that node.
            read("POSPrinter", "MICR").readSaveData(file.getPath());
            fail();
        }
        catch (JposException e)
        {
            assertEquals("MICR node doesn't exist.", e.getMessage());
        }
    }
}
