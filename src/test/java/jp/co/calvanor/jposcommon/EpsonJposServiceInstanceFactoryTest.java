/*
 * Tests the factory that chooses between an entry's own service class and the trace service for
 * its category. Each test writes the trace properties file at the class-path root with trace, and
 * noTrace deletes it after every test, so a test that writes none gets the plain service. create
 * builds a SimpleEntry and calls the factory directly; drawer and use run a StubCashDrawerService
 * through open, claim, enable, openDrawer and close so that the trace has calls to check. Results
 * are read back from files in a temporary folder or from a local socket.
 */
package jp.co.calvanor.jposcommon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;

import jp.co.calvanor.jposcommon.trace.ArrangeByteArrayOutputStream;
import jp.co.calvanor.jposcommon.trace.BaseTraceOutput;
import jp.co.calvanor.jposcommon.trace.DrawerTraceService;
import jp.co.calvanor.jposcommon.trace.EpsonTraceProperties;
import jp.co.calvanor.jposcommon.trace.OutputLogRemote;

import jpos.BaseControl;
import jpos.JposConst;
import jpos.JposException;
import jpos.config.simple.SimpleEntry;
import jpos.events.DataEvent;
import jpos.events.DirectIOEvent;
import jpos.events.ErrorEvent;
import jpos.events.OutputCompleteEvent;
import jpos.events.StatusUpdateEvent;
import jpos.loader.JposServiceConnection;
import jpos.loader.JposServiceLoader;
import jpos.services.CashDrawerService18;
import jpos.services.EventCallbacks;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import stub.StubCashDrawerService;

public class EpsonJposServiceInstanceFactoryTest
{
    /**
     * TemporaryFolder gives each test a fresh folder and removes it afterwards, so no log file
     * carries over between tests.
     */
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /** A control's callbacks with no control object. */
    static class Callbacks implements EventCallbacks
    {
        public BaseControl getEventSource() { return null; }
        public void fireDataEvent(DataEvent e) {}
        public void fireDirectIOEvent(DirectIOEvent e) {}
        public void fireErrorEvent(ErrorEvent e) {}
        public void fireOutputCompleteEvent(OutputCompleteEvent e) {}
        public void fireStatusUpdateEvent(StatusUpdateEvent e) {}
    }

    /** epson.trace.properties on the class path: read on every getTraceProperties. */
    private static File properties() throws Exception
    {
        // getResource("/") names the class-path root; new File(URI) accepts only a file URI, so
        // the root has to be a directory on disk.
        return new File(new File(EpsonJposServiceInstanceFactoryTest.class.getResource("/").toURI()), "epson.trace.properties");
    }

    private static void trace(String... lines) throws Exception
    {
        // Each argument becomes one line, and Files.write creates or truncates the file, so each
        // call replaces all earlier settings.
        Files.write(properties().toPath(), Arrays.asList(lines));
    }

    @After
    public void noTrace() throws Exception
    {
        // Runs after every test, failed ones included, so the next test starts with no trace
        // settings.
        properties().delete();
    }

    private static Object create(String category, String serviceClass) throws JposException
    {
        SimpleEntry entry = new SimpleEntry();
        entry.addProperty("logicalName", "Drawer1");
        entry.addProperty("deviceCategory", category);
        entry.addProperty("serviceClass", serviceClass);
        // The factory itself reads only serviceClass and deviceCategory from the entry.
        return new EpsonJposServiceInstanceFactory().createInstance("Drawer1", entry);
    }

    private static CashDrawerService18 drawer() throws JposException
    {
        // With tracing on, the factory swaps in DrawerTraceService for the CashDrawer category;
        // the loader test shows that class is a CashDrawerService18 too, so the cast holds either
        // way.
        return (CashDrawerService18)create("CashDrawer", StubCashDrawerService.class.getName());
    }

    private static void use(CashDrawerService18 service) throws JposException
    {
        service.open("Drawer1", new Callbacks());
        // A claim timeout of 0 does not wait.
        service.claim(0);
        service.setDeviceEnabled(true);
        service.openDrawer();
        service.close();
    }

