/*
 * Tests DLLLoader for magnetic stripe and keylock devices. Hook supplies the device type and the
 * track sentinels, and lines are typed by appending them to the file named by the JPOS_KBD_INPUT
 * environment variable. Each event test connects, adds a listener, types lines and waits on a
 * blocking queue for what arrives, then removes the listener, checks the reading thread is gone
 * and disconnects. The other tests cover a second connect and a second disconnect of each kind,
 * and how the timeout and keyboard type from the entry are bounded.
 */
package jp.co.calvanor.jposcommon.hook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import jpos.JposException;
import jpos.config.simple.SimpleEntry;

import org.junit.Test;

public class DLLLoaderTest implements HookConst
{
    /** The device service's part: its type and the sentinels of its tracks. */
    static class Hook extends DLLLoader
    {
        private int m_iType;

        Hook(int type)
        {
            m_iType = type;
            // Track 1 runs from % to ?, track 2 from ; to ?.
            ms_cTrack1StartSentinel = '%';
            ms_cTrack1EndSentinel = '?';
            ms_cTrack2StartSentinel = ';';
            ms_cTrack2EndSentinel = '?';
        }

        protected int getDeviceType()
        {
            return m_iType;
        }

        protected Object getDeviceSpecificObject()
        {
            return null;
        }
    }

    /** Types a line on "the keyboard": the stand-in reads JPOS_KBD_INPUT. */
    private static void type(String line) throws IOException
    {
        // true opens for appending, so earlier lines stay and each call adds one line.
        try (FileOutputStream out = new FileOutputStream(System.getenv("JPOS_KBD_INPUT"), true))
        {
            out.write((line + "\n").getBytes("US-ASCII"));
        }
    }

    private static void assertNoThread(String className)
    {
        // Fails if any live thread has a class name ending in the given name.
        for (Thread t : Thread.getAllStackTraces().keySet())
            assertFalse(t.getClass().getName(), t.getClass().getName().endsWith(className));
    }

    @Test
    public void swipesBecomeTracks() throws Exception
    {
        Hook msr = new Hook(DEV_TYPE_MSR);
        msr.connect("MSR1", new SimpleEntry());
        BlockingQueue<MSRDataEvent> events = new LinkedBlockingQueue<MSRDataEvent>();
        // The cast gives the method reference its listener type; events::add puts each event in
        // the queue.
        msr.addListener(DEV_TYPE_MSR, (MSRListener)events::add);
        // the listener thread first clears what was buffered before it ran
        Thread.sleep(300);

        // Both tracks framed by their sentinels: the data comes back without them, track 3 is
        // empty and every status is 0.
        type("MSR %B1234^TEST^99?;1234=99?");
        MSRDataEvent e = events.poll(5, TimeUnit.SECONDS);
        assertArrayEquals(new String[] {"B1234^TEST^99", "1234=99", ""}, e.getData());
        assertArrayEquals(new int[] {0, 0, 0}, e.getStatus());
        // Track 1 with a start sentinel but no end: the test expects status 202 on track 1.
        type("MSR %B1234");
        assertArrayEquals(new int[] {202, 0, 0}, events.poll(5, TimeUnit.SECONDS).getStatus());
        // No start sentinel for track 1: its data is empty with status 201, while track 2 still
        // reads 5678.
        type("MSR B1234?;5678?");
        e = events.poll(5, TimeUnit.SECONDS);
        assertArrayEquals(new String[] {"", "5678", ""}, e.getData());
        assertArrayEquals(new int[] {201, 0, 0}, e.getStatus());

        // Removing with a null listener is enough for the MSR data thread to be gone by the next
        // line.
        msr.removeListener(DEV_TYPE_MSR, null);
        assertNoThread("MSRDataThread");
        msr.disconnect();
    }

    @Test
    public void keylockPositionsReachTheListener() throws Exception
    {
        Hook lock = new Hook(DEV_TYPE_KEYLOCK);
        lock.connect("Keylock1", new SimpleEntry());
        BlockingQueue<Integer> positions = new LinkedBlockingQueue<Integer>();
        KeylockListener listener = positions::add;
        lock.addListener(DEV_TYPE_KEYLOCK, listener);
        // Adding the listener reports the current position at once, so poll finds it without
        // waiting.
        assertEquals(Integer.valueOf(lock.getKeylockPosition()), positions.poll());

        type("KEY 2");
        assertEquals(Integer.valueOf(2), positions.poll(5, TimeUnit.SECONDS));
        type("KEY 3");
        assertEquals(Integer.valueOf(3), positions.poll(5, TimeUnit.SECONDS));

        lock.removeListener(DEV_TYPE_KEYLOCK, listener);
        assertNoThread("KeylockDataThread");
        lock.disconnect();
    }

    @Test
    public void hookInUseAndNotStarted() throws Exception
    {
        Hook msr = new Hook(DEV_TYPE_MSR);
        Hook lock = new Hook(DEV_TYPE_KEYLOCK);
        msr.connect("MSR1", new SimpleEntry());
        lock.connect("Keylock1", new SimpleEntry());
        try
        {
            // A second MSR connect while one is connected fails with extended code 8003; the
            // keylock below fails the same way with 11003.
            new Hook(DEV_TYPE_MSR).connect("MSR2", new SimpleEntry());
            fail();
        }
        catch (JposException e)
        {
            assertEquals(8003, e.getErrorCodeExtended());
            assertEquals("MSR already in use", e.getMessage());
        }
        try
        {
            new Hook(DEV_TYPE_KEYLOCK).connect("Keylock2", new SimpleEntry());
            fail();
        }
        catch (JposException e)
        {
            assertEquals(11003, e.getErrorCodeExtended());
            assertEquals("Keylock already in use", e.getMessage());
        }
        msr.disconnect();
        lock.disconnect();
        try
        {
            // A second disconnect fails: 8004 for MSR, 11004 for keylock.
            msr.disconnect();
            fail();
        }
        catch (JposException e)
        {
            assertEquals(8004, e.getErrorCodeExtended());
        }
        try
        {
            lock.disconnect();
            fail();
        }
        catch (JposException e)
        {
            assertEquals(11004, e.getErrorCodeExtended());
        }
    }

    @Test
    public void entrySettingsAreClamped() throws Exception
    {
        Hook msr = new Hook(DEV_TYPE_MSR);
        SimpleEntry entry = new SimpleEntry();
        entry.addProperty(VAL_MSRTIMEOUT, "10");
        entry.addProperty(VAL_KEYBOARDTYPE, "106");
        // The settings are read on connect into fields that keep their values after disconnect,
        // where they are checked.
        msr.connect("MSR1", entry);
        msr.disconnect();
        // A timeout of 10 is raised to 20; below, 900 is lowered to 500, and with no setting it is
        // 100.
        assertEquals(20, DLLLoader.ms_iTimeoutValue);
        assertEquals(KEYBOARD_106, DLLLoader.ms_iKeyboardType);

        entry.modifyPropertyValue(VAL_MSRTIMEOUT, "900");
        msr.connect("MSR1", entry);
        msr.disconnect();
        assertEquals(500, DLLLoader.ms_iTimeoutValue);

        msr.connect("MSR1", new SimpleEntry());
        msr.disconnect();
        assertEquals(100, DLLLoader.ms_iTimeoutValue);
        // With no keyboard type set it is KEYBOARD_101.
        assertEquals(KEYBOARD_101, DLLLoader.ms_iKeyboardType);
    }
}
