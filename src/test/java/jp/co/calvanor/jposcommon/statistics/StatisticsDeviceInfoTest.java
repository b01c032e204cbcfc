/*
 * Drives StatisticsDeviceInfo against a temporary file used as the printer port. A fake IComm
 * records each command's bytes and appends an answer to that file, and the info object reads the
 * answer back from it. The tests also check that one instance is shared per port path and counted
 * per open, and that the port is free again after the last close.
 */
package jp.co.calvanor.jposcommon.statistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.calvanor.jpos180.comm.IComm;
import jp.co.calvanor.jposcommon.driver.PrinterDriver;

import jpos.JposException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StatisticsDeviceInfoTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /**
     * Bytes of the last command handed to the fake IComm, checked against the expected command
     * after each call.
     */
    private byte[] m_sent;

    /** Plays the printer: takes the command and answers on the port file. */
    private IComm printer(final File port, final String answer)
    {
        // A null answer records the command but writes nothing to the port file, which the failure
        // case relies on.
        return new IComm() {
            public void writeData(Object caller, byte[] data, int kind, int timeout)
            {
                m_sent = data;
                if (answer == null)
                    return;
                try (FileOutputStream out = new FileOutputStream(port, true))
                {
                    // The reply comes after other bytes and ends with a NUL, and each reply is
                    // appended, so the port file grows over the test; getDeviceInf must pick the
                    // answer out of that.
                    out.write(("noise" + answer + "\0").getBytes("US-ASCII"));
                }
                catch (IOException e)
                {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    @Test
    public void readsDeviceInformation() throws Exception
    {
        File port = m_tmp.newFile("lp0");
        StatisticsDeviceInfo info = StatisticsDeviceInfo.instance(port.getPath(), 0, null);
        info.startGetDeviceInfo();
        try
        {
            // The result leaves out the leading underscore of the reply, so "_1234" reads as
            // "1234".
            assertEquals("1234", info.getDeviceInf(printer(port, "_1234"), info.cnvCommand("2-1-20")));
            assertArrayEquals(new byte[] {0x1B, 0x3D, 0x01, 0x1B, 0x3D, 0x01, 0x1D, 0x67, 0x31, 0x00, 0x14, 0x00}, m_sent);
            assertEquals("3.00", info.getDeviceInf(printer(port, "_3.00"), info.cnvCommand("1-65")));
            assertArrayEquals(new byte[] {0x1B, 0x3D, 0x01, 0x1B, 0x3D, 0x01, 0x1D, 0x49, 65}, m_sent);
            try
            {
                // Nothing is written to the port, so no answer arrives and the call must end in a
                // JposException with code 111.
                info.getDeviceInf(printer(port, null), info.cnvCommand("1-65"));
                fail();
            }
            catch (JposException e)
            {
                assertEquals(111, e.getErrorCode());
            }
        }
        finally
        {
            info.close();
        }
    }

    @Test
    public void sharedPerPortAndReleasedByTheLastClose() throws Exception
    {
        File port = m_tmp.newFile("lp1");
        StatisticsDeviceInfo info = StatisticsDeviceInfo.instance(port.getPath(), 0, null);
        // A second instance call on the same path returns the same object and raises the open
        // count to 2, so both closes are needed before a PrinterDriver can open the port.
        assertSame(info, StatisticsDeviceInfo.instance(port.getPath(), 0, null));
        assertEquals(2, info.getOpenCounter());
        info.close();
        info.close();
        PrinterDriver driver = new PrinterDriver();
        driver.open(port.getPath());
        driver.close();

        // A port path that does not exist gives null rather than an instance.
        assertNull(StatisticsDeviceInfo.instance(new File(m_tmp.getRoot(), "missing").getPath(), 0, null));
        assertNull(info.cnvCommand("3-1"));
    }
}
