package jp.co.calvanor.jpos180.ptr.util;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Vector;

import jp.co.calvanor.jposcommon.EpsonJposThread;
import jp.co.calvanor.jposcommon.JposExceptionEx;
import jp.co.calvanor.jposcommon.driver.PrinterDriver;

import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;

/**
 * Reads what a printer sends on one port and hands each block-data message to its listeners. One
 * object exists per port name; it counts the opens.
 */
public class InputControl implements JposConst
{
    /**
     * Maps a port name to its shared object. It is used only under the InputControl.class lock,
     * which instance takes as a static synchronized method and close takes explicitly.
     */
    private static Hashtable g_hInstances = new Hashtable();

    private String m_strPortName;
    private PrinterDriver m_driver = new PrinterDriver();
    private Vector m_vListeners = new Vector();
    private ReadThread m_thread = new ReadThread();
    /**
     * Counts opens not yet undone by close. It reaches 0 only when the object is removed from
     * g_hInstances.
     */
    private int m_iOpenCounter = 0;

    private InputControl(String portName) throws JposException
    {
        m_strPortName = portName;
        try
        {
            m_driver.open(portName);
        }
        catch (Exception e)
        {
            // Any open failure becomes JPOS_E_NOHARDWARE before the reader starts. Nothing is
            // stored, so the next instance call for the name tries again.
            throw JposExceptionEx.getObject(JPOS_E_NOHARDWARE, e.getMessage(), e);
        }
        m_thread.start();
    }

    /**
     * Opens the port on the first call for its name, and shares that object afterwards.
     * @param portName port name
     * @param hwType hardware type
     * @param entry JposEntry
     * @return the object of the port
     * @throws JposException the port can't be opened
     */
    public synchronized static InputControl instance(String portName, int hwType, JposEntry entry)
        throws JposException
    {
        InputControl inCtrl = (InputControl)g_hInstances.get(portName);
        if (inCtrl == null)
        {
            inCtrl = new InputControl(portName);
            g_hInstances.put(portName, inCtrl);
        }
        // Counts every call, the first one included.
        inCtrl.m_iOpenCounter++;
        return inCtrl;
    }

    /**
     * Undoes one open; the last stops the reader and closes the port.
     */
    public void close()
    {
        synchronized (InputControl.class)
        {
            // Extra closes do nothing, so the count never goes below 0. The map entry is removed
            // under the lock, so a later instance call makes a new object instead of reusing this
            // one.
            if (m_iOpenCounter == 0 || --m_iOpenCounter > 0)
                return;
            g_hInstances.remove(m_strPortName);
        }
        // This runs outside the lock, so instance calls for other ports don't wait while the
        // reader stops.
        m_thread.stopThread(4000);
        try
        {
            m_driver.close();
        }
        catch (Exception e) {}//ignore
    }

    public void addPrinterInputListener(PrinterInputListener listener)
    {
        // Adding a listener twice still gives it each event once.
        if (!m_vListeners.contains(listener))
            m_vListeners.addElement(listener);
    }

    public void removePrinterInputListener(PrinterInputListener listener)
    {
        m_vListeners.removeElement(listener);
    }

    /**
     * Reads the port and cuts what comes into block-data messages; bytes outside a block are
     * dropped.
     */
    private class ReadThread extends EpsonJposThread
    {
        /**
         * The block in progress is kept across reads, so a block split over two reads comes out as
         * one message.
         */
        private ByteArrayOutputStream m_block = null;

        protected void threadAction()
        {
            byte[] data = null;
            try
            {
                data = m_driver.read(256);
            }
            catch (Exception e)
            {
                // A failed read counts as no data and goes to the pause below.
                data = new byte[0];
            }
            for (int i = 0; i < data.length; i++)
            {
                // '_' starts a block only when none is open; inside a block it is kept as data.
                if (m_block == null && data[i] == (byte)0x5F)
                    m_block = new ByteArrayOutputStream();
                if (m_block == null)
                    continue;
                m_block.write(data[i]);
                // The closing NUL is part of the message. For example, reading "ab_xy\0c" fires
                // "_xy\0" and drops 'a', 'b' and 'c'.
                if (data[i] == 0x00)
                {
                    fire(m_block.toByteArray());
                    m_block = null;
                }
            }
            if (data.length == 0)
            {
                try
                {
                    // Pauses 10 ms when nothing came, so an idle port doesn't keep the loop
                    // spinning.
                    Thread.sleep(10);
                }
                catch (InterruptedException e) {}
            }
        }

        private void fire(byte[] block)
        {
            PrinterInputEvent event =
                new PrinterInputEvent(InputControl.this, PrinterInputEvent.KIND_BLOCK_DATA, block);
            // Works on a snapshot, so listeners may be added or removed during dispatch. Listeners
            // run on the reader thread.
            Object[] listeners = m_vListeners.toArray();
            for (int i = 0; i < listeners.length; i++)
                ((PrinterInputListener)listeners[i]).dataUpdate(event);
        }
    }
}
