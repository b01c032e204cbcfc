package jp.co.calvanor.jposcommon.hook;

/**
 * MSRDataEvent class creates array of MSRDataEvent objects which are delivered to the
 * objects that implement the MSRListener interface:
 */
public class MSRDataEvent
{
    private String[] ma_strTrackData = new String[3];

    private int[] m_iSwipeStatus = new int[3];

    private int m_iInpStatus;

    public MSRDataEvent(String[] strTrackData, int[] iSwipeStatus, int iInpStatus)
    {
        // The arrays are stored by reference, not copied, so callers share them.
        ma_strTrackData = strTrackData;
        m_iSwipeStatus = iSwipeStatus;
        m_iInpStatus = iInpStatus;
    }

    public String[] getData()
    {
        return ma_strTrackData;
    }

    public int[] getStatus()
    {
        return m_iSwipeStatus;
    }

    public int getInpStatus()
    {
        return m_iInpStatus;
    }

}
