/*
 * Wraps each trace service around a dynamic proxy that plays the device service, then calls every
 * method of the service interface through the trace. Each call must reach the proxy unchanged and
 * leave a Start line and a closing line under one id in the trace. Further tests check how
 * exceptions from the service are passed on, that MSR cardholder data is masked in the trace, and
 * that events fired through the callbacks the trace hands to the service reach the control. Before
 * each test the trace output is redirected into m_lines.
 */
package jp.co.calvanor.jposcommon.trace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.calvanor.jposcommon.EpsonJposServiceInstance;

import jpos.BaseControl;
import jpos.JposConst;
import jpos.JposException;
import jpos.events.DataEvent;
import jpos.events.DirectIOEvent;
import jpos.events.ErrorEvent;
import jpos.events.OutputCompleteEvent;
import jpos.events.StatusUpdateEvent;
import jpos.services.BaseService;
import jpos.services.CashDrawerService18;
import jpos.services.CheckScannerService18;
import jpos.services.EventCallbacks;
import jpos.services.KeylockService18;
import jpos.services.LineDisplayService18;
import jpos.services.MICRService18;
import jpos.services.MSRService18;
import jpos.services.POSPrinterService18;
import jpos.services.ScannerService18;

import org.junit.Before;
import org.junit.Test;

public class TraceServicesTest implements JposConst
{
    /**
     * Each pair is a trace service class and the service interface whose methods it must forward.
     */
    private static final Class<?>[][] SERVICES = {
        {POSPrinterTraceService.class, POSPrinterService18.class},
        {DrawerTraceService.class, CashDrawerService18.class},
        {DisplayTraceService.class, LineDisplayService18.class},
        {KeylockTraceService.class, KeylockService18.class},
        {MSRTraceService.class, MSRService18.class},
        {MICRTraceService.class, MICRService18.class},
        {ScannerTraceService.class, ScannerService18.class},
        {CheckScannerTraceService.class, CheckScannerService18.class}
    };

    private List<String> m_lines = new ArrayList<String>();

    /** What the wrapped service got and gave back, and what it throws. */
    private Method m_called;
    private Object[] m_args;
    private Object m_returned;
    private Throwable m_throw;
    private List<Object> m_events = new ArrayList<Object>();

    @Before
    public void collectTheTrace()
    {
        // m_output is a static field, so setting it here redirects the trace of every trace
        // service the test creates.
        BaseTraceOutput.m_output = new OutputLog() {
            public void close() {}
            public void write(Object obj)
            {
                // Throwables are marked so that a test can tell a logged exception from a text
                // line.
                m_lines.add(obj instanceof Throwable ? "Throwable " + obj : String.valueOf(obj));
            }
        };
    }

    /**
     * Gives a fixed value for each parameter or return type, so arguments and results can be
     * compared; other types, and void, give null.
     */
    private static Object sample(Class<?> type)
    {
        if (type == boolean.class) return Boolean.TRUE;
        if (type == int.class) return Integer.valueOf(7);
        if (type == String.class) return "s";
        if (type == byte[].class) return new byte[] {1, 2};
        if (type == int[].class) return new int[] {3};
        if (type == String[].class) return new String[] {"a"};
        if (type == Object.class) return "o";
        return null;
    }

