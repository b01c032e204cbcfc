/*
 * Connects a native keyboard-hook library to MSR and keylock listeners. connect reads settings
 * from the JposEntry and starts the native hook. addListener registers a listener and starts a
 * thread that polls the native side and calls back into KeyLockDataCallBack or MSRDataCallBack.
 * removeListener and disconnect undo these steps. The listener list, MSR listener, sentinels,
 * keyboard type and timeout are static, so every instance shares them. removeListener expects
 * addListener to have started the matching thread.
 */
package jp.co.calvanor.jposcommon.hook;

import java.util.Vector;

import jp.co.calvanor.jposcommon.EpsonKeylockConst;
import jp.co.calvanor.jposcommon.EpsonMSRConst;
import jp.co.calvanor.jposcommon.JposExceptionEx;

import jpos.JposConst;
import jpos.JposException;
import jpos.MSRConst;
import jpos.config.JposEntry;

public abstract class DLLLoader implements KeylockMSRRegister, JposConst, EpsonMSRConst, EpsonKeylockConst, HookConst, MSRConst

{
    /**
     * Returns KBDHOOK_SUCCESS or a negative HookConst code, which connect turns into a
     * JposException.
     */
    native public int startHook(int deviceType, Object specificObject);

    /**
     * MSRDataThread polls this every 20 ms; null means no swipe yet, and other text is split into
     * tracks by createMSRDataEvent.
     */
    native public String getMSRData();

    /**
     * KeylockDataThread polls this; -1 means no new position.
     */
    native public int getKeylockData();

    /**
     * Read once when a keylock listener is added, so the listener gets a starting position.
     */
    native public int getKeylockPosition();

    native public int stopHook(int deviceType);

    /**
     * A subclass returns DEV_TYPE_MSR or DEV_TYPE_KEYLOCK; the value picks the hook and the
     * extended error codes in connect and disconnect.
     */
    abstract protected int getDeviceType();

    /**
     * Asks the native side to stop delivering data of the given device type; removeListener calls
     * it before stopping the Java polling thread.
     */
    native protected void stopThread(int dataType);

    abstract protected Object getDeviceSpecificObject();

    /**
     * Only one MSR listener at a time; each addListener for the MSR replaces it.
     */
    protected static MSRListener m_MSRService;

    /**
     * Keylock listeners without duplicates, shared by every instance and locked while
     * removeListener edits it.
     */
    protected static Vector m_vKeyHandler;

    /**
     * Start characters that createMSRDataEvent searches for, one per track; the static block sets
     * them to '\0' and, being protected, subclasses can assign them.
     */
    protected static char ms_cTrack1StartSentinel;

    protected static char ms_cTrack2StartSentinel;

    protected static char ms_cTrack3StartSentinel;

    /**
     * End characters per track; a track 3 end sentinel of ' ' makes the search use the last
     * carriage return instead.
     */
    protected static char ms_cTrack1EndSentinel;

    protected static char ms_cTrack2EndSentinel;

    protected static char ms_cTrack3EndSentinel;

    /**
     * Set by readJSD from KeyboardType, with KEYBOARD_101 as the fallback.
     */
    protected static int ms_iKeyboardType;

    /**
     * Set by readJSD from MSRTimeout, clamped to 20..500, with 100 as the default.
     */
    protected static int ms_iTimeoutValue;

    private int m_iKeyPosition = 0;

    /**
     * Null until addListener starts the thread, and null again after removeListener stops it.
     */
    private KeylockDataThread m_KeylockThread = null;

    private MSRDataThread m_MSRThread = null;

    // all three tracks
    protected int m_iTracksToRead = MSR_TR_1_2_3;

    /**
     * Timeout in milliseconds passed to each polling thread's stopThread.
     */
    private final long m_lThreadTimeout = 5000;

