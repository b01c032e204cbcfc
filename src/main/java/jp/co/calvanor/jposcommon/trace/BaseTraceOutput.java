/*
 * Formats JavaPOS trace lines for method calls, returns, errors and events, and sends them to a
 * single sink shared by all instances. setProperties must be called before openStream, which picks
 * a local or remote OutputLog from the properties and reads the direct-output flag. Each write
 * method builds one line that starts with the milliseconds since the class was loaded, then the
 * logical name, a call id and a tag such as Start, Return, Error or End. If writing to the sink
 * throws, including while no sink has been opened, the text goes to System.out instead, so tracing
 * never raises an error to the caller.
 */
package jp.co.calvanor.jposcommon.trace;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;

import jpos.JposConst;
import jpos.JposException;
import jpos.events.DataEvent;
import jpos.events.DirectIOEvent;
import jpos.events.ErrorEvent;
import jpos.events.OutputCompleteEvent;
import jpos.events.StatusUpdateEvent;

public class BaseTraceOutput {
    protected String m_sLogicalName = null;
    /**
     * Static, so one sink is shared by every instance; it stays null until openStream succeeds.
     */
    protected static OutputLog m_output = null;
    protected static EpsonTraceProperties m_epsonTraceProperties = null;
    protected static boolean m_bDirectOutput = false;

    private static ByteArrayOutputStream m_os = new ByteArrayOutputStream();
    private static PrintWriter m_ps = new PrintWriter(m_os);

    /**
     * Set once when the class is initialized, so timestamps from all instances count from the same
     * moment.
     */
    private static long m_iStartTime = System.currentTimeMillis();

    private static String m_line = System.getProperty("line.separator");

    public BaseTraceOutput() {
        // Shared and static; the fallback is used only when the platform gives no line separator.
        if (m_line == null) {
            m_line = "\r\n";
        }
    }

    public static void setProperties(EpsonTraceProperties ep) {
        m_epsonTraceProperties = ep;
    }

    /**
     * Precondition: setProperties must have run first, otherwise the first property read
     * dereferences null.
     */
    public static void openStream() throws FileNotFoundException, IOException, JposException {
        int outputMode = m_epsonTraceProperties.getOutputMode();
        int fileSize   = m_epsonTraceProperties.getFileSize();
        m_bDirectOutput = m_epsonTraceProperties.getDirectOutput();
        switch (outputMode) {
        // Mode 0 refuses trace output: it throws NOSERVICE so the caller can create the service
        // without tracing.
        case 0:
            throw new JposException(JposConst.JPOS_E_NOSERVICE, "Create normal service.");
        case 1:
            // A positive file size selects the size-limited local log; zero or a negative value
            // selects the unlimited one.
            if (fileSize > 0) {
                m_output = new OutputLogLocalLimited(m_epsonTraceProperties);
            } else {
                m_output = new OutputLogLocalUnlimited(m_epsonTraceProperties);
            }
            break;
        case 2:
            m_output = new OutputLogRemote(m_epsonTraceProperties);
            break;
        // Any mode other than 0, 1 or 2 is rejected with NumberFormatException.
        default:
            throw new NumberFormatException();
        }
    }

    public void writeCall(long id, String function) {
        writeCall(id, 0, function, null, null, null, null, null, null, null, null, null);
    }

    public void writeCall(long id, String function, Object param1) {
        writeCall(id, 1, function, param1, null, null, null, null, null, null, null, null);
    }

    public void writeCall(long id, String function, Object param1, Object param2) {
        writeCall(id, 2, function, param1, param2, null, null, null, null, null, null, null);
    }

    public void writeCall(long id, String function, Object param1, Object param2, Object param3) {
        writeCall(id, 3, function, param1, param2, param3, null, null, null, null, null, null);
    }

    public void writeCall(long id, String function, Object param1, Object param2, Object param3, Object param4) {
        writeCall(id, 4, function, param1, param2, param3, param4, null, null, null, null, null);
    }

    public void writeCall(long id, String function, Object param1, Object param2, Object param3, Object param4, Object param5) {
        writeCall(id, 5, function, param1, param2, param3, param4, param5, null, null, null, null);
    }

    public void writeCall(long id, String function, Object param1, Object param2, Object param3, Object param4, Object param5, Object param6) {
        writeCall(id, 6, function, param1, param2, param3, param4, param5, param6, null, null, null);
    }

    public void writeCall(long id, String function, Object param1, Object param2, Object param3, Object param4, Object param5, Object param6, Object param7) {
        writeCall(id, 7, function, param1, param2, param3, param4, param5, param6, param7, null, null);
    }

