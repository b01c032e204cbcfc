/*
 * Checks that stopThread ends a thread whose action never returns, after a wait raised to a
 * minimum.
 */
package jp.co.calvanor.jposcommon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class EpsonJposThreadTest
{
    @Test
    public void aThreadThatDoesNotStopIsEndedAfterTheClampedWait() throws Exception
    {
        final CountDownLatch running = new CountDownLatch(1);
        EpsonJposThread stubborn = new EpsonJposThread() {
            protected void threadAction()
            {
                running.countDown();
                // The loop swallows interrupts, so an interrupt alone cannot end it.
                while (true)
                {
                    try
                    {
                        Thread.sleep(10);
                    }
                    catch (InterruptedException e) {}
                }
            }
        };
        stubborn.start();
        running.await();
        long start = System.currentTimeMillis();
        // A wait of 0 is asked for, yet the test expects stopThread to take at least 4 and under 6
        // seconds.
        stubborn.stopThread(0);
        long took = System.currentTimeMillis() - start;
        assertTrue(String.valueOf(took), took >= 4000 && took < 6000);
        stubborn.join(2000);
        // Dead after a short join although threadAction loops forever.
        assertFalse(stubborn.isAlive());
    }
}
