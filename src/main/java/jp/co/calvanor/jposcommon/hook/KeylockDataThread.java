package jp.co.calvanor.jposcommon.hook;

import jp.co.calvanor.jposcommon.EpsonJposThread;

/**
 * Class KeylockDataThread listens for keylock data events and communicates these
 * events through a Vector of KeylockListeners.
 */
class KeylockDataThread extends EpsonJposThread
{

    private int m_iKeyData;

    /**
     * Set at the start of run(); DLLLoader.addListener spins until it is true.
     */
    public volatile boolean m_bKLThreadStart = false;

    public DLLLoader m_DllLoader;

    public void run()
    {
        m_bKLThreadStart = true;
        // Start listening for input
        while (!m_bStopThread)
        {
            threadAction(); // call DLL to get Data 

            // after returning from the DLL, data is available or hook is stopped.
        }

    }

    protected void threadAction()
    {
        m_iKeyData = -1;
        // Polls every 20 ms. -1 means no keylock data yet.
        while (m_iKeyData == -1 && !m_bStopThread)
        {
            m_iKeyData = m_DllLoader.getKeylockData();

            try
            {
                // block
                Thread.sleep(20);
            }
            catch (InterruptedException ex)
            {
            }
        }
        // -1 here means the thread stopped before any keylock data arrived.
        if (m_iKeyData != -1)
            m_DllLoader.KeyLockDataCallBack(m_iKeyData);
    }

}
