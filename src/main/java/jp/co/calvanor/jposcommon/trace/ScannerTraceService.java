/*
 * Wraps another JavaPOS Scanner service and writes a trace of every property access and method
 * call it forwards to it. Each method takes a call id from m_id, logs the call and its arguments
 * with writeCall, and delegates to super.service. It then logs the result with writeRet, or just
 * completion with writeEnd. Failures are logged with writeErr under the same id: a JposException
 * is rethrown unchanged, while any other Throwable is replaced by a JposException carrying
 * JPOS_E_CLOSED. Members from the 1.5 interface cast the wrapped service to ScannerService15, and
 * the statistics members cast it to ScannerService18.
 */
package jp.co.calvanor.jposcommon.trace;

import jpos.JposException;
import jpos.services.ScannerService15;
import jpos.services.ScannerService18;

/**
 * Scannerサービス　Trace.
 */
public class ScannerTraceService
                    extends BaseTraceService
                    implements ScannerService18
{
    
    /**
     * Declared synchronized, like every method here, so calls through this instance run one at a
     * time and the read-and-increment of m_id and the trace entries of one call do not interleave
     * with another call on this object.
     */
    public synchronized boolean getAutoDisable() throws JposException {
        // Post-increment hands this call the value m_id held before the step. writeCall, writeRet
        // and writeErr all receive this id, so the entries of one call can be matched in the
        // trace.
        long id = m_id++;
        try {
            writeCall(id, "getAutoDisable");
            // If super.service does not implement ScannerService15, the cast throws
            // ClassCastException. That lands in the Throwable branch below, so the caller sees
            // JPOS_E_CLOSED.
            boolean ret = ((ScannerService15)super.service).getAutoDisable();
            // Reached only when the delegate returns normally. A failed call leaves a call entry
            // followed by an error entry and no return entry.
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            // This clause must precede the Throwable clause, since JposException is a subclass and
            // the later clause would otherwise be unreachable. Rethrowing the same object keeps
            // its error code, so the caller gets what it would have got without tracing.
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            // Runtime exceptions and errors are turned into a JposException, so callers only face
            // the declared exception type. The new exception is built from the code alone, so the
            // original failure is kept only in the trace entry written just above.
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized void setAutoDisable(boolean autoDisable) throws JposException {
        long id = m_id++;
        try {
            // The new value is logged before delegating, so a value the service rejects still
            // shows up, followed by an error entry with the same id.
            writeCall(id, "setAutoDisable", String.valueOf(autoDisable));
            ((ScannerService15)super.service).setAutoDisable(autoDisable);
            // Setters return nothing, so writeEnd marks completion without a value.
            writeEnd(id);
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized int getDataCount() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDataCount");
            int ret = ((ScannerService15)super.service).getDataCount();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getDataEventEnabled() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDataEventEnabled");
            boolean ret = ((ScannerService15)super.service).getDataEventEnabled();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized void setDataEventEnabled(boolean dataEventEnabled) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setDataEventEnabled", String.valueOf(dataEventEnabled));
            ((ScannerService15)super.service).setDataEventEnabled(dataEventEnabled);
            writeEnd(id);
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getDecodeData() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDecodeData");
            boolean ret = ((ScannerService15)super.service).getDecodeData();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized void setDecodeData(boolean decodeData) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setDecodeData", String.valueOf(decodeData));
            ((ScannerService15)super.service).setDecodeData(decodeData);
            writeEnd(id);
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized byte[] getScanData() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getScanData");
            byte[] ret = ((ScannerService15)super.service).getScanData();
            // convertToString is used because String.valueOf on a byte array would log the array's
            // type and hash code, not its contents. The delegate's array itself is returned to the
            // caller.
            writeRet(id, convertToString(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized byte[] getScanDataLabel() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getScanDataLabel");
            byte[] ret = ((ScannerService15)super.service).getScanDataLabel();
            // The label bytes go through the same conversion as getScanData for the trace only;
            // the caller gets the delegate's array.
            writeRet(id, convertToString(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized int getScanDataType() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getScanDataType");
            int ret = ((ScannerService15)super.service).getScanDataType();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized void clearInput() throws JposException {
        long id = m_id++;
        try {
            // clearInput has no arguments, so only the method name is logged.
            writeCall(id, "clearInput");
            ((ScannerService15)super.service).clearInput();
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
        long id = m_id++;
        try {
            writeCall(id, "getCapPowerReporting");
            int ret = ((ScannerService15)super.service).getCapPowerReporting();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized int getPowerNotify() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getPowerNotify");
            int ret = ((ScannerService15)super.service).getPowerNotify();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized void setPowerNotify(int powerNotify) throws JposException {
        long id = m_id++;
        try {
            // The int is logged as its decimal text, exactly as passed to the delegate.
            writeCall(id, "setPowerNotify", String.valueOf(powerNotify));
            ((ScannerService15)super.service).setPowerNotify(powerNotify);
            writeEnd(id);
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized int getPowerState() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getPowerState");
            int ret = ((ScannerService15)super.service).getPowerState();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCapStatisticsReporting() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapStatisticsReporting");
            // The statistics members need the 1.8 interface. A wrapped service that implements
            // only ScannerService15 fails this cast, which the Throwable branch turns into
            // JPOS_E_CLOSED rather than a version-specific error.
            boolean ret = ((ScannerService18)super.service).getCapStatisticsReporting();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCapUpdateStatistics() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapUpdateStatistics");
            boolean ret = ((ScannerService18)super.service).getCapUpdateStatistics();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized void retrieveStatistics(String[] statisticsBuffer) throws JposException {
        long id = m_id++;
        try {
            // The array is logged before the call, so the trace holds only what the caller put in
            // it.
            writeCall(id, "retrieveStatistics", convertToString(statisticsBuffer));
            ((ScannerService18)super.service).retrieveStatistics(statisticsBuffer);
            // writeEnd takes no value, so anything the service writes into statisticsBuffer during
            // the call is not traced.
            writeEnd(id);
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    public synchronized void updateStatistics(String statisticsBuffer) throws JposException {
        long id = m_id++;
        try {
            // String.valueOf turns a null buffer into the text "null" for the trace, while the
            // null itself is passed on to the delegate unchanged.
            writeCall(id, "updateStatistics", String.valueOf(statisticsBuffer));
            ((ScannerService18)super.service).updateStatistics(statisticsBuffer);
            writeEnd(id);
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void resetStatistics(String statisticsBuffer) throws JposException {
        long id = m_id++;
        try {
            // resetStatistics is traced the same way as updateStatistics: the buffer text on
            // entry, then completion or error under the same id.
            writeCall(id, "resetStatistics", String.valueOf(statisticsBuffer));
            ((ScannerService18)super.service).resetStatistics(statisticsBuffer);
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
