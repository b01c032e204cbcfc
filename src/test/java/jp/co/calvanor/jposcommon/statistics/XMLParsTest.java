/*
 * Builds XML documents with XMLPars one element at a time, serializes them to a file or to a
 * string, and reads one back by walking its nodes with the pointer methods.
 */
package jp.co.calvanor.jposcommon.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMLParsTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    @Test
    public void buildsSerializesAndReadsBack() throws Exception
    {
        // In RESOURCE_SAVE mode parse takes a file path; in RESOURCE_TEXT mode, used below, it
        // takes the XML text itself.
        XMLPars pars = new XMLPars(XMLPars.RESOURCE_SAVE);
        // Elements are made at numbered nesting levels, here 1 to 4; each level's element is
        // appended before the one above it, so children go in first.
        pars.createEmptyDocument(4);
        pars.createElement(1, "SaveData");
        pars.setAttribute(1, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        pars.setAttribute(1, "xsi:noNamespaceSchemaLocation", "savedata.xsd");
        pars.createElement(2, "Category");
        pars.setAttribute(2, "Name", "POSPrinter");
        pars.createElement(3, "Item");
        pars.setAttribute(3, "Name", "PaperCutCount");
        pars.createElement(4, "Data");
        pars.setAttribute(4, "Name", "Save");
        pars.setAttribute(4, "Value", "7");
        pars.appendNode(4);
        pars.appendNode(3);
        pars.createElement(3, "Item");
        pars.setAttribute(3, "Name", "Other");
        pars.appendNode(3);
        pars.appendNode(2);
        pars.appendNode(1);
        File file = m_tmp.newFile("save.xml");
        pars.serialize("UTF-8", file.getPath());
        // each serialize to a file lets its file go again
        int open = new File("/proc/self/fd").list().length;
        pars.serialize("UTF-8", file.getPath());
        assertEquals(open, new File("/proc/self/fd").list().length);
        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");

        XMLPars reader = new XMLPars(XMLPars.RESOURCE_SAVE);
        reader.parse(file.getPath());
        reader.readRootNode("SaveData");
        // The pointer moves to the Category whose Name is POSPrinter, and getNodesCount then
        // counts its two Item elements.
        reader.movePointerToChildNodeByName("POSPrinter");
        assertEquals(2, reader.getNodesCount());
        // Each hasMoreNodes moves to the next Item and gives false once none is left;
        // hasMoreNodeElements moves into the current Item's Data element.
        assertTrue(reader.hasMoreNodes());
        assertEquals("PaperCutCount", reader.getCurrentAttributeValue("Name"));
        assertTrue(reader.hasMoreNodeElements());
        assertEquals("7", reader.getCurrentAttributeValue("Value"));
        assertTrue(reader.hasMoreNodes());
        assertFalse(reader.hasMoreNodes());

        reader = new XMLPars(XMLPars.RESOURCE_TEXT);
        reader.parse(text);
        reader.readRootNode("SaveData");
        reader.movePointerToChildNodeByName("POSPrinter");
        assertEquals(2, reader.getNodesCount());
    }

    @Test
    public void serializesAUposStatisticsDocument() throws Exception
    {
        XMLPars pars = new XMLPars(XMLPars.RESOURCE_TEXT);
        pars.createEmptyDocument(4);
        pars.createElement(1, "UPOSStat");
        pars.setAttribute(1, "version", "1.8.0");
        pars.setAttribute(1, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        pars.setAttribute(1, "xsi:noNamespaceSchemaLocation", "UPOSStat.xsd");
        pars.createElement(2, "Parameter");
        pars.createElement(3, "Name");
        // A "text" element gives its parent text content, so the value appears as <Value>7</Value>
        // with no tag of its own.
        pars.createElement(4, "text");
        pars.setText(4, "PaperCutCount");
        pars.appendText(4);
        pars.appendNode(3);
        pars.createElement(3, "Value");
        pars.createElement(4, "text");
        pars.setText(4, "7");
        pars.appendText(4);
        pars.appendNode(3);
        pars.appendNode(2);
        pars.appendNode(1);
        // Called without a path, serialize returns the XML as a string.
        String text = pars.serialize("UTF-8");
        assertTrue(text, text.contains("<Value>7</Value>"));
    }
}
