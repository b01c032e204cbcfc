package jp.co.calvanor.jposcommon.hook;

import jp.co.calvanor.jposcommon.EpsonJposThread;

/**
 * Class MSRDataThread listens for msr data events and communicates these
 * events through an instance of the MSRListener.
 */

class MSRDataThread extends EpsonJposThread 
{
	private String m_strMSRData=null;
	

	public DLLLoader m_DllLoader;
	public void run()
	{
		
		// Start listening for input
		m_strMSRData=m_DllLoader.getMSRData();// Clear the buffer
		while (!m_bStopThread)
		{
			threadAction(); // call DLL

		}
	}

	protected void threadAction()
	{
		m_strMSRData=null;
		while(m_strMSRData==null && !m_bStopThread)
		{
			m_strMSRData=m_DllLoader.getMSRData();

			try
			{
				// block
				Thread.sleep(20);
			}
			catch (InterruptedException ex){}
		}
		// Null here means the thread stopped before any swipe arrived.
		if(m_strMSRData!=null)
			m_DllLoader.MSRDataCallBack(m_strMSRData);
	}
}
