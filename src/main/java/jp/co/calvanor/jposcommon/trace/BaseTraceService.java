/*
 * Wraps a JavaPOS device service, created by reflection in setEntry, and writes a trace of every
 * call made through it. Each traced method takes the next number from the shared m_id counter and
 * passes the call name and arguments to writeCall. It then forwards to the wrapped service and
 * records the result with writeRet or writeEnd, or the failure with writeErr. setEntry must run
 * before any other method, because until then service is null and each forward fails. open also
 * wraps the control's callbacks in TraceCallbacks, so events sent by the service are numbered and
 * traced as well.
 */
package jp.co.calvanor.jposcommon.trace;

import java.lang.reflect.Constructor;
import java.util.Date;

import jp.co.calvanor.jposcommon.EpsonJposServiceInstance;

import jpos.BaseControl;
import jpos.JposConst;
import jpos.JposException;
import jpos.config.JposEntry;
import jpos.events.DataEvent;
import jpos.events.DirectIOEvent;
import jpos.events.ErrorEvent;
import jpos.events.OutputCompleteEvent;
import jpos.events.StatusUpdateEvent;
import jpos.services.BaseService;
import jpos.services.EventCallbacks;

/**
 * This class implements basic service functions for tracing deviceservices.
 *
 */
public class BaseTraceService extends BaseTraceOutput implements BaseService, EpsonJposServiceInstance, JposConst {

	/**
	 * The wrapped service that every traced method forwards to; it is set only by setEntry and is
	 * null before that.
	 */
	protected BaseService service = null;

	/**
	 * Sequence number shared by all traced calls and events.
	 */
	protected static long m_id = 0L;

	/**
	 * Constructor
	 */
	public BaseTraceService() {
		super();
	}
	
	/**
	 * Forwards without tracing; the cast holds once setEntry has succeeded, because setEntry
	 * already cast the same object to EpsonJposServiceInstance.
	 */
	public void deleteInstance() throws JposException {
		((EpsonJposServiceInstance)service).deleteInstance();
	}
	
	/*
	* Get the service object from the trace property
	*/
	public void setEntry(JposEntry e)
	{
		// A failure at any step is printed and rethrown as IllegalStateException, and the logical
		// name is then left unchanged. The steps can fail on a missing property, an unknown class,
		// no public no-argument constructor, or an object that is not both a BaseService and an
		// EpsonJposServiceInstance.
		try
		{
			String clsname = (String)e.getPropertyValue("serviceClass");
			// The class named by the serviceClass property is loaded and built through its public
			// no-argument constructor, hence the empty parameter-type and argument arrays below.
			Class<?> cls = Class.forName(clsname);
			Class<?> argsclass[] = new Class[0];
			Constructor<?> ctor = cls.getConstructor(argsclass);

			Object args[] = new Object[0];
			service = (BaseService)ctor.newInstance(args);
			//Try to set Entry to some services
			((EpsonJposServiceInstance)service).setEntry(e);
		
			// Stored in the inherited output state only after the wrapped service has accepted the
			// entry.
			super.m_sLogicalName = (String)e.getPropertyValue("logicalName");
		}
		catch(Exception ex)
		{
			System.out.println("Error : " + ex.getMessage());
			throw new IllegalStateException(ex);
		}
	}
	
