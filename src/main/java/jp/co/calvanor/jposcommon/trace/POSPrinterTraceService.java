package jp.co.calvanor.jposcommon.trace;

import jpos.JposException;
import jpos.services.POSPrinterService15;
import jpos.services.POSPrinterService17;
import jpos.services.POSPrinterService18;

/**
 * Class which perform Trace.
 * 
 */
public class POSPrinterTraceService extends BaseTraceService implements POSPrinterService18 {
    /**
     * Retrieves the printer's capability of supporting printing the printable
     * printer character set.
     */
    public synchronized int getCapCharacterSet() throws JposException {
        // The id is taken before the try block, so every call gets one, even a call that fails.
        // The call, return and error entries for this call all share that id. The increment is not
        // atomic by itself; it stays unique only because every method on this instance is
        // synchronized.
        long c = m_id++;
        int result;
        try {
            // The call is logged before the service is reached. If writing this entry throws
            // anything other than a JposException, the service is never invoked and the caller
            // gets code 101.
            writeCall(c, "getCapCharacterSet");
            // The cast is checked at run time. If the wrapped service does not implement
            // POSPrinterService15, the ClassCastException is caught below and reported as code
            // 101. The service is not touched in that case.
            result = ((POSPrinterService15) service).getCapCharacterSet();
            // This runs inside the try block. If the trace write fails after the service
            // succeeded, the value is lost and the caller sees an exception instead of the result.
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            // A JposException from the service or the trace is logged under the same id. It is
            // then rethrown unchanged, so its error code reaches the caller as is.
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            // Every other Throwable ends up here, including Errors and run-time exceptions from
            // the cast, the service or the tracer. It is logged first, because the exception
            // thrown next does not carry it.
            writeErr(c, e);
            // A new exception with the fixed code 101 replaces the original. Only the trace entry
            // above keeps the real cause.
            throw new JposException(JPOS_E_CLOSED);
        }
        // This is reached only when the service call and the return entry both completed, so
        // result is always assigned here.
        return result;
    }

