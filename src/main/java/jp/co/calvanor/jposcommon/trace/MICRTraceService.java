/*
 * Wraps a MICR device service so that each JavaPOS call made through it is traced. Every method
 * takes a fresh sequence number from m_id, logs the call and its argument with writeCall, and
 * forwards to the wrapped service. It then logs the result with writeRet, or just completion with
 * writeEnd. A failure is logged with writeErr under the same number: a JposException is rethrown
 * unchanged, and any other Throwable is replaced by a JposException with JPOS_E_FAILURE. Every
 * method is synchronized, so numbering and the call, result or error entries of one call never
 * interleave with another call through this instance.
 */
package jp.co.calvanor.jposcommon.trace;

import jpos.JposException;
import jpos.services.MICRService15;
import jpos.services.MICRService18;

/**
 * Implements MICRService18, but most members cast the shared service only to MICRService15, and
 * only the five statistics members cast it to MICRService18.
 */
public class MICRTraceService extends BaseTraceService implements MICRService18 {
	public synchronized boolean getCapValidationDevice() throws jpos.JposException {
		// Post-increment gives this call the current counter value and advances it for the next
		// call. The same id tags this call's entry and its result or error entry, so they can be
		// paired in the log.
		long id = m_id++;
		try {
			writeCall(id, "getCapValidationDevice");
			// The cast needs the wrapped service to implement MICRService15. If it does not, the
			// ClassCastException is caught by the Throwable branch below and surfaces as
			// JPOS_E_FAILURE.
			boolean ret = ((MICRService15) service).getCapValidationDevice();
			writeRet(id, String.valueOf(ret));
			return ret;
		} catch (JposException e) {
			// Device errors are logged and then reach the caller with their own error code intact.
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			// Any other failure, such as a runtime exception inside the service, is logged in
			// full. The exception thrown in its place carries only the JPOS_E_FAILURE code.
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized boolean getAutoDisable() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getAutoDisable");
			boolean ret = ((MICRService15) service).getAutoDisable();
			writeRet(id, String.valueOf(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized void setAutoDisable(boolean autoDisable) throws jpos.JposException {
		long id = m_id++;
		try {
			// Setters log their argument before delegating and afterwards log only completion,
			// because there is no value to report.
			writeCall(id, "setAutoDisable", String.valueOf(autoDisable));
			((MICRService15) service).setAutoDisable(autoDisable);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized String getAccountNumber() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getAccountNumber");
			String ret = ((MICRService15) service).getAccountNumber();
			// The string is logged through convertToString, but the caller gets the service's own
			// string back, not the converted one.
			writeRet(id, convertToString(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized String getAmount() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getAmount");
			String ret = ((MICRService15) service).getAmount();
			writeRet(id, convertToString(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized String getBankNumber() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getBankNumber");
			String ret = ((MICRService15) service).getBankNumber();
			writeRet(id, convertToString(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized int getCheckType() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCheckType");
			int ret = ((MICRService15) service).getCheckType();
			// Ints are logged as decimal text, so a returned 2 is written as "2".
			writeRet(id, String.valueOf(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized int getCountryCode() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCountryCode");
			int ret = ((MICRService15) service).getCountryCode();
			writeRet(id, String.valueOf(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized int getDataCount() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getDataCount");
			int ret = ((MICRService15) service).getDataCount();
			writeRet(id, String.valueOf(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized boolean getDataEventEnabled() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getDataEventEnabled");
			boolean ret = ((MICRService15) service).getDataEventEnabled();
			writeRet(id, String.valueOf(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized void setDataEventEnabled(boolean dataEventEnabled) throws jpos.JposException {
		long id = m_id++;
		try {
			// The new flag is logged before the service applies it, so the entry still appears
			// when the service rejects the change.
			writeCall(id, "setDataEventEnabled", String.valueOf(dataEventEnabled));
			((MICRService15) service).setDataEventEnabled(dataEventEnabled);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized String getEPC() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getEPC");
			String ret = ((MICRService15) service).getEPC();
			writeRet(id, convertToString(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized String getRawData() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getRawData");
			String ret = ((MICRService15) service).getRawData();
			writeRet(id, convertToString(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized String getSerialNumber() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getSerialNumber");
			String ret = ((MICRService15) service).getSerialNumber();
			writeRet(id, convertToString(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized String getTransitNumber() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getTransitNumber");
			String ret = ((MICRService15) service).getTransitNumber();
			writeRet(id, convertToString(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized void beginInsertion(int timeout) throws jpos.JposException {
		long id = m_id++;
		try {
			// The timeout is logged as given, for example -1 is written as "-1", and is passed
			// through unchanged; the wrapped service decides what it means.
			writeCall(id, "beginInsertion", String.valueOf(timeout));
			((MICRService15) service).beginInsertion(timeout);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized void beginRemoval(int timeout) throws jpos.JposException {
		long id = m_id++;
		try {
			// The same pattern as beginInsertion: the timeout is logged, forwarded untouched, and
			// only completion is recorded.
			writeCall(id, "beginRemoval", String.valueOf(timeout));
			((MICRService15) service).beginRemoval(timeout);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized void clearInput() throws jpos.JposException {
		long id = m_id++;
		try {
			// Methods without arguments log only their name, so an entry pair shows just that the
			// call began and finished.
			writeCall(id, "clearInput");
			((MICRService15) service).clearInput();
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized void endInsertion() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "endInsertion");
			((MICRService15) service).endInsertion();
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized void endRemoval() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "endRemoval");
			((MICRService15) service).endRemoval();
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized int getCapPowerReporting() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapPowerReporting");
			int ret = ((MICRService15) service).getCapPowerReporting();
			writeRet(id, String.valueOf(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized int getPowerNotify() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getPowerNotify");
			int ret = ((MICRService15) service).getPowerNotify();
			writeRet(id, String.valueOf(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized void setPowerNotify(int powerNotify) throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "setPowerNotify", String.valueOf(powerNotify));
			((MICRService15) service).setPowerNotify(powerNotify);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

	public synchronized int getPowerState() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getPowerState");
			int ret = ((MICRService15) service).getPowerState();
			writeRet(id, String.valueOf(ret));
			return ret;
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
		}
	}

    public synchronized boolean getCapStatisticsReporting() throws jpos.JposException {
		long id = m_id++;
		try {
            writeCall(id, "getCapStatisticsReporting");
            // Statistics members need the wrapped service to implement MICRService18. A service at
            // only the 1.5 level fails this cast, and the Throwable branch reports it as
            // JPOS_E_FAILURE.
            boolean ret = ((MICRService18) service).getCapStatisticsReporting();
			writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
			writeErr(id, e);
			throw e;
        } catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
        }
    }

    public synchronized boolean getCapUpdateStatistics() throws jpos.JposException {
		long id = m_id++;
		try {
			writeCall(id, "getCapUpdateStatistics");
            boolean ret = ((MICRService18) service).getCapUpdateStatistics();
			writeRet(id, String.valueOf(ret));
            return ret;
        } catch (JposException e) {
			writeErr(id, e);
			throw e;
         } catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_FAILURE);
       }
    } 
    
    public synchronized void retrieveStatistics(String[] statisticsBuffer) throws jpos.JposException {
        long id = m_id++;
        try {
            // The buffer is logged before the call. The entry therefore shows what the caller
            // passed in, not what the service writes back into the array, and writeEnd records no
            // result.
            writeCall(id, "retrieveStatistics", convertToString(statisticsBuffer));
            ((MICRService18) service).retrieveStatistics(statisticsBuffer);
            writeEnd(id);
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_FAILURE);
        }
    }

    public synchronized void updateStatistics(String statisticsBuffer) throws jpos.JposException {
        long id = m_id++;
        try {
            // String.valueOf turns a null buffer into "null" instead of throwing, so logging the
            // argument cannot fail here.
            writeCall(id, "updateStatistics", String.valueOf(statisticsBuffer));
            ((MICRService18) service).updateStatistics(statisticsBuffer);
            writeEnd(id);
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_FAILURE);
        }
    }

    public synchronized void resetStatistics(String statisticsBuffer) throws jpos.JposException {
        long id = m_id++;
        try {
            // Logged and forwarded like updateStatistics, with a null buffer written as "null".
            writeCall(id, "resetStatistics", String.valueOf(statisticsBuffer));
            ((MICRService18) service).resetStatistics(statisticsBuffer);
            writeEnd(id);
        } catch (JposException e) {
            writeErr(id, e);
            throw e;
        } catch (Throwable e) {
            writeErr(id, e);
            throw new JposException(JPOS_E_FAILURE);
        }
    }

}