	/**
	 * Read checkhealth text from service object and write it into the trace.
	 * @see jpos.services.BaseService#getCheckHealthText()
	 */
	public synchronized String getCheckHealthText() throws JposException {
		String rc;
		// Post-increment: this call takes the current value and the next call or event gets the
		// one above it; for example, with m_id at 5 this call is traced as 5 and m_id becomes 6.
		long id = m_id++;

		try {
			writeCall(id, "getCheckHealthText");
			rc = service.getCheckHealthText();
			writeRet(id, convertToString(rc));
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
		return rc;
	}

	public synchronized boolean getClaimed() throws JposException {
		boolean rc;
		long id = m_id++;

		try {
			writeCall(id, "getClaimed");
			rc = service.getClaimed();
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
	
	public synchronized boolean getDeviceEnabled() throws JposException {
		boolean rc;
		long id = m_id++;

		try {
			writeCall(id, "getDeviceEnabled");
			rc = service.getDeviceEnabled();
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

	public synchronized void setDeviceEnabled(boolean b) throws JposException {
		long id = m_id++;

		try {
			writeCall(id, "setDeviceEnabled", String.valueOf(b));
			service.setDeviceEnabled(b);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}
	
	public synchronized String getDeviceServiceDescription() throws JposException {
		String rc;
		long id = m_id++;

		try {
			writeCall(id, "getDeviceServiceDescription");
			rc = service.getDeviceServiceDescription();
			writeRet(id, convertToString(rc));
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
		return rc;
	}
	
	public synchronized int getDeviceServiceVersion() throws JposException {
		int rc;
		long id = m_id++;

		try {
			writeCall(id, "getDeviceServiceVersion");
			rc = service.getDeviceServiceVersion();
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
	
	public synchronized boolean getFreezeEvents() throws JposException {
		boolean rc;
		long id = m_id++;

		try {
			writeCall(id, "getFreezeEvents");
			rc = service.getFreezeEvents();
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

	public synchronized void setFreezeEvents(boolean b) throws JposException {
		long id = m_id++;

		try {
			writeCall(id, "setFreezeEvents", String.valueOf(b));
			service.setFreezeEvents(b);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}
	
	public synchronized String getPhysicalDeviceDescription() throws JposException {
		String rc;
		long id = m_id++;

		try {
			writeCall(id, "getPhysicalDeviceDescription");
			rc = service.getPhysicalDeviceDescription();
			writeRet(id, convertToString(rc));
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
		return rc;
	}
	
	public synchronized String getPhysicalDeviceName() throws JposException {
		String rc;
		long id = m_id++;

		try {
			writeCall(id, "getPhysicalDeviceName");
			rc = service.getPhysicalDeviceName();
			writeRet(id, convertToString(rc));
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
	 * Declares no checked exception, so instead of throwing, any failure is traced and the method
	 * answers JPOS_S_CLOSED.
	 */
	public synchronized int getState()
	{
		int rc;
		long id = m_id++;

		try {
			writeCall(id, "getState");
			rc = service.getState();
			writeRet(id, String.valueOf(rc));
		} catch (JposException e) {
			writeErr(id, e);
			return JPOS_S_CLOSED;
		} catch (Throwable e) {
			writeErr(id, e);
			return JPOS_S_CLOSED;
		}
		return rc;
	}
	
	public synchronized void claim(int i) throws JposException {
		long id = m_id++;

		try {
			writeCall(id, "claim", String.valueOf(i));
			service.claim(i);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}
	
	public synchronized void close() throws JposException {
		long id = m_id++;

		try {
			writeCall(id, "close");
			service.close();
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}
	
	public synchronized void checkHealth(int i) throws JposException {
		long id = m_id++;

		try {
			writeCall(id, "checkHealth", String.valueOf(i));
			service.checkHealth(i);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}
	
	public synchronized void directIO(int i, int[] data, Object o) throws JposException {
		long id = m_id++;

		try {
			// The data array and object are traced as they are before the call; values the service
			// writes back into them are not traced, since writeEnd receives none.
			writeCall(id, "directIO", String.valueOf(i), convertToString(data), convertToString(o));
			service.directIO(i, data, o);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}
	
	public synchronized void open(String s, EventCallbacks cb) throws JposException {
		// Runs only when nothing has been numbered yet: a StartTime record with the current
		// wall-clock time takes id 0, the open that triggers it gets id 1, and later opens skip
		// this step.
		if (m_id == 0)
		{
			writeCall(0, "StartTime", (new Date(System.currentTimeMillis())).toString());
			m_id++;
		}
		long id = m_id++;

		try {
			writeCall(id, "open", convertToString(s), cb);
			// Events the service fires go to this wrapper rather than straight to the control's
			// callbacks, which is how they reach the trace.
			TraceCallbacks tc = new TraceCallbacks(cb);
			service.open(s, tc);
			writeEnd(id);
		} catch (JposException e) {
			writeErr(id, e);
			throw e;
		} catch (Throwable e) {
			writeErr(id, e);
			throw new JposException(JPOS_E_CLOSED);
		}
	}
	
	public synchronized void release() throws JposException {
		long id = m_id++;

		try {
			writeCall(id, "release");
			service.release();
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
	 * This class implements link class between the control and the service.
	 * 
	 * 
	 */
	protected class TraceCallbacks implements EventCallbacks {

		/**
		 * The control's original callbacks; each event is passed on to it between its two trace
		 * records.
		 */
		protected EventCallbacks m_cb;

		/**
		 * Constructor
		 * @param cb Event class of control.
		 */
		public TraceCallbacks(EventCallbacks cb) {
			m_cb = cb;
		}

		/**
		 * Get function for event sender object.
		 * @return Event sender object.
		 */
		public BaseControl getEventSource() {
			// Not traced, passed straight through.
			return m_cb.getEventSource();
		}

		/**
		 * This method is called the service class when an Data Event 
		 * fires.
		 * @param de Data Event.
		 */
		public void fireDataEvent(DataEvent de) {
			// Events share the m_id sequence with calls, so calls and events interleave by number
			// in the trace. The event is written before it is forwarded and the end record after,
			// so a handler that blocks or throws leaves an entry with no end record.
			long id = m_id++;

			writeEvent(id, de);
			m_cb.fireDataEvent(de);
			writeEnd(id);
		}

		/**
		* This method is called the service class when a Direct IO 
		* Event fires.
		* @param de Direct IO Event.
		*/
		public void fireDirectIOEvent(DirectIOEvent de) {
			long id = m_id++;
			
			writeEvent(id, de);
			m_cb.fireDirectIOEvent(de);
			writeEnd(id);
		}

		/**
		* This method is called the service class when an Error Event 
		* fires.
		* @param ee Error Event.
		*/
		public void fireErrorEvent(ErrorEvent ee) {
			long id = m_id++;
			
			writeEvent(id, ee);
			m_cb.fireErrorEvent(ee);
			// Written after forwarding so that the trace captures the error response that the
			// control's handler may have set on the event.
			writeErrorResponse(id, ee);
		}

		/**
		* This method is called the service class when an Output Complete 
		* Event fires.
		* @param oce Output Complete Event.
		*/
		public void fireOutputCompleteEvent(OutputCompleteEvent oce) {
			long id = m_id++;

			writeEvent(id, oce);
			m_cb.fireOutputCompleteEvent(oce);
			writeEnd(id);
		}

		/**
		* This method is called the service class when a Status Update 
		* Event fires.
		* @param sue Status Update Event Event.
		*/
		public void fireStatusUpdateEvent(StatusUpdateEvent sue) {
			long id = m_id++;

			writeEvent(id, sue);
			m_cb.fireStatusUpdateEvent(sue);
			writeEnd(id);
		}
	}
}