    /**
     * Builds the trace service by reflection and sets its service to a proxy that also implements
     * EpsonJposServiceInstance, records each call, and throws m_throw when one is set.
     */
    private BaseTraceService wrap(Class<?> traceClass, Class<?> serviceInterface) throws Exception
    {
        BaseTraceService trace = (BaseTraceService)traceClass.newInstance();
        trace.service = (BaseService)Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {serviceInterface, EpsonJposServiceInstance.class}, new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
                {
                    m_called = method;
                    m_args = args == null ? new Object[0] : args;
                    if (m_throw != null)
                        throw m_throw;
                    m_returned = sample(method.getReturnType());
                    return m_returned;
                }
            });
        return trace;
    }

    /** The id of the Start line of a call, and its Return or End line under that id. */
    private void assertTraced(String where, String function)
    {
        // The last Start line that names the function is taken, in case the trace has more than
        // one.
        String start = null;
        for (String line : m_lines)
            if (line.contains(" Start ) : " + function + "("))
                start = line;
        assertTrue(where + " " + m_lines, start != null);
        // The id is the text between the first '(' and " Start" in that line.
        String id = start.substring(start.indexOf('(') + 1, start.indexOf(" Start"));
        String last = m_lines.get(m_lines.size() - 1);
        // The last trace line must close the same id, as a Return or an End line.
        assertTrue(where + " " + m_lines, last.contains("(" + id + " Return)") || last.contains("(" + id + " End)"));
    }

    @Test
    public void everyCallIsForwardedAndTraced() throws Exception
    {
        EventCallbacks control = new Control();
        for (Class<?>[] pair : SERVICES)
        {
            BaseTraceService trace = wrap(pair[0], pair[1]);
            for (Method method : pair[1].getMethods())
            {
                if (method.getName().equals("deleteInstance"))
                    continue;
                String where = pair[0].getSimpleName() + "." + method.getName();
                Object[] args = new Object[method.getParameterTypes().length];
                for (int i = 0; i < args.length; i++)
                    args[i] = method.getParameterTypes()[i] == EventCallbacks.class ? control : sample(method.getParameterTypes()[i]);
                m_lines.clear();
                m_called = null;

                Object ret = method.invoke(trace, args);
                assertEquals(where, method.getName(), m_called.getName());
                assertArrayEquals(where, method.getParameterTypes(), m_called.getParameterTypes());
                // For open the trace hands the service its own callbacks, so only the logical name
                // is compared by identity, and the second argument only has to be EventCallbacks.
                if (method.getName().equals("open"))
                    assertTrue(where, m_args[0] == args[0] && m_args[1] instanceof EventCallbacks);
                else
                    assertArrayEquals(where, args, m_args);
                // The proxy's sample return value must come back unchanged through the trace.
                assertEquals(where, m_returned, ret);
                assertTraced(where, method.getName());
            }
        }
    }

    @Test
    public void errorsAreTracedAndPassedOn() throws Exception
    {
        DrawerTraceService trace = (DrawerTraceService)wrap(DrawerTraceService.class, CashDrawerService18.class);
        JposException illegal = new JposException(JPOS_E_ILLEGAL, "illegal");
        m_throw = illegal;
        try
        {
            trace.openDrawer();
            fail();
        }
        catch (JposException e)
        {
            // A JposException from the service reaches the caller as the same object, and the
            // trace shows an Error line followed by the exception itself.
            assertSame(illegal, e);
        }
        assertTrue(m_lines.toString(), m_lines.get(1).contains(" Error ) : "));
        assertEquals("Throwable " + illegal, m_lines.get(2));

        m_throw = new IllegalStateException("broken");
        try
        {
            trace.getDrawerOpened();
            fail();
        }
        catch (JposException e)
        {
            // Any other exception comes out as a JposException with JPOS_E_CLOSED, and its text is
            // still logged.
            assertEquals(JPOS_E_CLOSED, e.getErrorCode());
        }
        assertTrue(m_lines.get(m_lines.size() - 1).contains("IllegalStateException: broken"));
        // m_throw is still set, so the proxy throws on every call, yet getState on the trace
        // answers JPOS_S_CLOSED without throwing.
        assertEquals(JPOS_S_CLOSED, trace.getState());
    }

    @Test
    public void cardholderDataIsMasked() throws Exception
    {
        BaseTraceService trace = wrap(MSRTraceService.class, MSRService18.class);
        for (String getter : new String[] {"getAccountNumber", "getExpirationDate", "getServiceCode",
            "getFirstName", "getMiddleInitial", "getSurname", "getSuffix", "getTitle"})
        {
            m_lines.clear();
            // The caller still gets the real value from the service; only the Return line in the
            // trace shows ****.
            assertEquals(getter, "s", MSRTraceService.class.getMethod(getter).invoke(trace));
            assertTrue(getter + " " + m_lines, m_lines.get(1).endsWith(" Return) : ****"));
        }
    }

    /** The control's callbacks: keeps the events; answers an error event with CLEAR. */
    class Control implements EventCallbacks
    {
        public BaseControl getEventSource() { return null; }
        public void fireDataEvent(DataEvent e) { m_events.add(e); }
        public void fireDirectIOEvent(DirectIOEvent e) { m_events.add(e); }
        public void fireOutputCompleteEvent(OutputCompleteEvent e) { m_events.add(e); }
        public void fireStatusUpdateEvent(StatusUpdateEvent e) { m_events.add(e); }
        public void fireErrorEvent(ErrorEvent e)
        {
            m_events.add(e);
            // The trace's last line for this event must show this CLEAR, not the RETRY the event
            // was made with.
            e.setErrorResponse(JPOS_ER_CLEAR);
        }
    }

    @Test
    public void eventsPassThroughToTheControl() throws Exception
    {
        DrawerTraceService trace = (DrawerTraceService)wrap(DrawerTraceService.class, CashDrawerService18.class);
        trace.open("Drawer1", new Control());
        // m_args holds the arguments of the last proxied call, here open, so m_args[1] is the
        // callbacks the trace gave the service.
        EventCallbacks callbacks = (EventCallbacks)m_args[1];

        DataEvent data = new DataEvent(this, 5);
        StatusUpdateEvent status = new StatusUpdateEvent(this, 1);
        ErrorEvent error = new ErrorEvent(this, JPOS_E_FAILURE, 0, 0, JPOS_ER_RETRY);
        m_lines.clear();
        callbacks.fireDataEvent(data);
        callbacks.fireStatusUpdateEvent(status);
        callbacks.fireErrorEvent(error);
        // Each event reaches the Control as the same object, in the order it was fired.
        assertEquals(Arrays.asList(data, status, error), m_events);

        // Each event gives two trace lines, a Start line with its contents and an End line, so the
        // status event starts at index 2 and the error event at 4.
        assertTrue(m_lines.get(0).contains(" Start ) : DataEvent"));
        assertTrue(m_lines.get(0).endsWith("status - 5"));
        assertTrue(m_lines.get(1).endsWith(" End)"));
        assertTrue(m_lines.get(2).endsWith("status - 1"));
        assertTrue(m_lines.get(4).contains("errorResponse     - " + JPOS_ER_RETRY));
        // the response the control's handler set
        assertTrue(m_lines.get(5).endsWith("errorResponse - " + JPOS_ER_CLEAR));
    }
}
