package jp.co.calvanor.jposcommon;

import jp.co.calvanor.jposcommon.trace.BaseTraceOutput;
import jp.co.calvanor.jposcommon.trace.EpsonTraceProperties;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.loader.JposServiceInstance;
import jpos.loader.JposServiceInstanceFactory;

/**
 * Creates the service of a jpos.xml entry for the JavaPOS loader. When epson.trace.properties
 * turns tracing on, the trace service of the entry's category wraps the service.
 */
public class EpsonJposServiceInstanceFactory implements JposServiceInstanceFactory, JposConst
{
    /** Device category and its trace service. */
    private static final String[][] TRACE_SERVICES = {
        {"POSPrinter",   "POSPrinterTraceService"},
        {"CashDrawer",   "DrawerTraceService"},
        {"LineDisplay",  "DisplayTraceService"},
        {"Keylock",      "KeylockTraceService"},
        {"MSR",          "MSRTraceService"},
        {"MICR",         "MICRTraceService"},
        {"Scanner",      "ScannerTraceService"},
        {"CheckScanner", "CheckScannerTraceService"}
    };

    public JposServiceInstance createInstance(String logicalName, JposEntry entry) throws JposException
    {
        // Used as is unless a trace service replaces it below.
        String className = (String)entry.getPropertyValue("serviceClass");
        String category = (String)entry.getPropertyValue("deviceCategory");
        for (int i = 0; i < TRACE_SERVICES.length; i++)
        {
            // openTrace runs only for categories in the table, and it reads the properties afresh
            // each time. A changed file therefore applies to the next service created, and other
            // categories always get the plain service.
            if (TRACE_SERVICES[i][0].equals(category) && openTrace())
                className = "jp.co.calvanor.jposcommon.trace." + TRACE_SERVICES[i][1];
        }

        try
        {
            // A trace service creates the service of serviceClass in setEntry.
            EpsonJposServiceInstance instance = (EpsonJposServiceInstance)Class.forName(className).newInstance();
            // Both the plain and the trace service get the entry here.
            instance.setEntry(entry);
            return instance;
        }
        catch (Exception e)
        {
            // Every failure becomes JPOS_E_NOSERVICE: an unknown class, a class that isn't an
            // EpsonJposServiceInstance, or setEntry throwing.
            throw new JposException(JPOS_E_NOSERVICE, "The service " + className + " could not be created.", e);
        }
    }

    /**
     * @return true when the trace properties turn tracing on and its output is open
     */
    private boolean openTrace()
    {
        // A new object on every call.
        EpsonTraceProperties properties = new EpsonTraceProperties();
        try
        {
            properties.getTraceProperties();
            BaseTraceOutput.setProperties(properties);
            BaseTraceOutput.openStream();
            return true;
        }
        catch (Exception e)
        {
            // no properties, tracing off or no output: the plain service
            return false;
        }
    }
}
