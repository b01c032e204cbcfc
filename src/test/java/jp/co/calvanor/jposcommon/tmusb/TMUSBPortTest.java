/*
 * Checks TMUSBPort's calls against a temporary file used as the port: the results of open and
 * close, reads and writes, the flow control and timeout settings, and the failure values once the
 * port is closed or held by another instance.
 */
package jp.co.calvanor.jposcommon.tmusb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TMUSBPortTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    @Test
    public void portCalls() throws Exception
    {
        File file = m_tmp.newFile("lp0");
        Files.write(file.toPath(), "abc".getBytes("US-ASCII"));
        TMUSBPort port = new TMUSBPort();
        assertEquals("/dev/usb/lp3", port.getPipeName(3));
        assertEquals(0, port.openPort(file.getPath()));
        // Opening a port object that is already open gives -1.
        assertEquals(-1, port.openPort(file.getPath()));

        // A read returns the bytes present, up to the size asked for; a size of 0 gives an empty
        // array.
        assertArrayEquals("abc".getBytes("US-ASCII"), port.readPort(100));
        assertEquals(0, port.readPort(0).length);
        assertEquals(2, port.writePort(new byte[] {0x1B, 0x40}, 2));
        // The write is appended after the bytes already in the file.
        assertArrayEquals(new byte[] {'a', 'b', 'c', 0x1B, 0x40}, Files.readAllBytes(file.toPath()));

        assertFalse(port.checkFlowControl());
        assertEquals(0, port.setFlowControl(2));
        assertEquals(2, port.getFlowControl());
        assertTrue(port.checkFlowControl());
        assertEquals(500, port.setTimeout(500));
        assertEquals(1, port.getPower());
        assertEquals(0, port.getUIBConfig());
        port.hardwareReset();

        assertEquals(0, port.closePort());
        assertEquals(-1, port.closePort());
        // Once the port is closed, each call gives its failure value: -1, an empty read, or false.
        assertEquals(-1, port.writePort(new byte[1], 1));
        assertEquals(0, port.readPort(10).length);
        assertEquals(-1, port.setFlowControl(0));
        assertEquals(-1, port.getFlowControl());
        assertFalse(port.checkFlowControl());
        assertEquals(-1, port.setTimeout(1));
        assertEquals(-1, port.getPower());
    }

    @Test
    public void openFailures() throws Exception
    {
        File file = m_tmp.newFile("lp1");
        TMUSBPort holder = new TMUSBPort();
        assertEquals(0, holder.openPort(file.getPath()));
        TMUSBPort port = new TMUSBPort();
        // Another object still holding the path, a null path and a missing file each give 1, not
        // -1.
        assertEquals(1, port.openPort(file.getPath()));
        assertEquals(1, port.openPort(null));
        assertEquals(1, port.openPort(new File(m_tmp.getRoot(), "missing").getPath()));
        holder.closePort();
        assertEquals(0, port.openPort(file.getPath()));
        port.closePort();
    }
}