    public void writeCall(long id, String function, Object param1, Object param2, Object param3, Object param4, Object param5, Object param6, Object param7, Object param8) {
        writeCall(id, 8, function, param1, param2, param3, param4, param5, param6, param7, param8, null);
    }
    public void writeCall(long id, String function, Object param1, Object param2, Object param3, Object param4, Object param5, Object param6, Object param7, Object param8, Object param9) {
        writeCall(id, 9, function, param1, param2, param3, param4, param5, param6, param7, param8, param9);
    }

    /**
     * opt is how many of param1..param9 to print; for example, opt 2 with "f", 3 and "x" gives
     * "f(3, x)". Parameters go through String.valueOf, so strings are not quoted and null prints
     * as null.
     */
    public void writeCall(long id, int opt, String function, Object param1,
                          Object param2, Object param3, Object param4,
                          Object param5, Object param6, Object param7,
                          Object param8, Object param9) {
        StringBuffer buf = new StringBuffer();
        buf.append(System.currentTimeMillis() - m_iStartTime);
        buf.append(" ");
        buf.append(m_sLogicalName);
        buf.append("(");
        buf.append(id);
        buf.append(" Start ) : ");
        buf.append(function);
        buf.append("(");
        // Values of opt above 9 hit the default branch and add nothing, so at most nine parameters
        // are printed.
        for (int i = 0; i < opt; i++) {
            switch (i) {
            case 0:
                buf.append(param1);
                break;
            case 1:
                buf.append(", ");
                buf.append(param2);
                break;
            case 2:
                buf.append(", ");
                buf.append(param3);
                break;
            case 3:
                buf.append(", ");
                buf.append(param4);
                break;
            case 4:
                buf.append(", ");
                buf.append(param5);
                break;
            case 5:
                buf.append(", ");
                buf.append(param6);
                break;
            case 6:
                buf.append(", ");
                buf.append(param7);
                break;
            case 7:
                buf.append(", ");
                buf.append(param8);
                break;
            case 8:
                buf.append(", ");
                buf.append(param9);
                break;
            default:
                break;
            }
        }
        buf.append(")");

        // Any exception from the sink, including NullPointerException before openStream, sends the
        // line to standard output.
        try {
            m_output.write(buf.toString());
        } catch (Exception e) {
            System.out.print(buf.toString());
        }
    }

    public void writeRet(long id, Object ret) {
        StringBuffer buf = new StringBuffer();
        buf.append(System.currentTimeMillis() - m_iStartTime);
        buf.append(" ");
        buf.append(m_sLogicalName);
        buf.append("(");
        buf.append(id);
        buf.append(" Return) : ");
        buf.append(ret);

        try {
            m_output.write(buf.toString());
        } catch (Exception e) {
            System.out.print(buf.toString());
        }
    }

    /**
     * Writes the header and the Throwable as two separate sink writes, each with its own fallback;
     * unlike the other methods, the fallback here uses println.
     */
    public void writeErr(long id, Throwable e) {
        StringBuffer buf = new StringBuffer();
        buf.append(System.currentTimeMillis() - m_iStartTime);
        buf.append(" ");
        buf.append(m_sLogicalName);
        buf.append("(");
        buf.append(id);
        buf.append(" Error ) : ");

        try {
            m_output.write(buf.toString());
        } catch (Exception ee) {
            System.out.println(buf.toString());
        }
        try {
            m_output.write(e);
        } catch (Exception ee) {
            System.out.println(e);
        }
    }

    //---------------------------------------------------------------------
    // writeEvent
    //
    // Description :
    //    outputs the contents of an event to a output stream
    //
    // Parameters :
    //    long id, Object ev
    //
    // Return :
    //    None
    //---------------------------------------------------------------------
    public void writeEvent(long id, Object ev) {
        StringBuffer buf = new StringBuffer();
        buf.append(System.currentTimeMillis() - m_iStartTime);
        buf.append(" ");
        buf.append(m_sLogicalName);
        buf.append("(");
        buf.append(id);
        buf.append(" Start ) : ");
        // Only the five JavaPOS event types are expanded; any other object, including null,
        // produces just the header line.
        if ( ev instanceof DataEvent ) {
            // DataEvent
            DataEvent de = (DataEvent)ev;
            buf.append("DataEvent" + m_line);
            buf.append("\tstatus - " + de.getStatus());
        } else if ( ev instanceof DirectIOEvent ) {
            // DirectIOEvent
            DirectIOEvent ioev = (DirectIOEvent)ev;
            buf.append("DirectIOEvent" + m_line);
            buf.append("\teventNumber - " + ioev.getEventNumber() + m_line);
            buf.append("\tdata        - " + ioev.getData() + m_line);
            // The DirectIO object may be an array, so it goes through convertToString and not
            // plain concatenation.
            buf.append("\tobject      - " + convertToString(ioev.getObject()));
        } else if ( ev instanceof OutputCompleteEvent ) {
            // OutputCompleteEvent
            OutputCompleteEvent oev = (OutputCompleteEvent)ev;
            buf.append("OutputCompleteEvent" + m_line);
            buf.append("\toutputID - " + oev.getOutputID());
        } else if ( ev instanceof ErrorEvent ) {
            // ErrorEvent
            ErrorEvent ee = (ErrorEvent)ev;
            buf.append("ErrorEvent" + m_line );
            buf.append("\terrorCode         - " + ee.getErrorCode() + m_line );
            buf.append("\terrorCodeExtended - " + ee.getErrorCodeExtended() + m_line);
            buf.append("\terrorLocus        - " + ee.getErrorLocus() + m_line);
            buf.append("\terrorResponse     - " + ee.getErrorResponse());
        } else if ( ev instanceof StatusUpdateEvent ) {
            // StatusUpdateEvent
            StatusUpdateEvent se = (StatusUpdateEvent)ev;
            buf.append("StatusUpdateEvent" + m_line);
            buf.append("\tstatus - " + se.getStatus());
        }

        try {
            m_output.write(buf.toString());
        } catch (Exception e) {
            System.out.print(buf.toString());
        }
    }

