/*
 * Wraps a keylock service, tracing each call to it through the write helpers inherited from
 * BaseTraceService. Every method takes a call id from the shared m_id counter, logs the call and
 * its arguments, delegates to super.service, then logs the result (writeRet) or plain completion
 * (writeEnd). Failures are logged with the same id: a JposException is rethrown as is, and any
 * other Throwable becomes a JposException with JPOS_E_CLOSED. All methods are synchronized on this
 * instance, so ids and log entries for one wrapper never interleave.
 */
package jp.co.calvanor.jposcommon.trace;

import jpos.JposException;
import jpos.services.KeylockService17;
import jpos.services.KeylockService18;

public class KeylockTraceService extends BaseTraceService implements
		KeylockService18 {

	/**
	 * Calls on this instance run one at a time, so the id taken here tags this call's call, return
	 * and error entries without another thread's entries falling in between.
	 */
	public synchronized int getKeyPosition() throws JposException {
		// Post-increment: this call uses the current counter value, and the next call gets one
		// more.
		long local_id = m_id++;
		int returnValue;
		try {
			writeCall(local_id, "getKeyPosition");
			// Version 1.7 members are reached through KeylockService17; if the wrapped service is
			// null or lacks that interface, the resulting runtime exception reaches the Throwable
			// branch.
			returnValue = ((KeylockService17) super.service).getKeyPosition();
			writeRet(local_id, String.valueOf(returnValue));
			return returnValue;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	public synchronized int getPositionCount() throws JposException {
		long local_id = m_id++;
		int returnValue;
		try {
			writeCall(local_id, "getPositionCount");
			returnValue = ((KeylockService17) super.service).getPositionCount();
			writeRet(local_id, String.valueOf(returnValue));
			return returnValue;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	/**
	 * The monitor stays held for the whole wait, so other calls on this wrapper block until the
	 * wrapped call returns or times out.
	 */
	public synchronized void waitForKeylockChange(int keyPosition, int timeout)
			throws JposException {
		long local_id = m_id++;
		try {
			writeCall(local_id, "waitForKeylockChange",
					String.valueOf(keyPosition), String.valueOf(timeout));
			((KeylockService17) super.service).waitForKeylockChange(keyPosition, timeout);
			// No return value here, so only the end of the call is logged.
			writeEnd(local_id);
			return;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	public synchronized int getCapPowerReporting() throws JposException {
		long local_id = m_id++;
		int returnValue;
		try {
			writeCall(local_id, "getCapPowerReporting");
			returnValue = ((KeylockService17) super.service).getCapPowerReporting();
			writeRet(local_id, String.valueOf(returnValue));
			return returnValue;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	public synchronized int getPowerNotify() throws JposException {
		long local_id = m_id++;
		int returnValue;
		try {
			writeCall(local_id, "getPowerNotify");
			returnValue = ((KeylockService17) super.service).getPowerNotify();
			writeRet(local_id, String.valueOf(returnValue));
			return returnValue;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	public synchronized void setPowerNotify(int powerNotify) throws JposException {
		long local_id = m_id++;
		try {
			writeCall(local_id, "setPowerNotify", String.valueOf(powerNotify));
			((KeylockService17) super.service).setPowerNotify(powerNotify);
			writeEnd(local_id);
			return;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	public synchronized int getPowerState() throws JposException {
		long local_id = m_id++;
		int returnValue;
		try {
			writeCall(local_id, "getPowerState");
			returnValue = ((KeylockService17) super.service).getPowerState();
			writeRet(local_id, String.valueOf(returnValue));
			return returnValue;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	public synchronized boolean getCapStatisticsReporting() throws JposException {
		long local_id = m_id++;
		boolean returnValue;
		try {
			writeCall(local_id, "getCapStatisticsReporting");
			// Statistics members exist only from version 1.8, hence the KeylockService18 cast; a
			// 1.7-only service fails here with JPOS_E_CLOSED.
			returnValue = ((KeylockService18) super.service)
					.getCapStatisticsReporting();
			writeRet(local_id, String.valueOf(returnValue));
			return returnValue;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	public synchronized boolean getCapUpdateStatistics() throws JposException {
		long local_id = m_id++;
		boolean returnValue;
		try {
			writeCall(local_id, "getCapUpdateStatistics");
			returnValue = ((KeylockService18) super.service).getCapUpdateStatistics();
			writeRet(local_id, String.valueOf(returnValue));
			return returnValue;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	public synchronized void retrieveStatistics(String[] statisticsBuffer)
			throws JposException {
		long local_id = m_id++;
		try {
			// The buffer is logged before the delegate runs, so the trace shows what the caller
			// passed in, and writeEnd adds nothing about what the service wrote into it.
			writeCall(local_id, "retrieveStatistics",
					convertToString(statisticsBuffer));
			((KeylockService18) super.service).retrieveStatistics(statisticsBuffer);
			writeEnd(local_id);
			return;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	public synchronized void updateStatistics(String statisticsBuffer)
			throws JposException {
		long local_id = m_id++;
		try {
			// String.valueOf turns a null buffer into the text "null" for the log; the null itself
			// is still passed on unchanged.
			writeCall(local_id, "updateStatistics", String.valueOf(statisticsBuffer));
			((KeylockService18) super.service).updateStatistics(statisticsBuffer);
			writeEnd(local_id);
			return;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}

	public synchronized void resetStatistics(String statisticsBuffer)
			throws JposException {
		long local_id = m_id++;
		try {
			// Follows the same pattern as updateStatistics: the buffer is logged as given, then
			// passed to the wrapped service.
			writeCall(local_id, "resetStatistics", String.valueOf(statisticsBuffer));
			((KeylockService18) super.service).resetStatistics(statisticsBuffer);
			writeEnd(local_id);
			return;
		} catch (JposException e) {
			writeErr(local_id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(local_id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}
}