    /**
     * Runs once when the class loads: it loads the hook library before any native method is
     * called, then sets the shared defaults.
     */
    static
    {
        System.loadLibrary("JposKbdInterface");
        m_vKeyHandler = new Vector();
        ms_cTrack1StartSentinel='\0';
        ms_cTrack2StartSentinel='\0';
        ms_cTrack3StartSentinel='\0';
        ms_cTrack1EndSentinel='\0';
        ms_cTrack2EndSentinel='\0';
        ms_cTrack3EndSentinel='\0';
        ms_iKeyboardType=0;
        ms_iTimeoutValue=100;
    }

    /**
     * readJSD runs first, so the keyboard type and timeout are set before the native hook starts.
     */
    public void connect(String logicalName, JposEntry jpsTemp) throws JposException
    {
        /* Start hooking for the device */

        readJSD(logicalName, jpsTemp);

        int iRetVal = -1;
        int iDevType = getDeviceType();
        // Extended code used for generic failures: the MSR code, unless the device is a keylock.
        int iValue = JPOS_EMSR_KBHOOKSTART;

        if (iDevType == DEV_TYPE_KEYLOCK)
            iValue = JPOS_ELOCK_KBHOOKSTART;

        // Any result other than KBDHOOK_SUCCESS ends in a JposException, so a failed start never
        // returns normally.
        if ((iRetVal = startHook(iDevType, getDeviceSpecificObject())) != KBDHOOK_SUCCESS)
        {
            switch (iRetVal)
            {
            case KBDHOOK_MSR_ALREADY_OPENED:
                // The already-opened cases report their own device's code whatever getDeviceType
                // returned.
                throw JposExceptionEx.getObject(JPOS_E_ILLEGAL, JPOS_EMSR_KBHOOKSTART, "MSR already in use");
            case KBDHOOK_LOCK_ALREADY_OPENED:
                throw JposExceptionEx.getObject(JPOS_E_ILLEGAL, JPOS_ELOCK_KBHOOKSTART, "Keylock already in use");
            case START_KBDHOOK_FAILED:
            case CONNECT_WRONG_DEVICE_TYPE:
                // Unable to start hooking for device
                throw JposExceptionEx.getObject(JPOS_E_ILLEGAL, iValue, "Start Hook Failed");
            default:
                throw JposExceptionEx.getObject(JPOS_E_ILLEGAL, iValue, "Start Hook Failed");
            }
        }
        return;
    }

    /**
     * Each property is parsed in its own try, so a bad KeyboardType does not stop MSRTimeout from
     * being read.
     */
    private void readJSD(String logicalName, JposEntry jpsTemp)
    {
        try
        {
            try
            {
                // A missing property gives null, which parseInt rejects, so the catch applies the
                // default.
                ms_iKeyboardType = Integer.parseInt((String) jpsTemp.getPropertyValue(VAL_KEYBOARDTYPE));
            }
            catch (Exception ex)
            {
                ms_iKeyboardType = KEYBOARD_101;
            }

            try
            {
                ms_iTimeoutValue = Integer.parseInt((String) jpsTemp.getPropertyValue(VAL_MSRTIMEOUT));
                // Example: "10" becomes 20, "800" becomes 500, and "abc" or a missing value gives
                // 100.
                if (ms_iTimeoutValue < 20)
                    ms_iTimeoutValue = 20;
                if (ms_iTimeoutValue > 500)
                    ms_iTimeoutValue = 500;
            }
            catch (Exception ex)
            {
                ms_iTimeoutValue = 100;
            }
        }
        catch (Exception e)
        {
            return;
        }
    }

    public void disconnect() throws JposException
    {
        /* Stop hooking for the device */

        int iRetVal = -1;
        int iDevType = getDeviceType();
        int iValue = JPOS_EMSR_KBHOOKSTOP;

        if (iDevType == DEV_TYPE_KEYLOCK)
            iValue = JPOS_ELOCK_KBHOOKSTOP;

        // Any return other than KBDHOOK_SUCCESS throws, including codes not listed below.
        iRetVal = stopHook(iDevType);

        switch (iRetVal)
        {
        case KBDHOOK_SUCCESS:
            break;
        case STOP_KBDHOOK_FAILED:
        case DISCONNECT_WRONG_DEVICE_TYPE:
        default:
            throw JposExceptionEx.getObject(JPOS_E_ILLEGAL, iValue, "Stop Hook Failed");
        }

        return;
    }

