/*
 * Wraps another MSR service object and forwards every MSRService17 and MSRService18 call to it,
 * logging around each delegation. Each method takes a fresh id from the shared counter m_id and
 * logs the call and any argument through writeCall. It then forwards to the inherited service
 * field and logs the result through writeRet, or completion through writeEnd, all under that one
 * id so the entries can be paired. Card-holder text and track bytes appear in the log only as
 * "null" or "****", while flags, counts and setter arguments appear as plain text. A JposException
 * from the delegate is logged and rethrown unchanged; any other Throwable is logged and replaced
 * with a JposException carrying JPOS_E_CLOSED.
 */
package jp.co.calvanor.jposcommon.trace;

import jpos.JposException;
import jpos.services.MSRService17;
import jpos.services.MSRService18;

/**
 * MSRTraceService MSRService18 Service
 */
public class MSRTraceService extends BaseTraceService implements MSRService18 {
    /**
     * Constructor
     */
    public MSRTraceService() {
        // Adds no MSR-specific state. Every method below uses the inherited service field, which
        // must be non-null and implement MSRService17 (and MSRService18 for the statistics
        // methods) before a call; otherwise the call fails with JPOS_E_CLOSED.
        super();
    }

    /**
     * getCapISO Procedure
     */
    public synchronized boolean getCapISO() throws JposException {
        // The id is taken before anything is logged, so the call entry and its matching return or
        // error entry share one number. For example, with m_id at 5 this call logs under 5 and
        // leaves m_id at 6. The increment is not atomic and relies on the synchronized modifier
        // for a single instance.
        long id = m_id++;
        try {
            writeCall(id, "getCapISO");
            // Only the MSRService17 view is needed here. If service is null or of another type,
            // the resulting NullPointerException or ClassCastException lands in the Throwable
            // branch below.
            boolean ret = ((MSRService17) service).getCapISO();
            // String.valueOf renders the flag as "true" or "false". This entry is written only
            // after the delegate has returned, so a failed call leaves a call entry followed by an
            // error entry instead.
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
            // A JposException keeps its own error code: it is logged, and the same object is
            // rethrown, so callers see exactly what the delegate reported.
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            // Any other failure, whether a runtime exception or an Error, is logged with its own
            // type. The caller only receives a new JposException with JPOS_E_CLOSED, and the
            // original Throwable is not passed to that constructor.
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getCapJISOne Procedure
     */
    public synchronized boolean getCapJISOne() throws JposException {
        // Follows the same id, call entry, delegate, return entry sequence as getCapISO. Because
        // the method is synchronized, entries from two of these methods on one instance cannot
        // interleave.
        long id = m_id++;
        try {
            writeCall(id, "getCapJISOne");
            boolean ret = ((MSRService17) service).getCapJISOne();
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

    /**
     * getCapJISTwo Procedure
     */
    public synchronized boolean getCapJISTwo() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapJISTwo");
            boolean ret = ((MSRService17) service).getCapJISTwo();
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

    /**
     * getAccountNumber Procedure
     */
    public synchronized String getAccountNumber() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getAccountNumber");
            String ret = ((MSRService17) service).getAccountNumber();
            // Account numbers are never written in clear: null is logged as "null" and any other
            // value, whatever its length, as "****". The caller still receives the full string.
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getAutoDisable Procedure
     */
    public synchronized boolean getAutoDisable() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getAutoDisable");
            // Read from the delegate on every call, since this wrapper caches no property values;
            // two calls therefore give two separate trace pairs.
            boolean ret = ((MSRService17) service).getAutoDisable();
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

    /**
     * setAutoDisable Procedure
     */
    public synchronized void setAutoDisable(boolean value) throws JposException {
        long id = m_id++;
        try {
            // The argument is logged before it is forwarded. The trace therefore shows the
            // attempted value even when the delegate rejects it and the call ends in an error
            // entry rather than an end entry.
            writeCall(id, "setAutoDisable", String.valueOf(value));

            ((MSRService17) service).setAutoDisable(value);

            // Void methods log completion with writeEnd instead of a value. Reaching this line
            // means the delegate's setter returned without throwing.
            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getDataCount Procedure
     */
    public synchronized int getDataCount() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDataCount");
            // Integers are logged as decimal text; for example, a count of 3 appears as "3".
            int ret = ((MSRService17) service).getDataCount();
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

    /**
     * getDataEventEnabled Procedure
     */
    public synchronized boolean getDataEventEnabled() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDataEventEnabled");
            boolean ret = ((MSRService17) service).getDataEventEnabled();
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

    /**
     * setDataEventEnabled Procedure
     */
    public synchronized void setDataEventEnabled(boolean value) throws JposException {
        long id = m_id++;
        try {
            // Only the requested flag is recorded. Any event delivery this setting triggers
            // happens inside the delegate and is not traced by this method.
            writeCall(id, "setDataEventEnabled", String.valueOf(value));

            ((MSRService17) service).setDataEventEnabled(value);

            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getDecodeData Procedure
     */
    public synchronized boolean getDecodeData() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDecodeData");
            boolean ret = ((MSRService17) service).getDecodeData();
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

    /**
     * setDecodeData Procedure
     */
    public synchronized void setDecodeData(boolean value) throws JposException {
        long id = m_id++;
        try {
            // As with the other setters, the wrapper performs no check of its own on the value, so
            // the delegate alone decides whether the setting is accepted.
            writeCall(id, "setDecodeData", String.valueOf(value));

            ((MSRService17) service).setDecodeData(value);

            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getErrorReportingType Procedure
     */
    public synchronized int getErrorReportingType() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getErrorReportingType");
            // The reporting type is logged as its raw int code; no translation to a constant name
            // happens here.
            int ret = ((MSRService17) service).getErrorReportingType();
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

    /**
     * setErrorReportingType Procedure
     */
    public synchronized void setErrorReportingType(int value) throws JposException {
        long id = m_id++;
        try {
            // No range check happens in this wrapper. A rejection from the delegate arrives as its
            // own JposException and is rethrown unchanged after the error entry.
            writeCall(id, "setErrorReportingType", String.valueOf(value));

            ((MSRService17) service).setErrorReportingType(value);

            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getExpirationDate Procedure
     */
    public synchronized String getExpirationDate() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getExpirationDate");
            String ret = ((MSRService17) service).getExpirationDate();
            // Masked like the account number and track data.
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getFirstName Procedure
     */
    public synchronized String getFirstName() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getFirstName");
            String ret = ((MSRService17) service).getFirstName();
            // Name fields are masked like the account number.
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getMiddleInitial Procedure
     */
    public synchronized String getMiddleInitial() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getMiddleInitial");
            // Even a one-character initial is logged only as "****", so the trace reveals neither
            // its content nor its length, only whether it was null.
            String ret = ((MSRService17) service).getMiddleInitial();
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getParseDecodeData Procedure
     */
    public synchronized boolean getParseDecodeData() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getParseDecodeData");
            // Booleans are not masked, because they carry configuration rather than card-holder
            // data.
            boolean ret = ((MSRService17) service).getParseDecodeData();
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

    /**
     * setParseDecodeData Procedure
     */
    public synchronized void setParseDecodeData(boolean value) throws JposException {
        long id = m_id++;
        try {
            // The logged "true" or "false" shows which parse setting was requested, which helps
            // pair a later read of the parsed fields with the setting in force.
            writeCall(id, "setParseDecodeData", String.valueOf(value));

            ((MSRService17) service).setParseDecodeData(value);

            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getServiceCode Procedure
     */
    public synchronized String getServiceCode() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getServiceCode");
            String ret = ((MSRService17) service).getServiceCode();
            // The service code is masked like the name fields.
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getSuffix Procedure
     */
    public synchronized String getSuffix() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getSuffix");
            // The suffix gets the same null-or-mask treatment as the other name parts, so an
            // absent value and a present one can still be told apart in the log.
            String ret = ((MSRService17) service).getSuffix();
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getSurname Procedure
     */
    public synchronized String getSurname() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getSurname");
            // Masking applies only to the logged text. The wrapper hands back the value it
            // received without copying or altering it.
            String ret = ((MSRService17) service).getSurname();
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getTitle Procedure
     */
    public synchronized String getTitle() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getTitle");
            // Follows the same masking rule as getSurname.
            String ret = ((MSRService17) service).getTitle();
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getTrack1Data Procedure
     */
    public synchronized byte[] getTrack1Data() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getTrack1Data");
            // Byte arrays are masked the same way as strings: the trace notes only whether track
            // data was present, never its bytes or its length.
            byte[] ret = ((MSRService17) service).getTrack1Data();
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getTrack1DiscretionaryData Procedure
     */
    public synchronized byte[] getTrack1DiscretionaryData() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getTrack1DiscretionaryData");
            // The discretionary part of a track is masked just like the full track, since it comes
            // from the same card data.
            byte[] ret = ((MSRService17) service).getTrack1DiscretionaryData();
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getTrack2Data Procedure
     */
    public synchronized byte[] getTrack2Data() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getTrack2Data");
            // Under the masking rule a null array logs as "null" and any non-null array, even one
            // of length zero, logs as "****".
            byte[] ret = ((MSRService17) service).getTrack2Data();
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getTrack2DiscretionaryData Procedure
     */
    public synchronized byte[] getTrack2DiscretionaryData() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getTrack2DiscretionaryData");
            // Same masking as the other track getters; the array is returned to the caller as
            // received.
            byte[] ret = ((MSRService17) service).getTrack2DiscretionaryData();
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getTrack3Data Procedure
     */
    public synchronized byte[] getTrack3Data() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getTrack3Data");
            // A null or masked entry here lets a reader see which tracks delivered data without
            // exposing the data itself.
            byte[] ret = ((MSRService17) service).getTrack3Data();
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getTracksToRead Procedure
     */
    public synchronized int getTracksToRead() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getTracksToRead");
            // The track selection is an int code logged as a plain number, unmasked, since it is a
            // setting and not card content.
            int ret = ((MSRService17) service).getTracksToRead();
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

    /**
     * setTracksToRead Procedure
     */
    public synchronized void setTracksToRead(int value) throws JposException {
        long id = m_id++;
        try {
            // The requested track selection is logged before forwarding, so a rejected value still
            // appears in the call entry.
            writeCall(id, "setTracksToRead", String.valueOf(value));

            ((MSRService17) service).setTracksToRead(value);

            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * clearInput Procedure
     */
    public synchronized void clearInput() throws JposException {
        long id = m_id++;
        try {
            // With no argument to record, the shorter writeCall form is used; the entry shows only
            // the method name and id.
            writeCall(id, "clearInput");

            ((MSRService17) service).clearInput();

            // writeEnd is written only if the delegate finished clearing. A failure here leaves
            // the call and error entries for this id instead.
            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getCapPowerReporting Procedure
     */
    public synchronized int getCapPowerReporting() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapPowerReporting");
            // Power capability, notify mode and state are all logged as raw int codes by these
            // getters.
            int ret = ((MSRService17) service).getCapPowerReporting();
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

    /**
     * getPowerNotify Procedure
     */
    public synchronized int getPowerNotify() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getPowerNotify");
            int ret = ((MSRService17) service).getPowerNotify();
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

    /**
     * setPowerNotify Procedure
     */
    public synchronized void setPowerNotify(int value) throws JposException {
        long id = m_id++;
        try {
            // The notify mode is forwarded as given. Any restriction on when it may be changed is
            // enforced by the delegate, and its JposException passes through unchanged.
            writeCall(id, "setPowerNotify", String.valueOf(value));

            ((MSRService17) service).setPowerNotify(value);

            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getPowerState Procedure
     */
    public synchronized int getPowerState() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getPowerState");
            // The state is read at the moment of the call, so successive entries with rising ids
            // show how the reported state changed over time.
            int ret = ((MSRService17) service).getPowerState();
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

    /**
     * getCapTransmitSentinels Procedure
     */
    public synchronized boolean getCapTransmitSentinels() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapTransmitSentinels");
            boolean ret = ((MSRService17) service).getCapTransmitSentinels();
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

    /**
     * getTrack4Data Procedure
     */
    public synchronized byte[] getTrack4Data() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getTrack4Data");
            // Track 4 data is masked like the other tracks, even though it is read through the
            // same MSRService17 cast.
            byte[] ret = ((MSRService17) service).getTrack4Data();
            writeRet(id, ret == null ? "null" : "****");
            return ret;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getTransmitSentinels Procedure
     */
    public synchronized boolean getTransmitSentinels() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getTransmitSentinels");
            // The sentinel flag is logged in clear; it affects the format of the track data but is
            // not itself card content.
            boolean ret = ((MSRService17) service).getTransmitSentinels();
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

    /**
     * setTransmitSentinels Procedure
     */
    public synchronized void setTransmitSentinels(boolean value) throws JposException {
        long id = m_id++;
        try {
            // Logged before forwarding, so the trace records a change of sentinel handling even
            // when the delegate refuses it.
            writeCall(id, "setTransmitSentinels", String.valueOf(value));

            ((MSRService17) service).setTransmitSentinels(value);

            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * getCapStatisticsReporting Procedure
     */
    public synchronized boolean getCapStatisticsReporting() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapStatisticsReporting");
            // The statistics methods need the MSRService18 view. A delegate that implements only
            // MSRService17 fails this cast, and the ClassCastException is turned into
            // JPOS_E_CLOSED below.
            boolean ret = ((MSRService18) service).getCapStatisticsReporting();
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

    /**
     * getCapUpdateStatistics Procedure
     */
    public synchronized boolean getCapUpdateStatistics() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapUpdateStatistics");
            // Follows the same sequence as getCapStatisticsReporting; the result is logged as
            // "true" or "false".
            boolean ret = ((MSRService18) service).getCapUpdateStatistics();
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

    /**
     * retrieveStatistics Procedure
     */
    public synchronized void retrieveStatistics(String[] statisticsBuffer) throws JposException {
        long id = m_id++;
        try {
            // convertToString renders the array before the call, so the entry shows the buffer as
            // it was passed in. Contents the delegate writes into the array afterwards are not
            // logged, because writeEnd records no value.
            writeCall(id, "retrieveStatistics", convertToString(statisticsBuffer));

            ((MSRService18) service).retrieveStatistics(statisticsBuffer);

            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * updateStatistics Procedure
     */
    public synchronized void updateStatistics(String statisticsBuffer) throws JposException {
        long id = m_id++;
        try {
            // String.valueOf turns a null buffer into the text "null" rather than throwing.
            // Logging therefore succeeds for a null argument, and the null is still forwarded
            // unchanged to the delegate.
            writeCall(id, "updateStatistics", String.valueOf(statisticsBuffer));

            ((MSRService18) service).updateStatistics(statisticsBuffer);

            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * resetStatistics Procedure
     */
    public synchronized void resetStatistics(String statisticsBuffer) throws JposException {
        long id = m_id++;
        try {
            // The buffer text is logged in full and unmasked, unlike the card fields, before the
            // reset request reaches the delegate.
            writeCall(id, "resetStatistics", String.valueOf(statisticsBuffer));

            ((MSRService18) service).resetStatistics(statisticsBuffer);

            writeEnd(id);
            return;
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

}
