package jp.co.calvanor.jposcommon.hook;

/**
 * KeylockListener interface is implemented by a class that
 * wants to receive callbacks notification upon keylock events.
 */
public interface KeylockListener
{
    /************************************************************************************
     * Summary
     * This function receive data from the dll.                                         
     * Parameters
     * key            Receive the key position from the dll.             
     * Special considerations      
     * none
     *           
     * **********************************************************************************/
    public void keylockDataAvailable(int key);
}
