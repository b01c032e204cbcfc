/*
 * Opens the version window through main and checks its title and the texts of its labels and
 * button.
 */
package jp.co.calvanor.jposcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ViewVersionTest
{
    @Test
    public void mainShowsTheVersionWindow() throws Exception
    {
        ViewVersion.main(new String[0]);
        Frame frame = null;
        // main returns no handle to the window, so the test finds it among all frames by type; the
        // last match wins.
        for (Frame f : Frame.getFrames())
            if (f instanceof ViewVersion)
                frame = f;
        try
        {
            assertTrue(frame.isVisible());
            assertEquals("EPSON JavaPOS ADK 1.80L", frame.getTitle());
            List<String> texts = new ArrayList<String>();
            for (Component c : frame.getComponents())
            {
                if (c instanceof Label)
                    texts.add(((Label)c).getText());
                if (c instanceof Button)
                    texts.add(((Button)c).getLabel());
            }
            // The list follows the order in which the frame holds its components, labels and the
            // button alike.
            assertEquals("[File : epsonJposServiceCommon.jar, Build : 1008017, OK]", texts.toString());
        }
        finally
        {
            // OK and closing call System.exit: the test disposes the frame instead.
            frame.dispose();
        }
    }
}