    private static String read(File file) throws IOException
    {
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void traceThroughTheJavaPosLoaderAppendsToTheFile() throws Exception
    {
        File log = m_tmp.newFile("trace.log");
        Files.write(log.toPath(), Arrays.asList("earlier"));
        // Mode 1 writes the trace to the named file, which already holds the line earlier.
        trace("epson.trace.mode=1", "epson.trace.filename=" + log.getPath());

        // The loader finds CashDrawer1 in its own configuration; the instanceof check below holds
        // only if that entry reaches this factory with tracing on.
        JposServiceConnection connection = JposServiceLoader.findService("CashDrawer1");
        connection.connect();
        CashDrawerService18 service = (CashDrawerService18)connection.getService();
        assertTrue(service instanceof DrawerTraceService);
        use(service);
        connection.disconnect();

        String text = read(log);
        // The earlier line still coming first shows the trace appends to an existing file.
        assertTrue(text, text.startsWith("earlier"));
        assertTrue(text, text.contains(" Start ) : openDrawer()"));
        assertTrue(text, text.contains("StatusUpdateEvent"));
        assertTrue(text, text.contains(" Start ) : close()"));
    }

    @Test
    public void limitedFileKeepsTheNewestBytes() throws Exception
    {
        File log = new File(m_tmp.getRoot(), "limited.log");
        // filesize=120 caps the file: the checks expect between 101 and 120 characters, the last
        // ones written, ending with the End line of close.
        trace("epson.trace.mode=1", "epson.trace.filename=" + log.getPath(), "epson.trace.filesize=120");
        use(drawer());
        String text = read(log);
        assertTrue(text, text.length() <= 120 && text.length() > 100);
        assertTrue(text, text.contains(" Start ) : close()"));
        assertTrue(text, text.endsWith(" End)" + System.lineSeparator()));

        // the buffer behind the file gives back only the bytes it holds
        ArrangeByteArrayOutputStream bos = new ArrangeByteArrayOutputStream(4);
        // Capacity 4: three bytes fit and come back as written.
        bos.write(new byte[] {1, 2, 3}, 0, 3);
        assertArrayEquals(new byte[] {1, 2, 3}, bos.getByteArray());
        // Two more make five, one too many, so the oldest byte, 1, is dropped and the newest four,
        // 2 3 4 5, remain.
        bos.write(new byte[] {4, 5}, 0, 2);
        assertArrayEquals(new byte[] {2, 3, 4, 5}, bos.getByteArray());
    }

    @Test
    public void remoteListenerGetsEveryLine() throws Exception
    {
        // Port 0 lets the system choose a free port; a backlog of 1 is enough for the single trace
        // connection.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")))
        {
            // accept gives up after 5 seconds with a SocketTimeoutException in place of hanging
            // when no connection comes.
            listener.setSoTimeout(5000);
            // Mode 2 sends trace lines to the given address and port.
            trace("epson.trace.mode=2", "epson.trace.address=127.0.0.1", "epson.trace.port=" + listener.getLocalPort());
            CashDrawerService18 service = drawer();
            // The connection is made while drawer() opens the trace, and it waits in the backlog
            // until accept takes it.
            try (Socket peer = listener.accept())
            {
                BufferedReader in = new BufferedReader(new InputStreamReader(peer.getInputStream(), "UTF-8"));
                // One traced call yields a Start line before it runs and a Return line with its
                // result, read here in that order.
                assertEquals(1008000, service.getDeviceServiceVersion());
                assertTrue(in.readLine().endsWith(" Start ) : getDeviceServiceVersion()"));
                assertTrue(in.readLine().endsWith(" Return) : 1008000"));
            }
        }

        // 65535 passes; the loop expects JPOS_E_NOEXIST for an empty or null host and for ports 0
        // and 65536.
        OutputLogRemote.checkAddress("localhost", 65535);
        for (Object[] address : new Object[][] {{"", 1}, {null, 1}, {"localhost", 0}, {"localhost", 65536}})
        {
            try
            {
                OutputLogRemote.checkAddress((String)address[0], (Integer)address[1]);
                fail(Arrays.toString(address));
            }
            catch (JposException e)
            {
                assertEquals(JposConst.JPOS_E_NOEXIST, e.getErrorCode());
            }
        }
    }

    @Test
    public void directOutputOnlyWhenTheKeyIsSet() throws Exception
    {
        File log = new File(m_tmp.getRoot(), "direct.log");
        trace("epson.trace.mode=1", "epson.trace.filename=" + log.getPath());
        drawer();
        // Without the direct key this line is expected not to reach the file.
        BaseTraceOutput.write("raw 1");
        trace("epson.trace.mode=1", "epson.trace.filename=" + log.getPath(), "epson.trace.direct=");
        // Only the direct key differs from the settings above; a new drawer() makes the factory
        // read the properties again, which is how the change takes effect.
        drawer();
        BaseTraceOutput.write("raw 2");
        // The file holds just raw 2 and a line separator: raw 1 never arrived, and write adds the
        // separator.
        assertEquals("raw 2" + System.lineSeparator(), read(log));
    }

    @Test
    public void plainServiceWithoutTracing() throws Exception
    {
        // No properties file: openTrace fails, so the entry's own class is created.
        assertEquals(StubCashDrawerService.class, drawer().getClass());
        trace("epson.trace.mode=0");
        assertEquals(StubCashDrawerService.class, drawer().getClass());
        trace("epson.trace.mode=1", "epson.trace.filename=" + new File(m_tmp.getRoot(), "x.log").getPath());
        // POSKeyboard is not in the factory's table, so even with tracing set up the service stays
        // unwrapped.
        assertEquals(StubCashDrawerService.class, create("POSKeyboard", StubCashDrawerService.class.getName()).getClass());
        try
        {
            // Tracing is on, so the trace service is created and setEntry meets the unknown class;
            // the factory's catch turns any such failure into JPOS_E_NOSERVICE.
            create("CashDrawer", "no.such.Service");
            fail();
        }
        catch (JposException e)
        {
            assertEquals(JposConst.JPOS_E_NOSERVICE, e.getErrorCode());
        }

        // without a file name, mode 1 writes to jpos.log
        trace("epson.trace.mode=1");
        // Read directly, without the factory, to see the default file name.
        EpsonTraceProperties properties = new EpsonTraceProperties();
        properties.getTraceProperties();
        assertEquals("jpos.log", properties.getFileName());
    }
}
