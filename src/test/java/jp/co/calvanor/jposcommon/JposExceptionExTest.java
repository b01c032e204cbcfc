/*
 * Checks the message getObject builds for an error code, with and without an extended code.
 */
package jp.co.calvanor.jposcommon;

import static org.junit.Assert.assertEquals;

import jpos.JposConst;
import jpos.JposException;

import org.junit.Test;

public class JposExceptionExTest
{
    @Test
    public void texts()
    {
        JposException e = JposExceptionEx.getObject(JposConst.JPOS_E_CLOSED);
        assertEquals(JposConst.JPOS_E_CLOSED, e.getErrorCode());
        assertEquals("Service not opened", e.getMessage());
        // An unknown code gives its number as the text, and with an extended code both numbers
        // joined by a comma and space.
        assertEquals("999", JposExceptionEx.getObject(999).getMessage());
        assertEquals("106, 0", JposExceptionEx.getObject(106, 0).getMessage());
        // BADPARAM plus 3 names the third parameter.
        e = JposExceptionEx.getObject(106, EpsonExtendedConst.JPOS_EX_BADPARAM + 3);
        assertEquals(EpsonExtendedConst.JPOS_EX_BADPARAM + 3, e.getErrorCodeExtended());
        assertEquals("The third parameter is an invalid parameter.", e.getMessage());
        assertEquals("106, 9004", JposExceptionEx.getObject(106, 9004).getMessage());
    }
}
