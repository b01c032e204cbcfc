/*
 * Traces the cash drawer calls on top of BaseTraceService, following the same pattern of number,
 * write call, forward and write result. Each method casts the inherited service to
 * CashDrawerService15 for the drawer, power and capability members, or to CashDrawerService18 for
 * the statistics members. If the wrapped object does not implement the needed interface, the
 * ClassCastException is caught as a Throwable, traced, and reported as a JposException with
 * JPOS_E_CLOSED.
 */
package jp.co.calvanor.jposcommon.trace;

import jpos.JposException;
import jpos.services.CashDrawerService15;
import jpos.services.CashDrawerService18;

/**
 * This class implements service functions for tracing CashDrawerservices.
 *
 */
public class DrawerTraceService extends BaseTraceService implements CashDrawerService18 {
  public synchronized boolean getCapStatus() throws JposException {
    boolean rc;
    long id = m_id++;

    try {
      writeCall(id, "getCapStatus");
      // A CashDrawerService18 service also passes this cast, since the 1.8 interface extends the
      // 1.5 one through the versions in between.
      rc = ((CashDrawerService15)service).getCapStatus();
      writeRet(id, String.valueOf(rc));
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
    return rc;
  }

  public synchronized boolean getDrawerOpened() throws JposException {
    boolean rc;
    long id = m_id++;

    try {
      writeCall(id, "getDrawerOpened");
      rc = ((CashDrawerService15)service).getDrawerOpened();
      writeRet(id, String.valueOf(rc));
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
    return rc;
  }

  public synchronized void openDrawer() throws JposException {
    long id = m_id++;

    try {
      // Nothing is returned, so success is recorded with writeEnd rather than writeRet.
      writeCall(id, "openDrawer");
      ((CashDrawerService15)service).openDrawer();
      writeEnd(id);
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
  }

  public synchronized void waitForDrawerClose(int beepTimeout, int beepFreq, int beepDuration, int beepDelay) throws JposException {
    long id = m_id++;

    try {
      // The four beep values are traced before the call. Because the method is synchronized, other
      // traced calls on this instance wait until the service returns from waiting on the drawer.
      writeCall(id, "waitForDrawerClose", String.valueOf(beepTimeout), String.valueOf(beepFreq), String.valueOf(beepDuration), String.valueOf(beepDelay));
      ((CashDrawerService15)service).waitForDrawerClose(beepTimeout, beepFreq, beepDuration, beepDelay);
      writeEnd(id);
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
  }

  public synchronized int getCapPowerReporting() throws JposException {
    int rc;
    long id = m_id++;

    try {
      writeCall(id, "getCapPowerReporting");
      rc = ((CashDrawerService15)service).getCapPowerReporting();
      writeRet(id, String.valueOf(rc));
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
    return rc;
  }

  public synchronized int getPowerNotify() throws JposException {
    int rc;
    long id = m_id++;

    try {
      writeCall(id, "getPowerNotify");
      rc = ((CashDrawerService15)service).getPowerNotify();
      writeRet(id, String.valueOf(rc));
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
    return rc;
  }

  /**
   * The requested value is traced before forwarding; if the service rejects it, the JposException
   * is recorded with writeErr under the same id.
   */
  public synchronized void setPowerNotify(int i) throws JposException {
    long id = m_id++;

    try {
      writeCall(id, "setPowerNotify", String.valueOf(i));
      ((CashDrawerService15)service).setPowerNotify(i);
      writeEnd(id);
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
  }

  /**
   * Returned as the raw int the service reports, with writeRet recording its decimal text.
   */
  public synchronized int getPowerState() throws JposException {
    int rc;
    long id = m_id++;

    try {
      writeCall(id, "getPowerState");
      rc = ((CashDrawerService15)service).getPowerState();
      writeRet(id, String.valueOf(rc));
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
    return rc;
  }

  public synchronized boolean getCapStatusMultiDrawerDetect() throws JposException {
    boolean rc;
    long id = m_id++;

    try {
      writeCall(id, "getCapStatusMultiDrawerDetect");
      rc = ((CashDrawerService15)service).getCapStatusMultiDrawerDetect();
      writeRet(id, String.valueOf(rc));
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
    return rc;
  }

  public synchronized boolean getCapStatisticsReporting() throws JposException {
    boolean rc;
    long id = m_id++;

    try {
      writeCall(id, "getCapStatisticsReporting");
      // The statistics members exist only from the 1.8 interface on, so a wrapped service that
      // implements only an earlier version fails this cast and the caller sees JPOS_E_CLOSED.
      rc = ((CashDrawerService18)service).getCapStatisticsReporting();
      writeRet(id, String.valueOf(rc));
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
    return rc;
  }

  public synchronized boolean getCapUpdateStatistics() throws JposException {
    boolean rc;
    long id = m_id++;

    try {
      writeCall(id, "getCapUpdateStatistics");
      rc = ((CashDrawerService18)service).getCapUpdateStatistics();
      writeRet(id, String.valueOf(rc));
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
    return rc;
  }

  public synchronized void retrieveStatistics(String[] sa) throws JposException {
    long id = m_id++;

    try {
      // Only the array as passed in is traced; any statistics the service writes into it are not.
      writeCall(id, "retrieveStatistics", convertToString(sa));
      ((CashDrawerService18)service).retrieveStatistics(sa);
      writeEnd(id);
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
  }

  public synchronized void updateStatistics(String s) throws JposException {
    long id = m_id++;

    try {
      // String.valueOf turns a null statistics string into the text null in the trace, while the
      // null itself is still forwarded to the service.
      writeCall(id, "updateStatistics", String.valueOf(s));
      ((CashDrawerService18)service).updateStatistics(s);
      writeEnd(id);
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
  }

  public synchronized void resetStatistics(String s) throws JposException {
    long id = m_id++;

    try {
      // Traced and forwarded the same way as updateStatistics, including the handling of a null
      // argument.
      writeCall(id, "resetStatistics", String.valueOf(s));
      ((CashDrawerService18)service).resetStatistics(s);
      writeEnd(id);
    } catch (JposException e) {
      writeErr(id, e);
      throw e;
    } catch (Throwable e) {
      writeErr(id, e);
      throw new JposException(JPOS_E_CLOSED);
    }
  }
}
