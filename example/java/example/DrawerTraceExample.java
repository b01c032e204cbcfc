/*
 * Runs a cash drawer through the JavaPOS loader and prints the trace file that results. The trace
 * settings are read first only to learn the file name, and that file is deleted so that the
 * printout holds this run alone. The class itself then acts as the control: it connects, opens
 * with itself as the callbacks, claims, enables, opens the drawer, asks for statistics, closes and
 * disconnects, and only then reads the file.
 */
package example;

import java.io.File;
import java.nio.file.Files;

import jp.co.calvanor.jposcommon.trace.EpsonTraceProperties;

import jpos.BaseControl;
import jpos.JposException;
import jpos.events.DataEvent;
import jpos.events.DirectIOEvent;
import jpos.events.ErrorEvent;
import jpos.events.OutputCompleteEvent;
import jpos.events.StatusUpdateEvent;
import jpos.loader.JposServiceConnection;
import jpos.loader.JposServiceLoader;
import jpos.services.CashDrawerService18;
import jpos.services.EventCallbacks;

/**
 * Does the control's part for the cash drawer "CashDrawer1" of jpos.xml through the JavaPOS
 * loader, then prints the trace file that epson.trace.properties names.
 */
public class DrawerTraceExample implements EventCallbacks
{
    public static void main(String[] args) throws Exception
    {
        EpsonTraceProperties properties = new EpsonTraceProperties();
        properties.getTraceProperties();
        File trace = new File(properties.getFileName());
        // Deleting first keeps earlier runs out of the printout; delete just returns false when no
        // file exists yet.
        trace.delete();

        JposServiceConnection connection = JposServiceLoader.findService("CashDrawer1");
        connection.connect();
        CashDrawerService18 service = (CashDrawerService18)connection.getService();
        System.out.println("service: " + service.getClass().getName());
        // This object receives the service's events, and of those only status updates are printed.
        service.open("CashDrawer1", new DrawerTraceExample());
        // Claim waits up to 1000 ms; under JavaPOS, openDrawer needs the device claimed and
        // enabled.
        service.claim(1000);
        service.setDeviceEnabled(true);
        service.openDrawer();
        System.out.println("drawer opened: " + service.getDrawerOpened());
        try
        {
            // A one-element array holding an empty string; a JposException is printed and not
            // thrown, so the run still reaches close and the trace printout.
            service.retrieveStatistics(new String[] {""});
        }
        catch (JposException e)
        {
            System.out.println("retrieveStatistics failed: " + e.getErrorCode() + " " + e.getMessage());
        }
        service.close();
        connection.disconnect();

        // The file is read only after close and disconnect, so the trace can already hold those
        // calls.
        System.out.println("--- " + trace.getPath());
        System.out.print(new String(Files.readAllBytes(trace.toPath()), "UTF-8"));
    }

    /** No control object here: the service is the source of its events. */
    public BaseControl getEventSource()
    {
        return null;
    }

    public void fireStatusUpdateEvent(StatusUpdateEvent e)
    {
        System.out.println("status update: " + e.getStatus());
    }

    public void fireDataEvent(DataEvent e) {}
    public void fireDirectIOEvent(DirectIOEvent e) {}
    public void fireErrorEvent(ErrorEvent e) {}
    public void fireOutputCompleteEvent(OutputCompleteEvent e) {}
}
