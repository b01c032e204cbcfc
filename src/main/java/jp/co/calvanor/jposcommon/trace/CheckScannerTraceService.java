/*
 * Forwards each JavaPOS check scanner property and method to the delegate held in the inherited
 * service field, and traces every call before and after it runs. Each method takes a fresh number
 * from the inherited counter m_id. It passes that same number to writeCall, then to writeRet or
 * writeEnd on success, or to writeErr on failure, so the entries of one call can be matched. All
 * methods are synchronized on this object, so calls through one wrapper run one at a time and
 * their numbers are handed out in call order. A JposException from the delegate is traced and
 * rethrown unchanged; any other Throwable is traced and replaced by a JposException carrying
 * JPOS_E_CLOSED.
 */
package jp.co.calvanor.jposcommon.trace;

import jpos.JposConst;
import jpos.JposException;
import jpos.services.CheckScannerService17;
import jpos.services.CheckScannerService18;

/**
 * Declares the 1.8 check scanner service interface, yet most methods cast service to
 * CheckScannerService17 and only the statistics methods near the end cast it to
 * CheckScannerService18, so the delegate's type is checked on each call rather than once.
 */
public class CheckScannerTraceService extends BaseTraceService implements CheckScannerService18 {

	/**
	 * Every method below repeats this pattern. m_id++ hands out the current value and then bumps
	 * it, so with m_id at 7 this call uses 7 and the next call uses 8. Because the method is
	 * synchronized, two threads cannot both read 7.
	 */
	synchronized public int getCapPowerReporting() throws JposException {
		long id = m_id++;
		try {
			// writeCall sits inside the try, so a failure while tracing the call is caught and
			// reported just like a failure of the delegate.
			writeCall(id, "getCapPowerReporting");
			// If service does not implement CheckScannerService17, the cast throws
			// ClassCastException, and the Throwable branch below turns it into JPOS_E_CLOSED.
			int ret = ((CheckScannerService17) service).getCapPowerReporting();
			// The result is traced only after the delegate returns. If writeRet itself throws, ret
			// is dropped and the caller gets JPOS_E_CLOSED instead of the value.
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			// The writeErr entry carries the same id as the writeCall entry above, which pairs
			// them in the trace.
			writeErr(id, e);
			// Rethrowing e itself keeps the delegate's error code and extended code intact for the
			// caller.
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			// The caller sees JPOS_E_CLOSED whatever the cause was, for example a
			// NullPointerException from a null service. The original Throwable is handed only to
			// writeErr and is not attached to the new exception.
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Boolean results pass through String.valueOf, so the trace holds the text true or false.
	 */
	synchronized public boolean getCapAutoGenerateFileID() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapAutoGenerateFileID");
			boolean ret = ((CheckScannerService17) service).getCapAutoGenerateFileID();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public boolean getCapAutoGenerateImageTagData() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapAutoGenerateImageTagData");
			boolean ret = ((CheckScannerService17) service).getCapAutoGenerateImageTagData();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public boolean getCapAutoSize() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapAutoSize");
			boolean ret = ((CheckScannerService17) service).getCapAutoSize();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Int results are traced as plain decimal text from String.valueOf, with no symbolic constant
	 * name, so a returned 2 appears as "2".
	 */
	synchronized public int getCapColor() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapColor");
			int ret = ((CheckScannerService17) service).getCapColor();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public boolean getCapConcurrentMICR() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapConcurrentMICR");
			boolean ret = ((CheckScannerService17) service).getCapConcurrentMICR();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public boolean getCapDefineCropArea() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapDefineCropArea");
			boolean ret = ((CheckScannerService17) service).getCapDefineCropArea();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getCapImageFormat() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapImageFormat");
			int ret = ((CheckScannerService17) service).getCapImageFormat();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public boolean getCapImageTagData() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapImageTagData");
			boolean ret = ((CheckScannerService17) service).getCapImageTagData();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Like the other getters, this one keeps no cached copy; each call asks the delegate again and
	 * traces whatever it answers at that moment.
	 */
	synchronized public boolean getCapMICRDevice() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapMICRDevice");
			boolean ret = ((CheckScannerService17) service).getCapMICRDevice();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public boolean getCapStoreImageFiles() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapStoreImageFiles");
			boolean ret = ((CheckScannerService17) service).getCapStoreImageFiles();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public boolean getCapValidationDevice() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapValidationDevice");
			boolean ret = ((CheckScannerService17) service).getCapValidationDevice();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * A getter and its setter are traced as separate calls with their own ids, so a set followed
	 * by a get shows two distinct id pairs.
	 */
	synchronized public boolean getAutoDisable() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getAutoDisable");
			boolean ret = ((CheckScannerService17) service).getAutoDisable();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Setters put their argument into the writeCall entry and close with writeEnd instead of
	 * writeRet, since there is no result to record.
	 */
	synchronized public void setAutoDisable(boolean auto_disable) throws JposException {
		long id = m_id++;
		try {
			// The argument is traced before the delegate sees it, so a value the delegate rejects
			// still appears, followed by a writeErr entry with the same id.
			writeCall(id, "setAutoDisable", String.valueOf(auto_disable));
			((CheckScannerService17) service).setAutoDisable(auto_disable);
			// Reached only when the delegate returned normally; on any exception the closing entry
			// for this id is writeErr instead.
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The count is read from the delegate on each call, so two reads in a row can trace different
	 * numbers if the delegate's state changes between them.
	 */
	synchronized public int getDataCount() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getDataCount");
			int ret = ((CheckScannerService17) service).getDataCount();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public boolean getDataEventEnabled() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getDataEventEnabled");
			boolean ret = ((CheckScannerService17) service).getDataEventEnabled();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The boolean is forwarded exactly as received; the trace shows the requested value, not
	 * whether the delegate applied it.
	 */
	synchronized public void setDataEventEnabled(boolean data_event_enabled) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setDataEventEnabled", String.valueOf(data_event_enabled));
			((CheckScannerService17) service).setDataEventEnabled(data_event_enabled);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getPowerNotify() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getPowerNotify");
			int ret = ((CheckScannerService17) service).getPowerNotify();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The int is traced in decimal before forwarding, the same way as the int getters format their
	 * results.
	 */
	synchronized public void setPowerNotify(int power_notify) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setPowerNotify", String.valueOf(power_notify));
			((CheckScannerService17) service).setPowerNotify(power_notify);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getPowerState() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getPowerState");
			int ret = ((CheckScannerService17) service).getPowerState();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getColor() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getColor");
			int ret = ((CheckScannerService17) service).getColor();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * As with the other setters, a failure inside writeCall stops the method before the delegate
	 * is called, and the caller then sees JPOS_E_CLOSED.
	 */
	synchronized public void setColor(int color) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setColor", String.valueOf(color));
			((CheckScannerService17) service).setColor(color);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public boolean getConcurrentMICR() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getConcurrentMICR");
			boolean ret = ((CheckScannerService17) service).getConcurrentMICR();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public void setConcurrentMICR(boolean concurrent_micr) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setConcurrentMICR", String.valueOf(concurrent_micr));
			((CheckScannerService17) service).setConcurrentMICR(concurrent_micr);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getCropAreaCount() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCropAreaCount");
			int ret = ((CheckScannerService17) service).getCropAreaCount();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getDocumentHeight() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getDocumentHeight");
			int ret = ((CheckScannerService17) service).getDocumentHeight();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The height argument is forwarded unchanged; this wrapper does no range checks, so any limits
	 * come from the delegate and show up here as a JposException.
	 */
	synchronized public void setDocumentHeight(int document_height) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setDocumentHeight", String.valueOf(document_height));
			((CheckScannerService17) service).setDocumentHeight(document_height);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getDocumentWidth() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getDocumentWidth");
			int ret = ((CheckScannerService17) service).getDocumentWidth();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Same as setDocumentHeight: the width is traced, forwarded, and closed with writeEnd or
	 * writeErr.
	 */
	synchronized public void setDocumentWidth(int document_width) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setDocumentWidth", String.valueOf(document_width));
			((CheckScannerService17) service).setDocumentWidth(document_width);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * A null String result is traced as the text "null" by String.valueOf, while the caller still
	 * receives the real null.
	 */
	synchronized public String getFileID() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getFileID");
			String ret = ((CheckScannerService17) service).getFileID();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * String.valueOf on a null argument yields "null" for the trace instead of failing, and the
	 * null itself is still what reaches the delegate.
	 */
	synchronized public void setFileID(String file_id) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setFileID", String.valueOf(file_id));
			((CheckScannerService17) service).setFileID(file_id);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getFileIndex() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getFileIndex");
			int ret = ((CheckScannerService17) service).getFileIndex();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The index is traced and forwarded as given; no bounds checking happens in this wrapper.
	 */
	synchronized public void setFileIndex(int file_index) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setFileIndex", String.valueOf(file_index));
			((CheckScannerService17) service).setFileIndex(file_index);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The image bytes are never written to the trace; a successful call records only the fixed
	 * text "Success.", so the trace shows neither the length nor the content.
	 */
	synchronized public byte[] getImageData() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getImageData");
			byte[] ret = ((CheckScannerService17) service).getImageData();
			// The result is not inspected before this line, so a null array also records
			// "Success.". The array the delegate returned is passed to the caller by reference.
			writeRet(id, "Success.");
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getImageFormat() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getImageFormat");
			int ret = ((CheckScannerService17) service).getImageFormat();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public void setImageFormat(int image_format) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setImageFormat", String.valueOf(image_format));
			((CheckScannerService17) service).setImageFormat(image_format);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getImageMemoryStatus() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getImageMemoryStatus");
			int ret = ((CheckScannerService17) service).getImageMemoryStatus();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * A null tag string follows the same path as getFileID: the trace shows "null" and the caller
	 * gets null.
	 */
	synchronized public String getImageTagData() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getImageTagData");
			String ret = ((CheckScannerService17) service).getImageTagData();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The tag string is passed whole to writeCall, so a long value goes into one trace entry
	 * rather than being split.
	 */
	synchronized public void setImageTagData(String image_tag_data) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setImageTagData", String.valueOf(image_tag_data));
			((CheckScannerService17) service).setImageTagData(image_tag_data);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getMapMode() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getMapMode");
			int ret = ((CheckScannerService17) service).getMapMode();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Map mode is forwarded like any other int setter. Width and height values traced elsewhere
	 * are plain numbers with no unit attached by this wrapper.
	 */
	synchronized public void setMapMode(int map_mode) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setMapMode", String.valueOf(map_mode));
			((CheckScannerService17) service).setMapMode(map_mode);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getMaxCropAreas() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getMaxCropAreas");
			int ret = ((CheckScannerService17) service).getMaxCropAreas();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getQuality() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getQuality");
			int ret = ((CheckScannerService17) service).getQuality();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public void setQuality(int quality) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "setQuality", String.valueOf(quality));
			((CheckScannerService17) service).setQuality(quality);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The whole list string is passed to writeRet in one piece, and a null is traced as "null".
	 */
	synchronized public String getQualityList() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getQualityList");
			String ret = ((CheckScannerService17) service).getQualityList();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public int getRemainingImagesEstimate() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getRemainingImagesEstimate");
			int ret = ((CheckScannerService17) service).getRemainingImagesEstimate();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Calls with no arguments hand writeCall only the id and the name, then close with writeEnd.
	 */
	synchronized public void clearInput() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "clearInput");
			((CheckScannerService17) service).clearInput();
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The wrapper's lock is held for as long as the delegate's beginInsertion takes. Any other
	 * call on this wrapper from another thread, endInsertion included, waits until it returns.
	 */
	synchronized public void beginInsertion(int timeout) throws JposException {
		long id = m_id++;
		try {
			// The timeout is traced before the wait starts, so the writeCall and writeEnd entries
			// for this id mark the start and end of the whole wait.
			writeCall(id, "beginInsertion", String.valueOf(timeout));
			((CheckScannerService17) service).beginInsertion(timeout);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Cannot run while another thread is still inside beginInsertion on the same wrapper, because
	 * both methods synchronize on this object.
	 */
	synchronized public void endInsertion() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "endInsertion");
			((CheckScannerService17) service).endInsertion();
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The lock is held during the removal wait in the same way as in beginInsertion, so endRemoval
	 * from another thread waits for it.
	 */
	synchronized public void beginRemoval(int timeout) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "beginRemoval", String.valueOf(timeout));
			((CheckScannerService17) service).beginRemoval(timeout);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	synchronized public void endRemoval() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "endRemoval");
			((CheckScannerService17) service).endRemoval();
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * All five ints are traced in the delegate's parameter order. For example, index 1 with x 0, y
	 * 0, width 100 and height 50 reaches writeCall as "1", "0", "0", "100", "50".
	 */
	synchronized public void defineCropArea(int index, int x, int y, int width, int height) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "defineCropArea", String.valueOf(index),
					String.valueOf(x), String.valueOf(y),
					String.valueOf(width), String.valueOf(height));
			((CheckScannerService17) service).defineCropArea(index, x, y, width, height);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The index is traced before forwarding; the image itself is not traced here, and the caller
	 * reads it afterwards through getImageData.
	 */
	synchronized public void retrieveImage(int index) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "retrieveImage", String.valueOf(index));
			((CheckScannerService17) service).retrieveImage(index);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Traced and forwarded exactly like retrieveImage, with a separate method name in the
	 * writeCall entry.
	 */
	synchronized public void retrieveMemory(int index) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "retrieveMemory", String.valueOf(index));
			((CheckScannerService17) service).retrieveMemory(index);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * A successful writeEnd here records only that the delegate returned, not what was stored.
	 */
	synchronized public void storeImage(int index) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "storeImage", String.valueOf(index));
			((CheckScannerService17) service).storeImage(index);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The index is forwarded unchanged, with the same exception handling as every other method.
	 */
	synchronized public void clearImage(int index) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "clearImage", String.valueOf(index));
			((CheckScannerService17) service).clearImage(index);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * From here on the cast is to CheckScannerService18. With a delegate that implements only the
	 * 1.7 interface, this cast throws ClassCastException, which is traced and becomes
	 * JPOS_E_CLOSED, while the earlier methods still work.
	 */
	synchronized public boolean getCapStatisticsReporting() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapStatisticsReporting");
			boolean ret = ((CheckScannerService18) service).getCapStatisticsReporting();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Follows the boolean getter pattern, using the 1.8 cast.
	 */
	synchronized public boolean getCapUpdateStatistics() throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapUpdateStatistics");
			boolean ret = ((CheckScannerService18) service).getCapUpdateStatistics();
			writeRet(id, String.valueOf(ret));
			return ret;
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * The array is turned into text by the inherited convertToString before the call, so the trace
	 * shows what the caller passed in, not what the delegate writes back. The same array reference
	 * is forwarded, so element writes by the delegate reach the caller.
	 */
	synchronized public void retrieveStatistics(String[] statistics) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "retrieveStatistics", convertToString(statistics));
			((CheckScannerService18) service).retrieveStatistics(statistics);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * A null statistics string is traced as "null" and forwarded as null.
	 */
	synchronized public void updateStatistics(String statistics) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "updateStatistics", String.valueOf(statistics));
			((CheckScannerService18) service).updateStatistics(statistics);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}

	/**
	 * Argument handling matches updateStatistics; only the writeEnd entry shows that the reset
	 * returned without an exception.
	 */
	synchronized public void resetStatistics(String statistics) throws JposException {
		long id = m_id++;
		try {
			writeCall(id, "resetStatistics", String.valueOf(statistics));
			((CheckScannerService18) service).resetStatistics(statistics);
			writeEnd(id);
		}
		catch (JposException e) {
			writeErr(id, e);
			throw e;
		}
		catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JposConst.JPOS_E_CLOSED);
		}
	}
}
