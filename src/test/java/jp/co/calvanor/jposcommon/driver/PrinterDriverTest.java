/*
 * Drives PrinterDriver against an ordinary file opened as the port. The first test walks open,
 * read, write, ioCtl and close in order; the second checks which exception each misuse throws,
 * before and after the driver is closed.
 */
package jp.co.calvanor.jposcommon.driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PrinterDriverTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    @Test
    public void openWriteReadIoctlClose() throws Exception
    {
        File port = m_tmp.newFile("lp0");
        Files.write(port.toPath(), "abc".getBytes("US-ASCII"));
        PrinterDriver driver = new PrinterDriver();
        driver.open(port.getPath());
        // Reading starts at the beginning: three bytes come back though 10 were asked for, and the
        // next read, at the end, gives an empty array.
        assertArrayEquals("abc".getBytes("US-ASCII"), driver.read(10));
        assertEquals(0, driver.read(10).length);
        // write returns the count written, and the bytes land after the ones already read, as the
        // file contents show.
        assertEquals(2, driver.write(new byte[] {0x1B, 0x40}));
        assertArrayEquals(new byte[] {'a', 'b', 'c', 0x1B, 0x40}, Files.readAllBytes(port.toPath()));
        // A status set through ioCtl is read back into a one-element int array.
        driver.ioCtl(PrinterDriverConst.USBTM_SET_TM_STATUS, Integer.valueOf(PrinterDriverConst.USBTM_FLOW_CONTROL));
        int[] status = new int[1];
        driver.ioCtl(PrinterDriverConst.USBTM_GET_TM_STATUS, status);
        assertEquals(PrinterDriverConst.USBTM_FLOW_CONTROL, status[0]);
        driver.close();
    }

    @Test
    public void errors() throws Exception
    {
        File port = m_tmp.newFile("lp1");
        PrinterDriver driver = new PrinterDriver();
        driver.open(port.getPath());
        try
        {
            // A second driver on the same port gets BusyException while the first holds it open.
            new PrinterDriver().open(port.getPath());
            fail();
        }
        catch (BusyException e) {}
        try
        {
            // An ioctl code the driver does not take fails with IoctlFailException.
            driver.ioCtl(0x7FF, new int[1]);
            fail();
        }
        catch (IoctlFailException e) {}
        try
        {
            // A negative length fails as a general I/O error.
            driver.read(-1);
            fail();
        }
        catch (GeneralIOException e) {}
        driver.close();

        try
        {
            // A path that does not exist gives NotConnectedException.
            driver.open(new File(m_tmp.getRoot(), "missing").getPath());
            fail();
        }
        catch (NotConnectedException e) {}
        // After the failed open the driver stays closed, so each remaining call, close included,
        // throws NotOpenedException.
        try
        {
            driver.write(new byte[1]);
            fail();
        }
        catch (NotOpenedException e) {}
        try
        {
            driver.read(1);
            fail();
        }
        catch (NotOpenedException e) {}
        try
        {
            driver.ioCtl(PrinterDriverConst.USBTM_HARD_RESET, null);
            fail();
        }
        catch (NotOpenedException e) {}
        try
        {
            driver.close();
            fail();
        }
        catch (NotOpenedException e) {}
    }
}
