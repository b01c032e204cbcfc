package jp.co.calvanor.jposcommon.hook;

import jpos.JposException;
import jpos.config.JposEntry;

/**
 * KeylockMSRRegister class is an interface to control MSR and Keylock Input:
 *   connect to the Hook Class.
 *   disconnect to the Hook Class.
 *   setTracksToRead to the Hook Class.
 *   addListener to the Hook Class.
 *   removeListener to the Hook Class.
 */

public interface KeylockMSRRegister
{

    /************************************************************************************
    * Summary
    * This function will connect to the hook class.                                       
    * Description                 
    * Initialises the Hook.
    * Remarks          
    * This function is called locally by the MSR/Keylock Classes.                         
    * Special considerations      
    * none
    *           
    * **********************************************************************************/
	public void connect(String logicalName,JposEntry jpsTemp) throws JposException;

    /************************************************************************************
    * Summary
    * This function will disconnect to the hook class.                                       
    * Description                 
    * Cleans up the Hook.
    * Remarks          
    * This function is called locally by the MSR/Keylock Classes.                         
    * Special considerations      
    * none
    *           
    * **********************************************************************************/
	public void disconnect() throws JposException;

    /************************************************************************************
    * Summary
    * This function will set tracks to read for MSR Class                                       
    * Description                 
    * Set tracks read according to tracks parameter
    * Remarks          
    * This function is called locally by the MSR Class.                         
    * Special considerations      
    * none
    *           
    * **********************************************************************************/
	public void setTracksToRead(int tracks);

    /************************************************************************************
    * Summary
    * Add Listener to the hook 
    * Description                 
    * addListener is an add function for MSR/Keylock.
    * Remarks          
    * This function is called locally by the MSR/Keylock Classes.                         
    * Special considerations      
    * none
    *           
    * **********************************************************************************/
	public void addListener(int device, Object obj) throws JposException;

    /************************************************************************************
    * Summary
    * Remove Listener from to the hook 
    * Description                 
    * removeListener is an remove function for MSR/Keylock.
    * Remarks          
    * This function is called locally by the MSR/Keylock Classes.                         
    * Special considerations      
    * none
    *           
    * **********************************************************************************/
	public void removeListener(int device, Object obj) throws JposException;
}