    public void writeEnd(long id) {
        StringBuffer buf = new StringBuffer();
        buf.append(System.currentTimeMillis() - m_iStartTime);
        buf.append(" ");
        buf.append(m_sLogicalName);
        buf.append("(");
        buf.append(id);
        buf.append(" End)");

        try {
            m_output.write(buf.toString());
        } catch (Exception e) {
            System.out.print(buf.toString());
        }
    }

    //---------------------------------------------------------------------
    // writeErrorResponse
    //
    // Description :
    //    outputs an error response to a output stream
    //
    // Parameters :
    //    long id, ErrorEvent ee
    //
    // Return :
    //    None
    //---------------------------------------------------------------------
    public void writeErrorResponse(long id, ErrorEvent ee) {
        StringBuffer buf = new StringBuffer();
        buf.append(System.currentTimeMillis() - m_iStartTime);
        buf.append(" ");
        buf.append(m_sLogicalName);
        buf.append("(");
        buf.append(id);
        buf.append(" End) :" + m_line);
        // ee is dereferenced before the try, so only the sink write is guarded by the fallback.
        buf.append("\terrorResponse - " + ee.getErrorResponse());

        try {
            m_output.write(buf.toString());
        } catch (Exception e) {
            System.out.print(buf.toString());
        }
    }

    //---------------------------------------------------------------------
    // convertToString
    //
    // Description :
    //    converts byte array, integer array, string or string array data
    //    to a string.
    //
    // Parameters :
    //    Object
    //
    // Return :
    //    String
    //---------------------------------------------------------------------
    protected String convertToString(Object obj) {
        // Turns the value into one line of text: null gives the text "null object" in quotes, byte
        // arrays give unpadded hex, int and String arrays give comma-separated values, a String is
        // quoted, and anything else uses toString. Empty arrays give "[]".
        StringBuffer buf = null;
        if (obj == null) {
            buf = new StringBuffer();
            buf.append("\"null object\"");
        } else if (obj instanceof byte[]) {
            byte[] b = (byte[])obj;
            buf = new StringBuffer("[");
            if(b.length > 0)
            {
                buf.append("0x");
                // Masking with 0xff makes bytes unsigned: {10, -1} gives "[0xa,0xff]".
                buf.append(Integer.toHexString(b[0] & 0x00ff));
            }
            for (int i = 1; i < b.length; i++) {
                buf.append(",");
                buf.append("0x");
                buf.append(Integer.toHexString(b[i] & 0x00ff));
            }
            buf.append("]");
        } else if (obj instanceof int[]) {
            int[] ii = (int[])obj;
            buf = new StringBuffer("[");
            if(ii.length > 0)
            {
                buf.append(ii[0]);
            }
            for (int i = 1; i < ii.length; i++) {
                buf.append(",");
                buf.append(ii[i]);
            }
            buf.append("]");
        } else if (obj instanceof  java.lang.String) {
            buf = new StringBuffer();
            buf.append("\"");
            buf.append(obj);
            buf.append("\"");
        } else if (obj instanceof  java.lang.String[]) {
            String[] string = (String[])obj;
            buf = new StringBuffer("[");
            if(string.length > 0)
            {
                buf.append(string[0]);
            }
            for (int i = 1; i < string.length; i++) {
                buf.append(",");
                buf.append(string[i]);
            }
            buf.append("]");
        }
        if (buf != null) {
            return buf.toString();
        }
        // Reached only for types not handled above; obj is not null here because the null case
        // always sets buf.
        return obj.toString();
    }
    public static void write(Object data){
        // Raw data goes to the sink only when the properties enabled direct output, and any
        // failure is silently ignored.
        if ( !m_bDirectOutput ) return;
        try {
            m_output.write(data);
        } catch (Exception e) {}
    }
}
