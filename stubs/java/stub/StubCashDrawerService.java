/*
 * Each call first uses check to test the open, claim and enable state it needs, then reads or
 * changes only this object's own fields.
 */
package stub;

import jp.co.calvanor.jposcommon.EpsonJposServiceInstance;

import jpos.CashDrawerConst;
import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.events.StatusUpdateEvent;
import jpos.services.CashDrawerService18;
import jpos.services.EventCallbacks;

/**
 * Stand-in for a device service of the caller: a plain CashDrawer service with no device
 * behind it. It keeps its open, claimed and enabled state and the drawer's, and fires a
 * StatusUpdateEvent through the callbacks it got in open when the drawer opens or closes.
 */
public class StubCashDrawerService implements CashDrawerService18, EpsonJposServiceInstance, JposConst, CashDrawerConst
{
    private JposEntry m_entry = null;
    private EventCallbacks m_callbacks = null;
    private boolean m_bOpened = false;
    private boolean m_bClaimed = false;
    private boolean m_bEnabled = false;
    private boolean m_bFreezeEvents = false;
    private boolean m_bDrawerOpened = false;
    private int m_iPowerNotify = JPOS_PN_DISABLED;

    public StubCashDrawerService()
    {
    }

    public void setEntry(JposEntry entry)
    {
        m_entry = entry;
    }

    public void deleteInstance() throws JposException
    {
    }

    /** Throws the JavaPOS error of the first state that the call lacks. */
    private void check(boolean bClaim, boolean bEnable) throws JposException
    {
        if (!m_bOpened)
            throw new JposException(JPOS_E_CLOSED, "Service not opened");
        if (bClaim && !m_bClaimed)
            throw new JposException(JPOS_E_NOTCLAIMED, "Not claimed");
        if (bEnable && !m_bEnabled)
            throw new JposException(JPOS_E_DISABLED, "Service disabled");
    }

    /** The source is the control, or this service when the caller has no control. */
    private void fireStatus(int status)
    {
        Object source = m_callbacks.getEventSource();
        // Events go out at once even while FreezeEvents is true, whereas UnifiedPOS holds events
        // back while it is set.
        m_callbacks.fireStatusUpdateEvent(new StatusUpdateEvent(source != null ? source : this, status));
    }

    public void open(String logicalName, EventCallbacks cb) throws JposException
    {
        if (m_bOpened)
            throw new JposException(JPOS_E_ILLEGAL, "Already opened");
        m_callbacks = cb;
        m_bOpened = true;
    }

    public void close() throws JposException
    {
        check(false, false);
        m_bOpened = m_bClaimed = m_bEnabled = m_bDrawerOpened = false;
        m_callbacks = null;
    }

    public void claim(int timeout) throws JposException
    {
        check(false, false);
        m_bClaimed = true;
    }

    public void release() throws JposException
    {
        check(true, false);
        m_bClaimed = m_bEnabled = false;
    }

    public boolean getClaimed() throws JposException
    {
        check(false, false);
        return m_bClaimed;
    }

    public boolean getDeviceEnabled() throws JposException
    {
        check(false, false);
        return m_bEnabled;
    }

    public void setDeviceEnabled(boolean enabled) throws JposException
    {
        check(true, false);
        m_bEnabled = enabled;
    }

    public boolean getFreezeEvents() throws JposException
    {
        check(false, false);
        return m_bFreezeEvents;
    }

    public void setFreezeEvents(boolean freeze) throws JposException
    {
        check(false, false);
        m_bFreezeEvents = freeze;
    }

    public int getState()
    {
        return m_bOpened ? JPOS_S_IDLE : JPOS_S_CLOSED;
    }

    public String getCheckHealthText() throws JposException
    {
        check(false, false);
        return "Internal HCheck: Successful";
    }

    public void checkHealth(int level) throws JposException
    {
        check(true, true);
    }

    public void directIO(int command, int[] data, Object object) throws JposException
    {
        check(false, false);
        throw new JposException(JPOS_E_ILLEGAL, "No direct IO");
    }

    public String getDeviceServiceDescription() throws JposException
    {
        check(false, false);
        return "Stand-in CashDrawer service";
    }

    public int getDeviceServiceVersion() throws JposException
    {
        return 1008000;
    }

    public String getPhysicalDeviceDescription() throws JposException
    {
        check(false, false);
        return "No device";
    }

    public String getPhysicalDeviceName() throws JposException
    {
        check(false, false);
        return (String)m_entry.getPropertyValue("logicalName");
    }

    public boolean getCapStatus() throws JposException
    {
        check(false, false);
        return true;
    }

    public boolean getCapStatusMultiDrawerDetect() throws JposException
    {
        check(false, false);
        return false;
    }

    public boolean getDrawerOpened() throws JposException
    {
        check(false, false);
        return m_bDrawerOpened;
    }

    public void openDrawer() throws JposException
    {
        check(true, true);
        m_bDrawerOpened = true;
        fireStatus(CASH_SUE_DRAWEROPEN);
    }

    public void waitForDrawerClose(int beepTimeout, int beepFrequency, int beepDuration, int beepDelay) throws JposException
    {
        check(true, true);
        // Returns at once and marks the drawer closed, whereas a real waitForDrawerClose blocks
        // until the drawer is shut.
        m_bDrawerOpened = false;
        fireStatus(CASH_SUE_DRAWERCLOSED);
    }

    public int getCapPowerReporting() throws JposException
    {
        check(false, false);
        return JPOS_PR_NONE;
    }

    public int getPowerNotify() throws JposException
    {
        check(false, false);
        return m_iPowerNotify;
    }

    public void setPowerNotify(int powerNotify) throws JposException
    {
        check(false, false);
        m_iPowerNotify = powerNotify;
    }

    public int getPowerState() throws JposException
    {
        check(false, false);
        return JPOS_PS_UNKNOWN;
    }

    public boolean getCapStatisticsReporting() throws JposException
    {
        check(false, false);
        return false;
    }

    public boolean getCapUpdateStatistics() throws JposException
    {
        check(false, false);
        return false;
    }

    public void resetStatistics(String statistics) throws JposException
    {
        throw new JposException(JPOS_E_ILLEGAL, "Statistics are not supported");
    }

    public void retrieveStatistics(String[] statistics) throws JposException
    {
        throw new JposException(JPOS_E_ILLEGAL, "Statistics are not supported");
    }

    public void updateStatistics(String statistics) throws JposException
    {
        throw new JposException(JPOS_E_ILLEGAL, "Statistics are not supported");
    }
}
