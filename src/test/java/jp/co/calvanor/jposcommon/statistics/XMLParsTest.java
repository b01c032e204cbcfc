package jp.co.calvanor.jposcommon.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class XMLParsTest
{
    @Test
    public void buildsSerializesAndReadsBack() throws Exception
    {
        XMLPars pars = new XMLPars(XMLPars.RESOURCE_TEXT);
        pars.createEmptyDocument(4);
        pars.createElement(1, "Root");
        pars.createElement(2, "Category");
        pars.setAttribute(2, "Name", "POSPrinter");
        pars.createElement(3, "Item");
        pars.setAttribute(3, "Name", "PaperCutCount");
        pars.setAttribute(3, "Value", "7");
        pars.appendNode(3);
        pars.createElement(3, "Note");
        // a text of level 4 goes into the element of level 3
        pars.createElement(4, "text");
        pars.setText(4, "text");
        pars.appendText(4);
        pars.appendNode(3);
        pars.appendNode(2);
        pars.appendNode(1);
        String text = pars.serialize("UTF-8");
        assertTrue(text, text.contains("<Note>text</Note>"));

        XMLPars reader = new XMLPars(XMLPars.RESOURCE_TEXT);
        reader.parse(text);
        reader.readRootNode("Root");
        reader.movePointerToChildNodeByName("POSPrinter");
        assertEquals(2, reader.getNodesCount());
        assertTrue(reader.hasMoreNodes());
        assertEquals("PaperCutCount", reader.getCurrentAttributeValue("Name"));
        assertEquals("7", reader.getCurrentAttributeValue("Value"));
        assertTrue(reader.hasMoreNodes());
        assertFalse(reader.hasMoreNodes());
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
        String text = pars.serialize("UTF-8");
        assertTrue(text, text.contains("<Value>7</Value>"));
    }
}
