/*
 * Base for worker threads: run calls threadAction over and over until stopThread sets a volatile
 * flag. Subclasses should do one unit of work in threadAction and then return, so the flag is
 * checked.
 */
package jp.co.calvanor.jposcommon;

/**
 * スレッドが動作するすべてのクラスの親となる抽象クラスです。
 */
public abstract class EpsonJposThread extends Thread
{
    protected volatile boolean m_bStopThread = false;

    /**
     * スレッドを停止します。
     * @param lWaitTime スレッドが停止するまでの最大待ち時間(msec)
     */
    public void stopThread(long lWaitTime)
    {
        // The wait is clamped to the range 4000 to 60000 ms, so 100 becomes 4000 and 90000 becomes
        // 60000.
        if(lWaitTime < 4000)
            lWaitTime = 4000;
        else if(lWaitTime > 60000)
            lWaitTime = 60000;

        // Stop thread.
        m_bStopThread = true;

        // Interrupting wakes a thread blocked in sleep or wait inside threadAction, so it can get
        // back to the flag check in run.
        interrupt();

        long lStartStopThread = System.currentTimeMillis();
        while(isAlive() && System.currentTimeMillis() - lStartStopThread < lWaitTime)
        {
            synchronized(this)
            {
                try
                {
                    wait(10);
                }catch(Exception e){}//ignore
            }
        }

        // If the thread is still alive once the wait has passed, it is ended forcibly.
        if(isAlive())
            stop();
    }

    public void run()
    {
        while(m_bStopThread == false)
        {
            threadAction();
        }
    }

    protected abstract void threadAction();
}
