package jp.co.calvanor.jposcommon.hook;

/**
 * MSRListener interface is implemented by a class that
 * wants to receive callback notification upon MSR events.
 */


public interface MSRListener
{
	/************************************************************************************
	 * Summary
	 * Implements MSRListener to listen for MSR events                                    
	 * Description         
	 * Listens for MSR swipes received from MSRDataThread                        
	 * Special considerations      
	 * none
	 *           
	 * **********************************************************************************/
	public void MSRDataAvailable(MSRDataEvent mdeEvent);
}
