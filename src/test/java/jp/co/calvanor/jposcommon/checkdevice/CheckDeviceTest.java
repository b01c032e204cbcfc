/*
 * Checks that checkPattern refuses made-up patterns for three kinds and throws on a null pattern.
 */
package jp.co.calvanor.jposcommon.checkdevice;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CheckDeviceTest
{
    @Test
    public void madeUpPatternsAreRefused()
    {
        CheckDevice check = new CheckDevice();
        assertFalse(check.checkPattern(1, 1234, "0123456789ABCDEF"));
        assertFalse(check.checkPattern(2, 1234, "0123456789ABCDEF"));
        assertFalse(check.checkPattern(7, 1234, "00000000"));
    }

    /**
     * The test passes only if that exception escapes.
     */
    @Test(expected = NullPointerException.class)
    public void nullPatternThrows()
    {
        new CheckDevice().checkPattern(1, 1234, null);
    }
}
