/*
 * Wraps a JavaPOS line display service so that each call is traced and then passed on to the
 * wrapped service held in super.service. Every method takes the next trace id from m_id and
 * records the call name and its arguments with writeCall. It then makes the same call on the
 * service and records the outcome with writeRet for a returned value or writeEnd for a void call.
 * A JposException from the service is logged with writeErr and rethrown unchanged; any other
 * throwable is logged and replaced by a new JposException with JPOS_E_CLOSED. Methods up to
 * defineGlyph reach the service through a LineDisplayService16 cast, and those from getCapBitmap
 * on through a LineDisplayService18 cast. Every method is synchronized on the wrapper, so the id,
 * the trace lines and the forwarded call of one method never interleave with another method of
 * this class on the same instance.
 */
package jp.co.calvanor.jposcommon.trace;

import jpos.JposConst;
import jpos.JposException;
import jpos.services.LineDisplayService18;

/**
 * Line display service wrapper that traces each call, its result and any error
 * before forwarding it to the underlying service.
 */
public class DisplayTraceService extends BaseTraceService implements LineDisplayService18 {
    /**
     * Template that every method below repeats: the id is reserved, then the call is logged,
     * forwarded and its result logged, and failures go to one of two catch branches. Example: if
     * m_id is 7 on entry, the call, result and any error lines are all tagged 7, and the next call
     * on this wrapper gets 8. The trace lines of one call can therefore be matched by id.
     */
    public synchronized int getCapBlink() throws JposException {
        // m_id++ runs inside a synchronized method, so two calls on the same wrapper cannot get
        // the same id.
        long id = m_id++;
        // The try block starts after the id is reserved. A failure inside writeCall itself is
        // still caught here, and in that case the device call is never made.
        try {
            writeCall(id, "getCapBlink");
            // The cast is done on each call rather than once. If super.service is null, the cast
            // succeeds and the method call throws NullPointerException. If the service does not
            // implement LineDisplayService16, the cast throws ClassCastException. Both cases land
            // in the Throwable branch and reach the caller as JPOS_E_CLOSED.
            int ret = ((jpos.services.LineDisplayService16) super.service).getCapBlink();
            // The result is logged only after the device has answered and before it is returned.
            // If writeRet throws, the value already read is discarded and the caller gets
            // JPOS_E_CLOSED instead of the capability.
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            // The same exception object is rethrown, so the caller sees the service's error code
            // and extended error code exactly as the service produced them. The trace only adds a
            // record.
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            // Any runtime exception or Error from the service or from the trace writers ends up
            // here. The new exception is built from the error code alone, so the original
            // throwable survives only in what writeErr recorded.
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * For boolean getters, String.valueOf(boolean) writes the literal text true or false as the
     * result.
     */
    public synchronized boolean getCapBrightness() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapBrightness");
            boolean ret = ((jpos.services.LineDisplayService16) super.service).getCapBrightness();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * For int getters, the result is logged as a plain decimal with String.valueOf(int). For
     * example, a service value of 5 appears in the trace as 5.
     */
    public synchronized int getCapCharacterSet() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapCharacterSet");
            int ret = ((jpos.services.LineDisplayService16) super.service).getCapCharacterSet();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCapDescriptors() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapDescriptors");
            boolean ret = ((jpos.services.LineDisplayService16) super.service).getCapDescriptors();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCapHMarquee() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapHMarquee");
            boolean ret = ((jpos.services.LineDisplayService16) super.service).getCapHMarquee();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCapICharWait() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapICharWait");
            boolean ret = ((jpos.services.LineDisplayService16) super.service).getCapICharWait();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCapVMarquee() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapVMarquee");
            boolean ret = ((jpos.services.LineDisplayService16) super.service).getCapVMarquee();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The getter and setter for the character set are separate synchronized calls. A read followed
     * by a write from one thread can therefore have another thread's call between them.
     */
    public synchronized int getCharacterSet() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCharacterSet");
            int ret = ((jpos.services.LineDisplayService16) super.service).getCharacterSet();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Setters log the requested value before forwarding it. The trace keeps the argument even when
     * the service rejects it, and in that case the writeErr line follows with the same id.
     */
    public synchronized void setCharacterSet(int characterSet) throws JposException {
        long id = m_id++;
        try {
            // The argument is converted at trace time, for example setCharacterSet(5) is recorded
            // as setCharacterSet with the single argument 5. The original int is what the service
            // receives.
            writeCall(id, "setCharacterSet", String.valueOf(characterSet));
            ((jpos.services.LineDisplayService16) super.service).setCharacterSet(characterSet);
            // Void calls finish with writeEnd, which takes only the id, so a successful setter
            // leaves no value after the call line.
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * String results go through convertToString rather than String.valueOf. How that helper
     * renders the text, including a null result, is decided in BaseTraceService.
     */
    public synchronized String getCharacterSetList() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCharacterSetList");
            String ret = ((jpos.services.LineDisplayService16) super.service).getCharacterSetList();
            writeRet(id, convertToString(ret));
            // The returned reference is the one from the service; the converted form is used only
            // for the trace.
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * getColumns and getDeviceColumns are forwarded separately. The wrapper neither caches nor
     * relates the two values.
     */
    public synchronized int getColumns() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getColumns");
            int ret = ((jpos.services.LineDisplayService16) super.service).getColumns();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * No window state is kept in the wrapper: each read of the current window goes to the service,
     * so the trace shows every poll.
     */
    public synchronized int getCurrentWindow() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCurrentWindow");
            int ret = ((jpos.services.LineDisplayService16) super.service).getCurrentWindow();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The window number is passed through without any range check here. An invalid number is
     * rejected only by the service, and its JposException reaches the caller unchanged.
     */
    public synchronized void setCurrentWindow(int window) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setCurrentWindow", String.valueOf(window));
            ((jpos.services.LineDisplayService16) super.service).setCurrentWindow(window);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getCursorColumn() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCursorColumn");
            int ret = ((jpos.services.LineDisplayService16) super.service).getCursorColumn();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The cursor position setters do no bounds checks of their own. A column beyond the display
     * width is logged and forwarded as given, and the service decides the outcome.
     */
    public synchronized void setCursorColumn(int cursorColumn) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setCursorColumn", String.valueOf(cursorColumn));
            ((jpos.services.LineDisplayService16) super.service).setCursorColumn(cursorColumn);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getCursorRow() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCursorRow");
            int ret = ((jpos.services.LineDisplayService16) super.service).getCursorRow();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Row and column are set by two independent synchronized calls. A caller that moves the cursor
     * with setCursorRow and then setCursorColumn may see another thread's call run between them.
     */
    public synchronized void setCursorRow(int cursorRow) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setCursorRow", String.valueOf(cursorRow));
            ((jpos.services.LineDisplayService16) super.service).setCursorRow(cursorRow);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCursorUpdate() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCursorUpdate");
            boolean ret = ((jpos.services.LineDisplayService16) super.service).getCursorUpdate();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * A boolean argument is logged as the text true or false, matching how boolean getter results
     * are written.
     */
    public synchronized void setCursorUpdate(boolean cursorUpdate) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setCursorUpdate", String.valueOf(cursorUpdate));
            ((jpos.services.LineDisplayService16) super.service).setCursorUpdate(cursorUpdate);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getDeviceBrightness() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDeviceBrightness");
            int ret = ((jpos.services.LineDisplayService16) super.service).getDeviceBrightness();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The brightness value is not clamped here. For example, setDeviceBrightness(150) is logged as
     * 150 and forwarded as 150.
     */
    public synchronized void setDeviceBrightness(int deviceBrightness) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setDeviceBrightness", String.valueOf(deviceBrightness));
            ((jpos.services.LineDisplayService16) super.service).setDeviceBrightness(deviceBrightness);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getDeviceColumns() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDeviceColumns");
            int ret = ((jpos.services.LineDisplayService16) super.service).getDeviceColumns();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Each capability or device property is read live from the service on every call. Repeated
     * reads therefore produce repeated trace entries and repeated device calls.
     */
    public synchronized int getDeviceDescriptors() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDeviceDescriptors");
            int ret = ((jpos.services.LineDisplayService16) super.service).getDeviceDescriptors();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getDeviceRows() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDeviceRows");
            int ret = ((jpos.services.LineDisplayService16) super.service).getDeviceRows();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getDeviceWindows() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getDeviceWindows");
            int ret = ((jpos.services.LineDisplayService16) super.service).getDeviceWindows();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getInterCharacterWait() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getInterCharacterWait");
            int ret = ((jpos.services.LineDisplayService16) super.service).getInterCharacterWait();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The wait value is forwarded unchanged, including zero or negative values, whose handling
     * belongs to the service.
     */
    public synchronized void setInterCharacterWait(int interCharacterWait) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setInterCharacterWait", String.valueOf(interCharacterWait));
            ((jpos.services.LineDisplayService16) super.service).setInterCharacterWait(interCharacterWait);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getMarqueeFormat() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getMarqueeFormat");
            int ret = ((jpos.services.LineDisplayService16) super.service).getMarqueeFormat();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Marquee settings are separate calls, each under its own lock acquisition. The wrapper does
     * not apply a group of marquee settings as one step.
     */
    public synchronized void setMarqueeFormat(int marqueeFormat) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setMarqueeFormat", String.valueOf(marqueeFormat));
            ((jpos.services.LineDisplayService16) super.service).setMarqueeFormat(marqueeFormat);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getMarqueeRepeatWait() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getMarqueeRepeatWait");
            int ret = ((jpos.services.LineDisplayService16) super.service).getMarqueeRepeatWait();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Like the other int setters, the value is logged as a decimal string before the call, so a
     * rejected value is still visible in the trace.
     */
    public synchronized void setMarqueeRepeatWait(int marqueeRepeatWait) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setMarqueeRepeatWait", String.valueOf(marqueeRepeatWait));
            ((jpos.services.LineDisplayService16) super.service).setMarqueeRepeatWait(marqueeRepeatWait);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getMarqueeType() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getMarqueeType");
            int ret = ((jpos.services.LineDisplayService16) super.service).getMarqueeType();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized void setMarqueeType(int marqueeType) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setMarqueeType", String.valueOf(marqueeType));
            ((jpos.services.LineDisplayService16) super.service).setMarqueeType(marqueeType);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getMarqueeUnitWait() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getMarqueeUnitWait");
            int ret = ((jpos.services.LineDisplayService16) super.service).getMarqueeUnitWait();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The wrapper keeps no marquee state of its own. Its trace is the only record of the sequence
     * of marquee settings sent to the service.
     */
    public synchronized void setMarqueeUnitWait(int marqueeUnitWait) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setMarqueeUnitWait", String.valueOf(marqueeUnitWait));
            ((jpos.services.LineDisplayService16) super.service).setMarqueeUnitWait(marqueeUnitWait);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * getRows is traced and forwarded like getColumns and is not derived from getDeviceRows.
     */
    public synchronized int getRows() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getRows");
            int ret = ((jpos.services.LineDisplayService16) super.service).getRows();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Calls without parameters log only the id and the method name before forwarding.
     */
    public synchronized void clearDescriptors() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "clearDescriptors");
            ((jpos.services.LineDisplayService16) super.service).clearDescriptors();
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * clearText goes to the service directly; nothing in the wrapper tracks or clears displayed
     * text.
     */
    public synchronized void clearText() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "clearText");
            ((jpos.services.LineDisplayService16) super.service).clearText();
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * All six sizes are logged in parameter order. For example, createWindow(0, 0, 2, 20, 4, 40)
     * is recorded with the arguments 0, 0, 2, 20, 4 and 40, so the viewport values come before the
     * window values.
     */
    public synchronized void createWindow(int viewportRow, int viewportColumn, int viewportHeight, int viewportWidth, int windowHeight, int windowWidth) throws JposException {
        long id = m_id++;
        try {
            // String.valueOf(int) is evaluated for each argument before writeCall runs, so
            // building the trace line cannot change the values passed to the service.
            writeCall(id, "createWindow", String.valueOf(viewportRow), String.valueOf(viewportColumn), String.valueOf(viewportHeight), String.valueOf(viewportWidth), String.valueOf(windowHeight), String.valueOf(windowWidth));
            ((jpos.services.LineDisplayService16) super.service).createWindow(viewportRow, viewportColumn, viewportHeight, viewportWidth, windowHeight, windowWidth);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * destroyWindow carries no window number, so the trace line alone does not show which window
     * was removed.
     */
    public synchronized void destroyWindow() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "destroyWindow");
            ((jpos.services.LineDisplayService16) super.service).destroyWindow();
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The text goes through convertToString for the trace only. The service receives the original
     * data reference, including null if the caller passed null.
     */
    public synchronized void displayText(String data, int attribute) throws JposException {
        long id = m_id++;
        try {
            // The attribute is logged as a decimal int after the text, in the same order as the
            // parameters.
            writeCall(id, "displayText", convertToString(data), String.valueOf(attribute));
            ((jpos.services.LineDisplayService16) super.service).displayText(data, attribute);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Arguments are logged in parameter order: row, column, text, attribute. For example,
     * displayTextAt(1, 3, "AB", 0) is recorded with the arguments 1, 3, the converted text, then
     * 0.
     */
    public synchronized void displayTextAt(int row, int column, String data, int attribute) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "displayTextAt", String.valueOf(row), String.valueOf(column), convertToString(data), String.valueOf(attribute));
            ((jpos.services.LineDisplayService16) super.service).displayTextAt(row, column, data, attribute);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The window number to refresh is logged and forwarded unchanged. The wrapper does not compare
     * it with getCurrentWindow.
     */
    public synchronized void refreshWindow(int window) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "refreshWindow", String.valueOf(window));
            ((jpos.services.LineDisplayService16) super.service).refreshWindow(window);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Direction and unit count are logged as decimals and forwarded without validation. A units
     * value of zero or less is left to the service.
     */
    public synchronized void scrollText(int direction, int units) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "scrollText", String.valueOf(direction), String.valueOf(units));
            ((jpos.services.LineDisplayService16) super.service).scrollText(direction, units);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Descriptor number and attribute are logged in parameter order and forwarded unchanged.
     */
    public synchronized void setDescriptor(int descriptor, int attribute) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setDescriptor", String.valueOf(descriptor), String.valueOf(attribute));
            ((jpos.services.LineDisplayService16) super.service).setDescriptor(descriptor, attribute);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The power reporting properties still use the LineDisplayService16 cast, like every method
     * above defineGlyph.
     */
    public synchronized int getCapPowerReporting() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapPowerReporting");
            int ret = ((jpos.services.LineDisplayService16) super.service).getCapPowerReporting();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getPowerNotify() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getPowerNotify");
            int ret = ((jpos.services.LineDisplayService16) super.service).getPowerNotify();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Changing the power notification setting is traced like any other setter; the wrapper does
     * not check it against getCapPowerReporting.
     */
    public synchronized void setPowerNotify(int powerNotify) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setPowerNotify", String.valueOf(powerNotify));
            ((jpos.services.LineDisplayService16) super.service).setPowerNotify(powerNotify);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getPowerState() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getPowerState");
            int ret = ((jpos.services.LineDisplayService16) super.service).getPowerState();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The blink rate capability still goes through the LineDisplayService16 cast, so it works with
     * a service object that implements that interface.
     */
    public synchronized boolean getCapBlinkRate() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapBlinkRate");
            boolean ret = ((jpos.services.LineDisplayService16) super.service).getCapBlinkRate();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getCapCursorType() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapCursorType");
            int ret = ((jpos.services.LineDisplayService16) super.service).getCapCursorType();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCapCustomGlyph() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapCustomGlyph");
            boolean ret = ((jpos.services.LineDisplayService16) super.service).getCapCustomGlyph();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getCapReadBack() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapReadBack");
            int ret = ((jpos.services.LineDisplayService16) super.service).getCapReadBack();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getCapReverse() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapReverse");
            int ret = ((jpos.services.LineDisplayService16) super.service).getCapReverse();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getBlinkRate() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getBlinkRate");
            int ret = ((jpos.services.LineDisplayService16) super.service).getBlinkRate();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The rate is forwarded as given. There is no check against getCapBlinkRate before the call.
     */
    public synchronized void setBlinkRate(int blinkRate) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setBlinkRate", String.valueOf(blinkRate));
            ((jpos.services.LineDisplayService16) super.service).setBlinkRate(blinkRate);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getCursorType() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCursorType");
            int ret = ((jpos.services.LineDisplayService16) super.service).getCursorType();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The cursor type is forwarded unchanged, and support is decided only by the service.
     */
    public synchronized void setCursorType(int cursorType) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setCursorType", String.valueOf(cursorType));
            ((jpos.services.LineDisplayService16) super.service).setCursorType(cursorType);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Like getCharacterSetList, the glyph list is logged through convertToString and returned as
     * received.
     */
    public synchronized String getCustomGlyphList() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCustomGlyphList");
            String ret = ((jpos.services.LineDisplayService16) super.service).getCustomGlyphList();
            writeRet(id, convertToString(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getGlyphHeight() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getGlyphHeight");
            int ret = ((jpos.services.LineDisplayService16) super.service).getGlyphHeight();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getGlyphWidth() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getGlyphWidth");
            int ret = ((jpos.services.LineDisplayService16) super.service).getGlyphWidth();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * characterData is an output array that the service fills. It is logged before the call, and
     * String.valueOf on an int array yields the array's type and identity hash rather than its
     * elements. The value read back from the cursor therefore does not appear in the trace,
     * because only writeEnd follows.
     */
    public synchronized void readCharacterAtCursor(int[] characterData) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "readCharacterAtCursor", String.valueOf(characterData));
            ((jpos.services.LineDisplayService16) super.service).readCharacterAtCursor(characterData);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The bitmap is a byte array, so String.valueOf logs its type and identity hash, not the
     * bytes. The glyph code is logged as a decimal before it.
     */
    public synchronized void defineGlyph(int glyphCode, byte[] glyphBitmap) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "defineGlyph", String.valueOf(glyphCode), String.valueOf(glyphBitmap));
            ((jpos.services.LineDisplayService16) super.service).defineGlyph(glyphCode, glyphBitmap);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * From here on, calls use the LineDisplayService18 cast. A service that implements only
     * LineDisplayService16 gets ClassCastException on these calls, which the Throwable branch
     * turns into JPOS_E_CLOSED, while the methods above keep working for it.
     */
    public synchronized boolean getCapBitmap() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapBitmap");
            boolean ret = ((jpos.services.LineDisplayService18) super.service).getCapBitmap();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCapMapCharacterSet() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapMapCharacterSet");
            boolean ret = ((jpos.services.LineDisplayService18) super.service).getCapMapCharacterSet();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCapScreenMode() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapScreenMode");
            boolean ret = ((jpos.services.LineDisplayService18) super.service).getCapScreenMode();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The mapping flag is read from the service on each call; the wrapper does not remember the
     * last value passed to setMapCharacterSet.
     */
    public synchronized boolean getMapCharacterSet() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getMapCharacterSet");
            boolean ret = ((jpos.services.LineDisplayService18) super.service).getMapCharacterSet();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Maximum X and Y are separate calls, so a caller needing both makes two traced round trips
     * under two lock acquisitions.
     */
    public synchronized int getMaximumX() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getMaximumX");
            int ret = ((jpos.services.LineDisplayService18) super.service).getMaximumX();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getMaximumY() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getMaximumY");
            int ret = ((jpos.services.LineDisplayService18) super.service).getMaximumY();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized int getScreenMode() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getScreenMode");
            int ret = ((jpos.services.LineDisplayService18) super.service).getScreenMode();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * This list result is logged with String.valueOf rather than convertToString. A null result is
     * therefore written as the text null, and any other string is written as is.
     */
    public synchronized String getScreenModeList() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getScreenModeList");
            String ret = ((jpos.services.LineDisplayService18) super.service).getScreenModeList();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The file name is logged through convertToString and passed on as the original string. The
     * wrapper does not open or check the file; a missing file is reported by the service.
     */
    public synchronized void displayBitmap(String fileName, int width, int x, int y) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "displayBitmap", convertToString(fileName), String.valueOf(width), String.valueOf(x), String.valueOf(y));
            ((jpos.services.LineDisplayService18) super.service).displayBitmap(fileName, width, x, y);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Arguments are logged in parameter order: bitmap number, file name, width, x, y. For example,
     * setBitmap(1, name, 100, 0, 0) is recorded with 1, the converted name, 100, 0 and 0.
     */
    public synchronized void setBitmap(int bitmapNumber, String fileName, int width, int x, int y) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setBitmap", String.valueOf(bitmapNumber), convertToString(fileName), String.valueOf(width), String.valueOf(x), String.valueOf(y));
            ((jpos.services.LineDisplayService18) super.service).setBitmap(bitmapNumber, fileName, width, x, y);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The boolean flag is logged as true or false before the service receives it.
     */
    public synchronized void setMapCharacterSet(boolean mapCharacterSet) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setMapCharacterSet", String.valueOf(mapCharacterSet));
            ((jpos.services.LineDisplayService18) super.service).setMapCharacterSet(mapCharacterSet);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The screen mode is forwarded unchanged, with no check against getScreenModeList or
     * getCapScreenMode.
     */
    public synchronized void setScreenMode(int screenMode) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "setScreenMode", String.valueOf(screenMode));
            ((jpos.services.LineDisplayService18) super.service).setScreenMode(screenMode);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Both statistics capability flags come from the service on each call and are logged as true
     * or false.
     */
    public synchronized boolean getCapStatisticsReporting() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapStatisticsReporting");
            boolean ret = ((jpos.services.LineDisplayService18) super.service).getCapStatisticsReporting();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    public synchronized boolean getCapUpdateStatistics() throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "getCapUpdateStatistics");
            boolean ret = ((jpos.services.LineDisplayService18) super.service).getCapUpdateStatistics();
            writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The caller's String array goes through convertToString before the call. Any statistics text
     * that the service writes into the array afterwards is not traced, because only writeEnd with
     * the id follows a successful call.
     */
    public synchronized void retrieveStatistics(String[] statisticsBuffer) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "retrieveStatistics", convertToString(statisticsBuffer));
            ((jpos.services.LineDisplayService18) super.service).retrieveStatistics(statisticsBuffer);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * The buffer is logged with String.valueOf; for a String argument a null is written as the
     * text null and any other value as is, and the original reference is forwarded.
     */
    public synchronized void updateStatistics(String statisticsBuffer) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "updateStatistics", String.valueOf(statisticsBuffer));
            ((jpos.services.LineDisplayService18) super.service).updateStatistics(statisticsBuffer);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }

    /**
     * Reset follows the same logging as updateStatistics: the buffer is converted with
     * String.valueOf for the trace, and the unchanged string goes to the service.
     */
    public synchronized void resetStatistics(String statisticsBuffer) throws JposException {
        long id = m_id++;
        try {
            writeCall(id, "resetStatistics", String.valueOf(statisticsBuffer));
            ((jpos.services.LineDisplayService18) super.service).resetStatistics(statisticsBuffer);
            writeEnd(id);
        } catch (JposException je) {
            writeErr(id, je);
            throw je;
        } catch (Throwable t) {
            writeErr(id, t);
            throw new JposException(JposConst.JPOS_E_CLOSED);
        }
    }
}