    public void setTracksToRead(int iTracksToRead)
    {

        // Only stored; createMSRDataEvent below does not read it.
        m_iTracksToRead = iTracksToRead;
    }

    public void addListener(int iDeviceType, Object objVal) throws JposException
    {
        // Add Listener.
        switch (iDeviceType)
        {
        case DEV_TYPE_KEYLOCK:

            if (m_vKeyHandler.contains(objVal) == false)
                m_vKeyHandler.addElement(objVal);
            // The position is delivered at once on the caller's thread, so a new listener does not
            // wait for the next key turn.
            m_iKeyPosition = getKeylockPosition();
            ((KeylockListener) (objVal)).keylockDataAvailable(m_iKeyPosition);

            /* If thread has not been spun up */
            if (m_KeylockThread == null)
            {
                // Spin up thread to recieve callback events.
                m_KeylockThread = new KeylockDataThread();
                m_KeylockThread.m_DllLoader = this;
                m_KeylockThread.start();
                // Waits in 10 ms steps until run() has set the volatile flag, so the thread is
                // running before addListener returns; later keylock listeners reuse this one
                // thread.
                while (m_KeylockThread.m_bKLThreadStart == false) // wait for thread start
                {
                    try
                    {
                        Thread.sleep(10);
                    }
                    catch (Exception ex)
                    {
                    }
                }
            }
            break;

        case DEV_TYPE_MSR:

            // A new MSRDataThread is started on every call for this device type.
            m_MSRService = (MSRListener) objVal;

            m_MSRThread = new MSRDataThread();
            m_MSRThread.m_DllLoader = this;
            m_MSRThread.start();

            break;
        }
    }

    public void removeListener(int iDeviceType, Object objVal) throws JposException
    {
        switch (iDeviceType)
        {
        case DEV_TYPE_KEYLOCK:
            // This tells the hook dll to stop listening for keylock data
            synchronized (m_vKeyHandler)
            {
                // Removing a listener that is not registered changes nothing.
                if (m_vKeyHandler.isEmpty() == false)
                {
                    if (m_vKeyHandler.contains(objVal) == true)
                        m_vKeyHandler.removeElement(objVal);
                }
            }
            // Native delivery and the thread stop only when the last keylock listener is gone; MSR
            // stops at once.
            if (m_vKeyHandler.isEmpty() == true)
            {
                stopThread(iDeviceType);
                // Stop listener thread
                m_KeylockThread.stopThread(m_lThreadTimeout);
                // Cleared so a later addListener starts a fresh thread.
                m_KeylockThread = null;
            }

            break;

        case DEV_TYPE_MSR:
            // This tells hook dll to stop listening for MSR data.
            stopThread(iDeviceType);
            // Stop listener thread
            m_MSRThread.stopThread(m_lThreadTimeout);
            m_MSRThread = null;

            // Cleared after the thread is stopped; MSRDataCallBack checks for null before
            // delivering.
            m_MSRService = null;

            break;
        }
    }

    protected void KeyLockDataCallBack(int iKeyPos)
    {
        // Runs on the keylock thread; each listener gets the same position in registration order.
        // A copy is walked, so a listener removed meanwhile does not shorten the list under it.
        Object[] listeners = m_vKeyHandler.toArray();
        for (int iCount = 0; iCount < listeners.length; iCount++)
        {
            ((KeylockListener) (listeners[iCount])).keylockDataAvailable(iKeyPos);
        }
    }

    protected void MSRDataCallBack(String strData)
    {
        // The event is built before the listener check, on the MSR polling thread.
        MSRDataEvent MsrDataEvent = createMSRDataEvent(strData);
        if (m_MSRService != null)
            m_MSRService.MSRDataAvailable(MsrDataEvent);

    }