    /**
     * Indicates whether or not printing to the receipt (or slip) and journal
     * printers can be done concurrently.
     */
    public synchronized boolean getCapConcurrentJrnRec() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapConcurrentJrnRec");
            result = ((POSPrinterService15) service).getCapConcurrentJrnRec();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates whether or not printing to the journal and validation printers
     * can be done concurrently.
     */
    public synchronized boolean getCapConcurrentJrnSlp() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapConcurrentJrnSlp");
            result = ((POSPrinterService15) service).getCapConcurrentJrnSlp();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates whether or not printing to the receipt (or slip) and validation
     * printers can be done concurrently.
     */
    public synchronized boolean getCapConcurrentRecSlp() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapConcurrentRecSlp");
            result = ((POSPrinterService15) service).getCapConcurrentRecSlp();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * <p>
     * Returns true if the device is mechanically able to detect when the cover
     * is open, false if not.
     * </p>
     * <p>
     * These sensors indicate whether the cover(s) for the printers are open or
     * closed.
     */
    public synchronized boolean getCapCoverSensor() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapCoverSensor");
            result = ((POSPrinterService15) service).getCapCoverSensor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the journal station has a two-color printer, false if
     * not.
     */
    public synchronized boolean getCapJrn2Color() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapJrn2Color");
            result = ((POSPrinterService15) service).getCapJrn2Color();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Returns true if the printer can print bold characters, false otherwise. */
    public synchronized boolean getCapJrnBold() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapJrnBold");
            result = ((POSPrinterService15) service).getCapJrnBold();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print double-high characters, false
     * otherwise.
     */
    public synchronized boolean getCapJrnDhigh() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapJrnDhigh");
            result = ((POSPrinterService15) service).getCapJrnDhigh();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print double-wide characters, false
     * otherwise.
     */
    public synchronized boolean getCapJrnDwide() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapJrnDwide");
            result = ((POSPrinterService15) service).getCapJrnDwide();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print double-high, double-wide
     * characters, false otherwise.
     */
    public synchronized boolean getCapJrnDwideDhigh() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapJrnDwideDhigh");
            result = ((POSPrinterService15) service).getCapJrnDwideDhigh();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the device is mechanically able to detect when the journal
     * is empty, false if not. These sensors indicate when the roll is empty.
     */
    public synchronized boolean getCapJrnEmptySensor() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapJrnEmptySensor");
            result = ((POSPrinterService15) service).getCapJrnEmptySensor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the journal printer can print italic characters, false
     * otherwise. This also is the property to set if this attribute is
     * supported.
     */
    public synchronized boolean getCapJrnItalic() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapJrnItalic");
            result = ((POSPrinterService15) service).getCapJrnItalic();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the device is mechanically able to detect when the journal
     * is near the end of a roll, false if not. These sensors indicate when the
     * roll is near the end.
     */
    public synchronized boolean getCapJrnNearEndSensor() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapJrnNearEndSensor");
            result = ((POSPrinterService15) service).getCapJrnNearEndSensor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the device is able to detect whether a journal is
     * physically present, false if not.
     */
    public synchronized boolean getCapJrnPresent() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapJrnPresent");
            result = ((POSPrinterService15) service).getCapJrnPresent();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the journal printer can print underlined characters, false
     * otherwise. Advance controls should be able to turn underline mode on or
     * off.
     */
    public synchronized boolean getCapJrnUnderline() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapJrnUnderline");
            result = ((POSPrinterService15) service).getCapJrnUnderline();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Returns true if the printer has a two-color printer, false if not. */
    public synchronized boolean getCapRec2Color() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRec2Color");
            result = ((POSPrinterService15) service).getCapRec2Color();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Returns true if the printer can print bar codes, false otherwise. */
    public synchronized boolean getCapRecBarCode() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecBarCode");
            result = ((POSPrinterService15) service).getCapRecBarCode();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Returns true if the receipt printer can print bitmaps, false otherwise */
    public synchronized boolean getCapRecBitmap() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecBitmap");
            result = ((POSPrinterService15) service).getCapRecBitmap();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Returns true if the printer can print bold characters, false otherwise. */
    public synchronized boolean getCapRecBold() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecBold");
            result = ((POSPrinterService15) service).getCapRecBold();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print double-high characters, false
     * otherwise.
     */
    public synchronized boolean getCapRecDhigh() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecDhigh");
            result = ((POSPrinterService15) service).getCapRecDhigh();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print double-wide characters, false
     * otherwise.
     */
    public synchronized boolean getCapRecDwide() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecDwide");
            result = ((POSPrinterService15) service).getCapRecDwide();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print double-high, double-wide
     * characters, false otherwise.
     */
    public synchronized boolean getCapRecDwideDhigh() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecDwideDhigh");
            result = ((POSPrinterService15) service).getCapRecDwideDhigh();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the device is mechanically able to detect when the
     * receipt (or slip) is empty, false if not. These sensors indicate when the
     * roll is empty.
     */
    public synchronized boolean getCapRecEmptySensor() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecEmptySensor");
            result = ((POSPrinterService15) service).getCapRecEmptySensor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print italic characters, false otherwise.
     * This also is the property to set if this attribute is supported.
     */
    public synchronized boolean getCapRecItalic() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecItalic");
            result = ((POSPrinterService15) service).getCapRecItalic();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print rotated 90 degrees to the left,
     * false otherwise. Advance controls should be able to turn 90 degree left
     * rotation mode on or off.
     */
    public synchronized boolean getCapRecLeft90() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecLeft90");
            result = ((POSPrinterService15) service).getCapRecLeft90();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the device is mechanically able to detect when the
     * receipt (or slip) is near end of roll, false if not. These sensors
     * indicate when the roll is near the end.
     */
    public synchronized boolean getCapRecNearEndSensor() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecNearEndSensor");
            result = ((POSPrinterService15) service).getCapRecNearEndSensor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer has a paper cutting device, false otherwise.
     * Advance controls should be able to trigger paper cutting to occur.
     */
    public synchronized boolean getCapRecPapercut() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecPapercut");
            result = ((POSPrinterService15) service).getCapRecPapercut();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the device is able to detect whether a receipt (or slip)
     * is physically present, false if not.
     */
    public synchronized boolean getCapRecPresent() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecPresent");
            result = ((POSPrinterService15) service).getCapRecPresent();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print rotated 90 degrees to the right,
     * false otherwise. Advance controls should be able to turn 90 degree right
     * rotation mode on or off.
     */
    public synchronized boolean getCapRecRight90() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecRight90");
            result = ((POSPrinterService15) service).getCapRecRight90();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print rotated 180 degrees from normal,
     * false otherwise. Advance controls should be able to turn 180 degree
     * rotation mode on or off.
     */
    public synchronized boolean getCapRecRotate180() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecRotate180");
            result = ((POSPrinterService15) service).getCapRecRotate180();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Returns true if the receipt printer supports the stamp station */
    public synchronized boolean getCapRecStamp() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecStamp");
            result = ((POSPrinterService15) service).getCapRecStamp();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print underlined characters, false
     * otherwise. Advance controls should be able to turn underline mode on or
     * off.
     */
    public synchronized boolean getCapRecUnderline() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapRecUnderline");
            result = ((POSPrinterService15) service).getCapRecUnderline();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Returns true if the slip station has a two-color printer, false if not. */
    public synchronized boolean getCapSlp2Color() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlp2Color");
            result = ((POSPrinterService15) service).getCapSlp2Color();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Returns true if the printer can print bar codes, false otherwise. */
    public synchronized boolean getCapSlpBarCode() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpBarCode");
            result = ((POSPrinterService15) service).getCapSlpBarCode();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Returns true if the slip station can print bitmaps, false otherwise */
    public synchronized boolean getCapSlpBitmap() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpBitmap");
            result = ((POSPrinterService15) service).getCapSlpBitmap();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the validation printer can print bold characters, false
     * otherwise.
     */
    public synchronized boolean getCapSlpBold() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpBold");
            result = ((POSPrinterService15) service).getCapSlpBold();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the validation printer can print double-high characters,
     * false otherwise.
     */
    public synchronized boolean getCapSlpDhigh() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpDhigh");
            result = ((POSPrinterService15) service).getCapSlpDhigh();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the validation printer can print double-wide characters,
     * false otherwise.
     */
    public synchronized boolean getCapSlpDwide() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpDwide");
            result = ((POSPrinterService15) service).getCapSlpDwide();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the validation printer can print double-high, double-wide
     * characters, false otherwise.
     */
    public synchronized boolean getCapSlpDwideDhigh() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpDwideDhigh");
            result = ((POSPrinterService15) service).getCapSlpDwideDhigh();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the device is mechanically able to detect when the
     * validation printer is empty, false if not. These sensors indicate when
     * the roll is empty.
     */
    public synchronized boolean getCapSlpEmptySensor() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpEmptySensor");
            result = ((POSPrinterService15) service).getCapSlpEmptySensor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates whether the slip station is a full slip station.
     */
    public synchronized boolean getCapSlpFullslip() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpFullslip");
            result = ((POSPrinterService15) service).getCapSlpFullslip();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the validation printer can print italic characters, false
     * otherwise. This also is the property to set if this attribute is
     * supported.
     */
    public synchronized boolean getCapSlpItalic() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpItalic");
            result = ((POSPrinterService15) service).getCapSlpItalic();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print rotated 90 degrees to the left,
     * false otherwise. Advance controls should be able to turn 90 degree left
     * rotation mode on or off.
     */
    public synchronized boolean getCapSlpLeft90() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpLeft90");
            result = ((POSPrinterService15) service).getCapSlpLeft90();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the device is mechanically able to detect when the
     * validation printer is near end of roll, false if not. These sensors
     * indicate when the roll is near the end.
     */
    public synchronized boolean getCapSlpNearEndSensor() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpNearEndSensor");
            result = ((POSPrinterService15) service).getCapSlpNearEndSensor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the device is able to detect whether a validation slip is
     * physically present, false if not.
     */
    public synchronized boolean getCapSlpPresent() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpPresent");
            result = ((POSPrinterService15) service).getCapSlpPresent();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print rotated 90 degrees to the right,
     * false otherwise. Advance controls should be able to turn 90 degree right
     * rotation mode on or off.
     */
    public synchronized boolean getCapSlpRight90() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpRight90");
            result = ((POSPrinterService15) service).getCapSlpRight90();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print rotated 180 degrees from normal,
     * false otherwise. Advance controls should be able to turn 180 degree
     * rotation mode on or off.
     */
    public synchronized boolean getCapSlpRotate180() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpRotate180");
            result = ((POSPrinterService15) service).getCapSlpRotate180();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns true if the printer can print underlined characters, false
     * otherwise. Advance controls should be able to turn underline mode on or
     * off.
     */
    public synchronized boolean getCapSlpUnderline() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpUnderline");
            result = ((POSPrinterService15) service).getCapSlpUnderline();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns a value indicating whether or not the Device Services support
     * transaction mode. The following values are possible:
     * <ul>
     * <li>true : The device supports transaction mode.</li>
     * <li>false : The device does not support transaction mode.</li>
     * </ul>
     */
    public synchronized boolean getCapTransaction() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapTransaction");
            result = ((POSPrinterService15) service).getCapTransaction();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Indicates asynchronous/synchronous output mode */
    public synchronized boolean getAsyncMode() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getAsyncMode");
            result = ((POSPrinterService15) service).getAsyncMode();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /** Indicates asynchronous/synchronous output mode */
    public synchronized void setAsyncMode(boolean asyncMode) throws JposException {
        // Setters take an id the same way as getters. Every public method, read or write, uses the
        // same counter.
        long c = m_id++;
        try {
            // The argument is logged before it reaches the service, so the trace shows the
            // requested value even when the service rejects it.
            writeCall(c, "setAsyncMode", String.valueOf(asyncMode));
            ((POSPrinterService15) service).setAsyncMode(asyncMode);
            // A setter has no return value, so it closes its id with an end entry instead of a
            // return entry. A log reader can tell a completed setter from one that threw by
            // whether this entry or an error entry follows.
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            // A setter fails the same way as a getter: a JposException passes through, and
            // anything else becomes code 101.
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Specifies the type of character set in use. This indicates the character
     * set of the data to be printed.
     */
    public synchronized int getCharacterSet() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getCharacterSet");
            result = ((POSPrinterService15) service).getCharacterSet();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Specifies the type of character set in use. This indicates the character
     * set of the data to be printed.
     */
    public synchronized void setCharacterSet(int characterSet) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setCharacterSet", String.valueOf(characterSet));
            ((POSPrinterService15) service).setCharacterSet(characterSet);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Provides a list of supported character sets available. This list is
     * separated by commas.
     */
    public synchronized String getCharacterSetList() throws JposException {
        long c = m_id++;
        String result;
        try {
            writeCall(c, "getCharacterSetList");
            // If the service returns null, that null is still returned to the caller. The wrapper
            // only logs the value; it never replaces it.
            result = ((POSPrinterService15) service).getCharacterSetList();
            // String results are logged through convertToString, while int and boolean results use
            // String.valueOf. Results that are not strings always go through String.valueOf in
            // this class.
            writeRet(c, convertToString(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns the state of the printer cover. Applications without an open
     * cover sensor can retrieve the state by monitoringCoverOpenevents or by
     * sending Advance Output Commands.
     */
    public synchronized boolean getCoverOpen() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCoverOpen");
            result = ((POSPrinterService15) service).getCoverOpen();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns the error level of the last error for which an error event was
     * enqueued.
     */
    public synchronized int getErrorLevel() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getErrorLevel");
            result = ((POSPrinterService15) service).getErrorLevel();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns the destination of the error event and thus the source station
     * which caused the error code to be enqueued.
     */
    public synchronized int getErrorStation() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getErrorStation");
            result = ((POSPrinterService15) service).getErrorStation();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns a vendor-supplied error string providing additional information
     * about the error or warning
     */
    public synchronized String getErrorString() throws JposException {
        long c = m_id++;
        String result;
        try {
            writeCall(c, "getErrorString");
            result = ((POSPrinterService15) service).getErrorString();
            writeRet(c, convertToString(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns the current value of the FlagWhenIdle property.This property
     * defines whether or not aStatusUpdateEventis to be enqueued each time the
     * POSPrinter enters the idle state. By idle state is meant that no outputs
     * are currently in progress. In case of asynchronous output mode this
     * automatically goes into effect when the output queue gets empty.
     */
    public synchronized boolean getFlagWhenIdle() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getFlagWhenIdle");
            result = ((POSPrinterService15) service).getFlagWhenIdle();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns the current value of the FlagWhenIdle property.This property
     * defines whether or not aStatusUpdateEventis to be enqueued each time the
     * POSPrinter enters the idle state. By idle state is meant that no outputs
     * are currently in progress. In case of asynchronous output mode this
     * automatically goes into effect when the output queue gets empty.
     */
    public synchronized void setFlagWhenIdle(boolean flagWhenIdle) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setFlagWhenIdle", String.valueOf(flagWhenIdle));
            ((POSPrinterService15) service).setFlagWhenIdle(flagWhenIdle);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Contains a comma delimited list of supported fonts and typefaces
     */
    public synchronized String getFontTypefaceList() throws JposException {
        long c = m_id++;
        String result;
        try {
            writeCall(c, "getFontTypefaceList");
            result = ((POSPrinterService15) service).getFontTypefaceList();
            writeRet(c, convertToString(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates whether the journal is empty. The only way to get the correct
     * value for this property is to turn on the journal station. This must be
     * done before this property can be used. The device deactivates this
     * station at power up if it supports it.
     */
    public synchronized boolean getJrnEmpty() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getJrnEmpty");
            result = ((POSPrinterService15) service).getJrnEmpty();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the current value of the journal printing setting. This property
     * returns true or false, and SetJrnLetterQuality will be used to set it.
     */
    public synchronized boolean getJrnLetterQuality() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getJrnLetterQuality");
            result = ((POSPrinterService15) service).getJrnLetterQuality();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the current value of the journal printing setting. This property
     * returns true or false, and SetJrnLetterQuality will be used to set it.
     */
    public synchronized void setJrnLetterQuality(boolean jrnLetterQuality) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setJrnLetterQuality", String.valueOf(jrnLetterQuality));
            ((POSPrinterService15) service).setJrnLetterQuality(jrnLetterQuality);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Return the current number of characters per line on the journal.
     */
    public synchronized int getJrnLineChars() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getJrnLineChars");
            result = ((POSPrinterService15) service).getJrnLineChars();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the current number of characters per line on the journal.
     */
    public synchronized void setJrnLineChars(int jrnLineChars) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setJrnLineChars", String.valueOf(jrnLineChars));
            ((POSPrinterService15) service).setJrnLineChars(jrnLineChars);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Returns a list of the supported journal line characters per line. This
     * list is separated by commas. For example, 40 characters per line and 50
     * characters per line would be represented as 40,50 for English.
     * SeeRecLineCharsListfor details.
     */
    public synchronized String getJrnLineCharsList() throws JposException {
        long c = m_id++;
        String result;
        try {
            writeCall(c, "getJrnLineCharsList");
            result = ((POSPrinterService15) service).getJrnLineCharsList();
            writeRet(c, convertToString(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the number of dots per journal line. The height of characters
     * printed on the journal station is a function of their size. If there is
     * more than one size of printable characters, the height of characters will
     * vary. This property returns the height in number of dots of each
     * character printed on the journal station.
     */
    public synchronized int getJrnLineHeight() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getJrnLineHeight");
            result = ((POSPrinterService15) service).getJrnLineHeight();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the number of dots per journal line. The height of characters
     * printed on the journal station is a function of their size. If there is
     * more than one size of printable characters, the height of characters will
     * vary. This property returns the height in number of dots of each
     * character printed on the journal station.
     */
    public synchronized void setJrnLineHeight(int jrnLineHeight) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setJrnLineHeight", String.valueOf(jrnLineHeight));
            ((POSPrinterService15) service).setJrnLineHeight(jrnLineHeight);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }

    }

    /**
     * Return the amount of blank space, in units defined by the MapMode
     * property, below each row of character cells on the journal station.
     */
    public synchronized int getJrnLineSpacing() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getJrnLineSpacing");
            result = ((POSPrinterService15) service).getJrnLineSpacing();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the amount of blank space, in units defined by the MapMode
     * property, below each row of character cells on the journal station.
     */
    public synchronized void setJrnLineSpacing(int jrnLineSpacing) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setJrnLineSpacing", String.valueOf(jrnLineSpacing));
            ((POSPrinterService15) service).setJrnLineSpacing(jrnLineSpacing);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Return the width of a line on the journal station in units defined by the
     * MapMode property.
     */
    public synchronized int getJrnLineWidth() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getJrnLineWidth");
            result = ((POSPrinterService15) service).getJrnLineWidth();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates whether the journal roll is nearing the end. The only way to
     * get the correct value is to turn on the journal station. This must be
     * done before this property can be used. The device deactivates this
     * station at power up if it supports it.
     */
    public synchronized boolean getJrnNearEnd() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getJrnNearEnd");
            result = ((POSPrinterService15) service).getJrnNearEnd();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates the unit of measure that this POSPrinter should us in
     * determining positions and distances when performing output to any of its
     * stations. Values other than "Dots" are optional.
     */
    public synchronized int getMapMode() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getMapMode");
            result = ((POSPrinterService15) service).getMapMode();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates the unit of measure that this POSPrinter should us in
     * determining positions and distances when performing output to any of its
     * stations. Values other than "Dots" are optional.
     */
    public synchronized void setMapMode(int mapMode) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setMapMode", String.valueOf(mapMode));
            ((POSPrinterService15) service).setMapMode(mapMode);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /** Returns the ID value of the most recently enqueued output completion. */
    public synchronized int getOutputID() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getOutputID");
            result = ((POSPrinterService15) service).getOutputID();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Returns a list of the supported rotations for bar codes. This list is
     * separated by commas. For example, 0, 90, 270 indicates normal rotation,
     * rotated 90 degrees to the right, and rotated 90 degrees to the left are
     * supported for bar codes.See RotatePrint for details.
     */
    public synchronized String getRecBarCodeRotationList() throws JposException {
        long c = m_id++;
        String result;
        try {
            writeCall(c, "getRecBarCodeRotationList");
            result = ((POSPrinterService15) service).getRecBarCodeRotationList();
            writeRet(c, convertToString(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates whether the receipt roll is empty. The only way to get the
     * correct value for this property is to turn on the receipt station. This
     * must be done before this property can be used. The device deactivates
     * this station at power up if it supports it.
     */
    public synchronized boolean getRecEmpty() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getRecEmpty");
            result = ((POSPrinterService15) service).getRecEmpty();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the current value of the receipt printing setting. This property
     * returns true or false, andSetRecLetterQualitywill be used to set it.
     * 
     */
    public synchronized boolean getRecLetterQuality() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getRecLetterQuality");
            result = ((POSPrinterService15) service).getRecLetterQuality();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the current value of the receipt printing setting. This property
     * returns true or false, andSetRecLetterQualitywill be used to set it.
     * 
     */
    public synchronized void setRecLetterQuality(boolean recLetterQuality) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setRecLetterQuality", String.valueOf(recLetterQuality));
            ((POSPrinterService15) service).setRecLetterQuality(recLetterQuality);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Return the current number of characters per line on the receipt.
     */
    public synchronized int getRecLineChars() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getRecLineChars");
            result = ((POSPrinterService15) service).getRecLineChars();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the current number of characters per line on the receipt.
     */
    public synchronized void setRecLineChars(int recLineChars) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setRecLineChars", String.valueOf(recLineChars));
            ((POSPrinterService15) service).setRecLineChars(recLineChars);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Returns a list of the number of characters per line that are supported
     * when printing on the receipt station. This list is separated by
     * commas.For example, 40 characters per line and 50 characters per line
     * would be represented as 40,50 for English. These numbers do NOT reflect
     * different capabilities for printing in various fonts. Rather they are the
     * supported number of characters per line for the same font.
     */
    public synchronized String getRecLineCharsList() throws JposException {
        long c = m_id++;
        String result;
        try {
            writeCall(c, "getRecLineCharsList");
            result = ((POSPrinterService15) service).getRecLineCharsList();
            writeRet(c, convertToString(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the number of dots per receipt line. The height of characters
     * printed on the receipt station is a function of their size. If there is
     * more than one size of printable characters, the height of characters will
     * vary. This property returns the height in number of dots of each
     * character printed on the receipt station.
     * 
     */
    public synchronized int getRecLineHeight() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getRecLineHeight");
            result = ((POSPrinterService15) service).getRecLineHeight();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the number of dots per receipt line. The height of characters
     * printed on the receipt station is a function of their size. If there is
     * more than one size of printable characters, the height of characters will
     * vary. This property returns the height in number of dots of each
     * character printed on the receipt station.
     * 
     */
    public synchronized void setRecLineHeight(int recLineHeight) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setRecLineHeight", String.valueOf(recLineHeight));
            ((POSPrinterService15) service).setRecLineHeight(recLineHeight);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Return the amount of blank space, in units defined by the MapMode
     * property, below each row of character cells on the receipt station.
     */
    public synchronized int getRecLineSpacing() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getRecLineSpacing");
            result = ((POSPrinterService15) service).getRecLineSpacing();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the amount of blank space, in units defined by the MapMode
     * property, below each row of character cells on the receipt station.
     */
    public synchronized void setRecLineSpacing(int recLineSpacing) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setRecLineSpacing", String.valueOf(recLineSpacing));
            ((POSPrinterService15) service).setRecLineSpacing(recLineSpacing);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Returns the number of lines between the print head and the built-in
     * cutting device. If the printer does not have a built-in cutter, this
     * property is set to zero.The RecLinesToPaperCut property may return a
     * value of zero if the physical cutting device is not exactly at a
     * printer-movement position. In this case the number of blank lines to
     * vertically move the paper is not relevant. The definition of
     * RecLinesToPaperCut is the number of blank lines required to feed the
     * paper so that the area of the paper that was printed is not in the
     * tear-off area. Since this property is in lines, it is not affected by
     * MapMode.The intent in developing the applications should be to cut
     * through the whitespace between print jobs, not after every line.
     * Therefore, some movement of the paper should be expected. RecLinesToPaperCut
     * is an estimate and the actual paper movement may vary from the value
     * indicated.
     */
    public synchronized int getRecLinesToPaperCut() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getRecLinesToPaperCut");
            result = ((POSPrinterService15) service).getRecLinesToPaperCut();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the width of a line on the receipt station in units defined by the
     * MapMode property.
     */
    public synchronized int getRecLineWidth() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getRecLineWidth");
            result = ((POSPrinterService15) service).getRecLineWidth();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates whether the receipt roll is nearing the end. The only way to
     * get the correct value is to turn on the receipt station. This must be
     * done before this property can be used. The device deactivates this
     * station at power up if it supports it.
     */
    public synchronized boolean getRecNearEnd() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getRecNearEnd");
            result = ((POSPrinterService15) service).getRecNearEnd();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates the maximum number of characters that can be printed on a line
     * when RotateSpecial is set to PTR_RT_RIGHT90 or PTR_RT_LEFT90.
     */
    public synchronized int getRecSidewaysMaxChars() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getRecSidewaysMaxChars");
            result = ((POSPrinterService15) service).getRecSidewaysMaxChars();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates the maximum number of lines that can be printed on a logical
     * page when RotateSpecial is set to PTR_RT_RIGHT90 or PTR_RT_LEFT90.
     */
    public synchronized int getRecSidewaysMaxLines() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getRecSidewaysMaxLines");
            result = ((POSPrinterService15) service).getRecSidewaysMaxLines();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * <p>
     * Indicates whether printing should be upside down. Data is still sent to
     * the printer in the normal order, but printed from the end of the last
     * line to the beginning of the first. The application must take care of
     * ordering the lines of data. Also note that alignments are still relative
     * to what is printed on the physical page, not what is present in the
     * buffer.
     * </p>
     * <p>
     * This property is used in conjunction with the other rotation properties
     * for whether the data should be interpreted as rotated 90°, inverted, or
     * in normal orientation.
     * </p>
     */
    public synchronized int getRotateSpecial() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getRotateSpecial");
            result = ((POSPrinterService15) service).getRotateSpecial();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * <p>
     * Indicates whether printing should be upside down. Data is still sent to
     * the printer in the normal order, but printed from the end of the last
     * line to the beginning of the first. The application must take care of
     * ordering the lines of data. Also note that alignments are still relative
     * to what is printed on the physical page, not what is present in the
     * buffer.
     * </p>
     * <p>
     * This property is used in conjunction with the other rotation properties
     * for whether the data should be interpreted as rotated 90°, inverted, or
     * in normal orientation.
     * </p>
     */
    public synchronized void setRotateSpecial(int rotateSpecial) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setRotateSpecial", String.valueOf(rotateSpecial));
            ((POSPrinterService15) service).setRotateSpecial(rotateSpecial);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Returns a list of the supported rotations for bar codes. This list is
     * separated by commas. For example, 0, 90, 270 indicates normal rotation,
     * rotated 90 degrees to the right, and rotated 90 degrees to the left are
     * supported for bar codes. SeeRotatePrintin POS Print Interaction for
     * details.
     */
    public synchronized String getSlpBarCodeRotationList() throws JposException {
        long c = m_id++;
        String result;
        try {
            writeCall(c, "getSlpBarCodeRotationList");
            result = ((POSPrinterService15) service).getSlpBarCodeRotationList();
            writeRet(c, convertToString(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates whether the slip dispenser is empty. The only way to get the
     * correct value is to turn the slip unit on.
     */
    public synchronized boolean getSlpEmpty() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getSlpEmpty");
            result = ((POSPrinterService15) service).getSlpEmpty();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the current value of the slip printing setting. This property
     * returns true or false, and SetSlpLetterQualitywill be used to set it.
     */
    public synchronized boolean getSlpLetterQuality() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getSlpLetterQuality");
            result = ((POSPrinterService15) service).getSlpLetterQuality();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the current value of the slip printing setting. This property
     * returns true or false, and SetSlpLetterQualitywill be used to set it.
     */
    public synchronized void setSlpLetterQuality(boolean slpLetterQuality) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setSlpLetterQuality", String.valueOf(slpLetterQuality));
            ((POSPrinterService15) service).setSlpLetterQuality(slpLetterQuality);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Return the current number of characters per line on the slip.
     */
    public synchronized int getSlpLineChars() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpLineChars");
            result = ((POSPrinterService15) service).getSlpLineChars();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the current number of characters per line on the slip.
     */
    public synchronized void setSlpLineChars(int slpLineChars) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setSlpLineChars", String.valueOf(slpLineChars));
            ((POSPrinterService15) service).setSlpLineChars(slpLineChars);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Returns a list of the supported number of characters per line that are
     * supported for printing on a slip. This list is separated by commas. For
     * example, 40 characters per line and 50 characters per line would be
     * represented as 40,50 for English.
     * <p>
     * These numbers do NOT reflect different capabilities for printing in
     * various fonts. Rather they are the supported number of characters per
     * line for the same font.
     * </p>
     */
    public synchronized String getSlpLineCharsList() throws JposException {
        long c = m_id++;
        String result;
        try {
            writeCall(c, "getSlpLineCharsList");
            result = ((POSPrinterService15) service).getSlpLineCharsList();
            writeRet(c, convertToString(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the number of dots per slip line. The height of characters printed
     * on the slip station is a function of their size. If there is more than
     * one size of printable characters, the height of each characters will
     * vary. This property returns the height in number of dots of each
     * character printed on the slip station.
     */
    public synchronized int getSlpLineHeight() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpLineHeight");
            result = ((POSPrinterService15) service).getSlpLineHeight();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the number of dots per slip line. The height of characters printed
     * on the slip station is a function of their size. If there is more than
     * one size of printable characters, the height of each characters will
     * vary. This property returns the height in number of dots of each
     * character printed on the slip station.
     */
    public synchronized void setSlpLineHeight(int slpLineHeight) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setSlpLineHeight", String.valueOf(slpLineHeight));
            ((POSPrinterService15) service).setSlpLineHeight(slpLineHeight);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Returns the number of lines available between the last line that was
     * printed and the tear bar position. This property applies to all supported
     * logical or physical devices.
     */
    public synchronized int getSlpLinesNearEndToEnd() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpLinesNearEndToEnd");
            result = ((POSPrinterService15) service).getSlpLinesNearEndToEnd();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the amount of blank space, in units defined by the MapMode
     * property, between character rows on the slip station.
     */
    public synchronized int getSlpLineSpacing() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpLineSpacing");
            result = ((POSPrinterService15) service).getSlpLineSpacing();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the amount of blank space, in units defined by the MapMode
     * property, between character rows on the slip station.
     */
    public synchronized void setSlpLineSpacing(int slpLineSpacing) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setSlpLineSpacing", String.valueOf(slpLineSpacing));
            ((POSPrinterService15) service).setSlpLineSpacing(slpLineSpacing);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }

    /**
     * Return the width of a line on the validation station in units defined by
     * the MapMode property.
     */
    public synchronized int getSlpLineWidth() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpLineWidth");
            result = ((POSPrinterService15) service).getSlpLineWidth();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Return the maximum number of lines for the inserted slip bill. The limit
     * on the slip station to the size of slip. This value returns the number of
     * lines that represents the size of the check in number of lines. The value
     * returned is in the current line measurement units.
     */
    public synchronized int getSlpMaxLines() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpMaxLines");
            result = ((POSPrinterService15) service).getSlpMaxLines();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates whether the inserted slip has been printed until it is nearly
     * empty.
     */
    public synchronized boolean getSlpNearEnd() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getSlpNearEnd");
            result = ((POSPrinterService15) service).getSlpNearEnd();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates the maximum number of characters that can be printed on a line
     * when RotateSpecialis set to PTR_RT_RIGHT90 or PTR_RT_LEFT90.
     */
    public synchronized int getSlpSidewaysMaxChars() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpSidewaysMaxChars");
            result = ((POSPrinterService15) service).getSlpSidewaysMaxChars();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }

    /**
     * Indicates the maximum number of lines that can be printed on a logical
     * page when RotateSpecialis set to PTR_RT_RIGHT90 or PTR_RT_LEFT90.
     */
    public synchronized int getSlpSidewaysMaxLines() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpSidewaysMaxLines");
            result = ((POSPrinterService15) service).getSlpSidewaysMaxLines();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    /**
     * No javadoc here. This wrapper adds only tracing, a shared id and exception mapping around
     * the service call; the timeout is passed through unchanged.
     */
    public synchronized void beginInsertion(int timeout) throws JposException {
        long c = m_id++;
        try {
            // The timeout is logged before the call. A call that blocks in the service shows as a
            // call entry with no end entry until it returns.
            writeCall(c, "beginInsertion", String.valueOf(timeout));
            ((POSPrinterService15) service).beginInsertion(timeout);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void beginRemoval(int timeout) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "beginRemoval", String.valueOf(timeout));
            ((POSPrinterService15) service).beginRemoval(timeout);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    /**
     * clearOutput goes through the same lock as the print methods. It cannot run on this wrapper
     * while another traced call is still inside the service.
     */
    public synchronized void clearOutput() throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "clearOutput");
            ((POSPrinterService15) service).clearOutput();
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void cutPaper(int percentage) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "cutPaper", String.valueOf(percentage));
            ((POSPrinterService15) service).cutPaper(percentage);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void endInsertion() throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "endInsertion");
            ((POSPrinterService15) service).endInsertion();
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void endRemoval() throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "endRemoval");
            ((POSPrinterService15) service).endRemoval();
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void printBarCode(int station, String data, int symbology, int height, int width,
                                          int alignment, int textPosition)
        throws JposException {
        // The print methods log their text arguments through convertToString and their numeric
        // arguments through String.valueOf. The same id links the arguments to the outcome.
        long c = m_id++;
        try {
            // All seven arguments are logged in the order the service receives them, so the trace
            // lines up with the parameter list.
            writeCall(c, "printBarCode", String.valueOf(station), convertToString(data), String.valueOf(symbology),
                      String.valueOf(height), String.valueOf(width), String.valueOf(alignment),
                      String.valueOf(textPosition));
            ((POSPrinterService15) service).printBarCode(station, data, symbology, height, width, alignment,
                                                          textPosition);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    /**
     * The bitmap file name is logged as passed in. The service alone decides what to do with it.
     */
    public synchronized void printBitmap(int station, String fileName, int width, int alignment)
        throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "printBitmap", String.valueOf(station), convertToString(fileName), String.valueOf(width),
                      String.valueOf(alignment));
            ((POSPrinterService15) service).printBitmap(station, fileName, width, alignment);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void printImmediate(int station, String data) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "printImmediate", String.valueOf(station), convertToString(data));
            ((POSPrinterService15) service).printImmediate(station, data);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void printNormal(int station, String data) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "printNormal", String.valueOf(station), convertToString(data));
            ((POSPrinterService15) service).printNormal(station, data);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    /**
     * Both data strings are logged separately, so a failure can be matched to the exact pair that
     * was sent.
     */
    public synchronized void printTwoNormal(int stations, String data1, String data2) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "printTwoNormal", String.valueOf(stations), convertToString(data1), convertToString(data2));
            ((POSPrinterService15) service).printTwoNormal(stations, data1, data2);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void rotatePrint(int station, int rotation) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "rotatePrint", String.valueOf(station),
                      String.valueOf(rotation));
            ((POSPrinterService15) service).rotatePrint(station, rotation);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void setBitmap(int bitmapNumber, int station, String fileName, int width, int alignment)
        throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setBitmap", String.valueOf(bitmapNumber),
                      String.valueOf(station), convertToString(fileName),
                      String.valueOf(width), String.valueOf(alignment));
            ((POSPrinterService15) service).setBitmap(bitmapNumber, station, fileName, width, alignment);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    /**
     * The logo data is logged as passed in, before the service is called.
     */
    public synchronized void setLogo(int location, String data) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setLogo", String.valueOf(location),
                      convertToString(data));
            ((POSPrinterService15) service).setLogo(location, data);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void transactionPrint(int station, int control) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "transactionPrint", String.valueOf(station),
                      String.valueOf(control));
            ((POSPrinterService15) service).transactionPrint(station, control);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void validateData(int station, String data) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "validateData", String.valueOf(station),
                      convertToString(data));
            ((POSPrinterService15) service).validateData(station, data);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    /**
     * From here on the methods have no javadoc but follow the same pattern: one id, a call entry,
     * the service call, then a return, end or error entry.
     */
    public synchronized int getCapPowerReporting() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getCapPowerReporting");
            result = ((POSPrinterService15) service).getCapPowerReporting();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getPowerNotify() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getPowerNotify");
            result = ((POSPrinterService15) service).getPowerNotify();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized void setPowerNotify(int powerNotify) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setPowerNotify", String.valueOf(powerNotify));
            ((POSPrinterService15) service).setPowerNotify(powerNotify);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized int getPowerState() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getPowerState");
            result = ((POSPrinterService15) service).getPowerState();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getCapJrnCartridgeSensor() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getCapJrnCartridgeSensor");
            result = ((POSPrinterService15) service).getCapJrnCartridgeSensor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getCapJrnColor() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getCapJrnColor");
            result = ((POSPrinterService15) service).getCapJrnColor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getCapRecCartridgeSensor() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getCapRecCartridgeSensor");
            result = ((POSPrinterService15) service).getCapRecCartridgeSensor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getCapRecColor() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getCapRecColor");
            result = ((POSPrinterService15) service).getCapRecColor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getCapRecMarkFeed() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getCapRecMarkFeed");
            result = ((POSPrinterService15) service).getCapRecMarkFeed();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized boolean getCapSlpBothSidesPrint() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapSlpBothSidesPrint");
            result = ((POSPrinterService15) service).getCapSlpBothSidesPrint();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getCapSlpCartridgeSensor() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getCapSlpCartridgeSensor");
            result = ((POSPrinterService15) service).getCapSlpCartridgeSensor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getCapSlpColor() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getCapSlpColor");
            result = ((POSPrinterService15) service).getCapSlpColor();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getCartridgeNotify() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getCartridgeNotify");
            result = ((POSPrinterService15) service).getCartridgeNotify();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized void setCartridgeNotify(int cartridgeNotify) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setCartridgeNotify", String.valueOf(cartridgeNotify));
            ((POSPrinterService15) service).setCartridgeNotify(cartridgeNotify);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized int getJrnCartridgeState() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getJrnCartridgeState");
            result = ((POSPrinterService15) service).getJrnCartridgeState();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getJrnCurrentCartridge() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getJrnCurrentCartridge");
            result = ((POSPrinterService15) service).getJrnCurrentCartridge();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized void setJrnCurrentCartridge(int jrnCurrentCartridge) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setJrnCurrentCartridge", String.valueOf(jrnCurrentCartridge));
            ((POSPrinterService15) service).setJrnCurrentCartridge(jrnCurrentCartridge);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized int getRecCartridgeState() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getRecCartridgeState");
            result = ((POSPrinterService15) service).getRecCartridgeState();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getRecCurrentCartridge() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getRecCurrentCartridge");
            result = ((POSPrinterService15) service).getRecCurrentCartridge();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized void setRecCurrentCartridge(int recCurrentCartridge) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setRecCurrentCartridge", String.valueOf(recCurrentCartridge));
            ((POSPrinterService15) service).setRecCurrentCartridge(recCurrentCartridge);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized int getSlpCartridgeState() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpCartridgeState");
            result = ((POSPrinterService15) service).getSlpCartridgeState();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized int getSlpCurrentCartridge() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpCurrentCartridge");
            result = ((POSPrinterService15) service).getSlpCurrentCartridge();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized void setSlpCurrentCartridge(int slpCurrentCartridge) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setSlpCurrentCartridge", String.valueOf(slpCurrentCartridge));
            ((POSPrinterService15) service).setSlpCurrentCartridge(slpCurrentCartridge);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized int getSlpPrintSide() throws JposException {
        long c = m_id++;
        int result;
        try {
            writeCall(c, "getSlpPrintSide");
            result = ((POSPrinterService15) service).getSlpPrintSide();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized void changePrintSide(int side) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "changePrintSide", String.valueOf(side));
            ((POSPrinterService15) service).changePrintSide(side);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized void markFeed(int type) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "markFeed", String.valueOf(type));
            ((POSPrinterService15) service).markFeed(type);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    /**
     * This and the next few methods cast to POSPrinterService17. A service that implements only
     * the 1.5 interface fails here with code 101, while the older methods above still work.
     */
    public synchronized boolean getCapMapCharacterSet() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapMapCharacterSet");
            // The cast is made on every call. It is not checked once in advance, so a service
            // below this level fails only when one of these methods is used.
            result = ((POSPrinterService17) service).getCapMapCharacterSet();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized boolean getMapCharacterSet() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getMapCharacterSet");
            result = ((POSPrinterService17) service).getMapCharacterSet();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized void setMapCharacterSet(boolean mapCharacterSet) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "setMapCharacterSet", String.valueOf(mapCharacterSet));
            ((POSPrinterService17) service).setMapCharacterSet(mapCharacterSet);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    public synchronized String getRecBitmapRotationList() throws JposException {
        long c = m_id++;
        String result;
        try {
            writeCall(c, "getRecBitmapRotationList");
            result = ((POSPrinterService17) service).getRecBitmapRotationList();
            writeRet(c, convertToString(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized String getSlpBitmapRotationList() throws JposException {
        long c = m_id++;
        String result;
        try {
            writeCall(c, "getSlpBitmapRotationList");
            result = ((POSPrinterService17) service).getSlpBitmapRotationList();
            writeRet(c, convertToString(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    /**
     * These methods need POSPrinterService18. A lower-level service gives code 101 on each of
     * them. The class as a whole still declares the 1.8 interface.
     */
    public synchronized boolean getCapStatisticsReporting() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapStatisticsReporting");
            result = ((POSPrinterService18) service).getCapStatisticsReporting();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    public synchronized boolean getCapUpdateStatistics() throws JposException {
        long c = m_id++;
        boolean result;
        try {
            writeCall(c, "getCapUpdateStatistics");
            result = ((POSPrinterService18) service).getCapUpdateStatistics();
            writeRet(c, String.valueOf(result));
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
        return result;
    }
    
    /**
     * The array is logged before the service fills it, so the trace shows what the caller passed
     * in, not what the service returned.
     */
    public synchronized void retrieveStatistics(String[] statisticsBuffer) throws JposException {
        long c = m_id++;
        try {
            // No return entry is written after the call. The values the service places in the
            // array do not appear in this trace.
            writeCall(c, "retrieveStatistics", convertToString(statisticsBuffer));
            ((POSPrinterService18) service).retrieveStatistics(statisticsBuffer);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    /**
     * This uses String.valueOf, not convertToString. A null argument is therefore logged as the
     * text "null", and the null itself is still passed to the service.
     */
    public synchronized void updateStatistics(String statisticsBuffer) throws JposException {
        long c = m_id++;
        try {
            // The whole statistics string is logged in a single call entry before the service sees
            // it.
            writeCall(c, "updateStatistics", String.valueOf(statisticsBuffer));
            ((POSPrinterService18) service).updateStatistics(statisticsBuffer);
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
    
    /**
     * A null argument is logged as "null" here too, and the null is still handed to the service
     * unchanged.
     */
    public synchronized void resetStatistics(String statisticsBuffer) throws JposException {
        long c = m_id++;
        try {
            writeCall(c, "resetStatistics", String.valueOf(statisticsBuffer));
            ((POSPrinterService18) service).resetStatistics(statisticsBuffer);
            // The end entry appears only if the reset returned normally. A failed reset leaves an
            // error entry under the same id instead.
            writeEnd(c);
        } catch (JposException e) {
            writeErr(c, e);
            throw e;
        } catch (Throwable e) {
            writeErr(c, e);
            throw new JposException(JPOS_E_CLOSED);
        }
    }
}