    /**
     * Splits the raw swipe text into three tracks. After each track, strData is cut just past the
     * end found, so the next search starts after it. Example, with start sentinels '%' and ';' and
     * end '?': from "%AB?;12?", track 1 gets "AB" and the rest is ";12?". Track 2 gets "12", whose
     * end is the last character, so track 3 is marked success and stays "".
     */
    private MSRDataEvent createMSRDataEvent(String strData)
    {

        String[] strTrack = new String[3];

        int[] iStatus = new int[3];
        char[] cStartSentinel = new char[3];
        char[] cEndSentinel = new char[3];
        int iStart, iEnd;
        strTrack[0] = "";
        strTrack[1] = "";
        strTrack[2] = "";
        // track status: 111 not initialized, 0 success, 201 start sentinel error, 202 end sentinel error
        iStatus[0] = JPOS_E_FAILURE;
        iStatus[1] = JPOS_E_FAILURE;
        iStatus[2] = JPOS_E_FAILURE;
        cStartSentinel[0] = ms_cTrack1StartSentinel;
        cStartSentinel[1] = ms_cTrack2StartSentinel;
        cStartSentinel[2] = ms_cTrack3StartSentinel;
        cEndSentinel[0] = ms_cTrack1EndSentinel;
        cEndSentinel[1] = ms_cTrack2EndSentinel;
        cEndSentinel[2] = ms_cTrack3EndSentinel;
        iStart=0;
        iEnd=0;

        for (int iCount = 0; iCount < 3; iCount++)
        {

            // Positions are relative to the text that earlier tracks left.
            iStart = strData.indexOf(cStartSentinel[iCount]);

            //Check T3 end sentinel
            if (iCount == 2 && ms_cTrack3EndSentinel == ' ')
            {
                // For track 3 with a ' ' end sentinel, the last carriage return (0x0D), found from
                // the back, ends the track.
                iEnd = strData.lastIndexOf(0x0D);//searching reverse
            }
            else
            {
                iEnd = strData.indexOf(cEndSentinel[iCount]);
            }
            // Start and end found
            if (iStart != -1 && iEnd != -1)
            {
                // Make sure start is less then end
                if (iEnd > iStart)
                {
                    try
                    {
                        // The track data excludes both sentinels.
                        strTrack[iCount] = strData.substring(iStart + 1, iEnd);
                        iStatus[iCount] = JPOS_SUCCESS;
                    }
                    catch (StringIndexOutOfBoundsException ex)
                    {
                    }
                }
                else
                    iStatus[iCount] = JPOS_SUCCESS;
            }
            //Appropriate for T3 and corrupted T2 data.
            else if (iStart == -1 && iEnd != -1)
            {
                // Data has End but not start
                if (iCount == 2)
                    iStatus[iCount] = JPOS_EMSR_START;
                else if (iEnd < strData.indexOf(cStartSentinel[iCount + 1]))
                    iStatus[iCount] = JPOS_EMSR_START;
                else
                {
                    //T2 regarded as end of data
                    iStatus[iCount] = JPOS_SUCCESS;
                    // Reached when the end lies at or after the next track's start sentinel, or
                    // that sentinel is missing. The end is left for later tracks and this track
                    // counts as empty; -1 makes the substring below keep strData whole.
                    iEnd=-1;
                }
            }
            else if (iStart != -1 && iEnd == -1)
            {
                // Data has start but not end
                iStatus[iCount] = JPOS_EMSR_END;
            }
            else if (iStart == -1 && iEnd == -1)
            {

                // no data for this track
                iStatus[iCount] = JPOS_SUCCESS;
            }
            // End of this track is the last character: no further track data
            if(iEnd==(strData.length()-1))
            {
                // set the status of the remaining tracks
                if(iCount<2)
                {
                    // The text ends here, so every later track counts as success with empty data.
                    for(int itemp=(iCount+1);itemp<3;itemp++)
                    {
                        iStatus[itemp]=JPOS_SUCCESS;
                    }
                }
                break;
            }
            // Check if further track data exist or not
            strData=strData.substring(iEnd+1);

        }
        // Input status is always 0, and the arrays are handed to the event by reference.
        return new MSRDataEvent(strTrack, iStatus, 0);
    }

}
