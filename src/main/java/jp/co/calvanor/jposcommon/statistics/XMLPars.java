/*
 * Wraps Xerces to read and write the statistics XML: parse loads a document from a classpath
 * resource, a file or a string, and validates saved data against a bundled schema first. Reading
 * is cursor-based: readRootNode picks the start element, movePointerToChildNodeByName and
 * returnPointerToParentNode move one level down or up, and hasMoreNodes with hasMoreNodeElements
 * step through element children two levels deep for getCurrentAttributeValue. Writing starts with
 * createEmptyDocument, fills per-level element and text slots with createElement, setAttribute and
 * setText, links them with appendNode and appendText, then calls serialize. The parse mode picks
 * the schema that resolveEntity supplies to the shared validating reader.
 */
package jp.co.calvanor.jposcommon.statistics;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import jp.co.calvanor.jposcommon.JposExceptionEx;

import jpos.JposConst;
import jpos.JposException;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.jaxp.SAXParserFactoryImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;

/**
 * This class is used as a class which reads an initial property file.
 */

public class XMLPars implements JposConst, EntityResolver, ErrorHandler {
	// define for m_iResource
	static public final int RESOURCE_JAR	=1;
	/**
	 * Source kinds for parse: RESOURCE_JAR treats the argument as a classpath resource path,
	 * RESOURCE_SAVE as a file path, and RESOURCE_TEXT as the XML text itself.
	 */
	static public final int RESOURCE_SAVE	=2;
	static public final int RESOURCE_TEXT	=3;

// members

	protected int m_iResource = RESOURCE_JAR;

	/**
	 * Current document; null until parse succeeds or createEmptyDocument runs, and every read or
	 * build method checks it first.
	 */
	protected Document m_objDocument = null;
	/**
	 * Build slots, one per level: level n is kept at index n-1; createEmptyDocument resizes both
	 * arrays.
	 */
	protected Element[] m_objElement = {null};
	protected Text[] m_objText = {null};

	protected String m_strFileName = new String();
	protected String	m_strTopTagName		= new String();
	protected String	m_strNodeName		= new String();

	/**
	 * Read cursor: m_objNode is the current parent, m_objNodeList its children, and
	 * m_objMoreNodeList the children of the selected child.
	 */
	protected Node m_objNode = null;
	protected NodeList m_objNodeList = null;
	protected NodeList m_objMoreNodeList = null;
	/**
	 * m_iLevel counts steps below the root node; m_iIndex points into m_objNodeList and
	 * m_iNodeIndex into m_objMoreNodeList, with -1 meaning nothing selected.
	 */
	protected int m_iLevel = 0;
	protected int m_iIndex = -1;
	protected int m_iNodeIndex = -1;

// pershing.xml

	protected XMLReader m_xmlReader = null;
	/**
	 * Selects which bundled schema resolveEntity returns; it is set before each validating parse.
	 */
	protected int m_iParseMode = 0;

	static protected String SCHEMA_UPOSSTAT = "/jp/co/calvanor/jposcommon/statistics/settings/uposstat.xsd";
	static protected int PARSEMODE_UPOSSTAT = 1;
	static protected String SCHEMA_SAVEDATA = "/jp/co/calvanor/jposcommon/statistics/settings/savedata.xsd";
	static protected int PARSEMODE_SAVEDATA = 2;
	static protected String SCHEMA_DEVICE = "/jp/co/calvanor/jposcommon/statistics/settings/device.xsd";
	static protected int PARSEMODE_DEVICE = 3;
	static protected String SCHEMA_STATISTICS = "/jp/co/calvanor/jposcommon/statistics/settings/statistics.xsd";
	static protected int PARSEMODE_STATISTICS = 4;

// ----
	/** XML Reader */protected DOMParser m_parser = new DOMParser();


	/**
	 * Constructor
	 *
	 * @param iResource source type
	 */
	public XMLPars(int iResource) {
		// Only stored; an unknown value makes parse open no stream.
		m_iResource = iResource;
	}


//	---------------------------------------------------------------------------------------------
//	It is public processing.
//	---------------------------------------------------------------------------------------------
	/**
	 * XML文書読込み
	 * <p>指定された XML 文書を読み込み、ドキュメントノードを作成する
	 *
	 * 
	 * @param strFileName	パス付きファイル名
	 * @throws JposException 
	 */
	public void parse(String strFileName) throws JposException {

		// Clears any previous document and cursor, so a failed parse leaves m_objDocument null.
		m_objDocument = null;
		m_objNode = null;
		m_iLevel = 0;
		m_iIndex = -1;
		m_iNodeIndex = -1;
		m_strFileName = strFileName;

		InputStream	objInputStream1 = null;
		InputStream	objInputStream2 = null;

		if (m_iResource == RESOURCE_JAR) {
			try {
				// In this mode only one stream is opened and no schema validation runs.
				objInputStream1 = getClass().getResourceAsStream(m_strFileName);
				objInputStream1 = new BufferedInputStream(objInputStream1);
				// Takes the part after the last slash; with no slash lastIndexOf gives -1 and the
				// whole name is kept, e.g. "/x/statistics.xml" yields "statistics.xml" and selects
				// PARSEMODE_STATISTICS.
				String filename = m_strFileName.substring(m_strFileName.lastIndexOf("/")+1, m_strFileName.length());
				if ( filename.equals(StatisticsXMLConst.XML_COMMON_PROPERTIES_FILENAME)) {
					m_iParseMode = PARSEMODE_STATISTICS;
				}
				else {
					m_iParseMode = PARSEMODE_DEVICE;
				}
			} catch (Throwable ex) {
				throw JposExceptionEx.getObject(
										JPOS_E_FAILURE,
										"A resource wasn't opened. (" + m_strFileName + ")");
			}
		}
		else if (m_iResource == RESOURCE_SAVE) {
			try {
				File objFile = new File(m_strFileName);
				objInputStream1 = new FileInputStream(objFile);
				// Two streams over the same file because the validating SAX pass consumes one and
				// the DOM parser reads the other.
				objInputStream2 = new FileInputStream(objFile);
				m_iParseMode = PARSEMODE_SAVEDATA;
			} catch (Throwable ex) {
					throw JposExceptionEx.getObject(JPOS_E_FAILURE,	"A saved file wasn't opened. (" + m_strFileName + ")");
			}

		}
		else if (m_iResource == RESOURCE_TEXT) {
			// Empty text returns with no document, so a later readRootNode throws "Document
			// doesn't exist."
			if ( strFileName.length() <= 0) {
				return;
			}

			try {
				// The string content itself is parsed, again as two streams for validation and for
				// the DOM.
				objInputStream1 = new ByteArrayInputStream(m_strFileName.getBytes());
				objInputStream2 = new ByteArrayInputStream(m_strFileName.getBytes());
				m_iParseMode = PARSEMODE_SAVEDATA;
			} catch (Throwable ex) {
					throw JposExceptionEx.getObject(JPOS_E_FAILURE,	"A saved file wasn't opened. (" + m_strFileName + ")");
			}
		}


	    try {
			if ( m_iResource != RESOURCE_JAR) {
			    // Validation runs first: any schema error is rethrown by error or fatalError and
			    // lands in the catch, so no document is built from invalid saved data.
			    XMLReader reader = getXMLReader();
			    reader.parse(new InputSource(objInputStream2));
			}
			// do not resolve external entities in the parsed document
			m_parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
			m_parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    m_parser.parse(new InputSource(objInputStream1));
			// The DOM is kept only after a successful parse; on failure m_objDocument stays null
			// from the reset above.
			m_objDocument = m_parser.getDocument();
			objInputStream1.close();
			if ( m_iResource != RESOURCE_JAR) {
				objInputStream2.close();
			}
	    } catch (Exception ex) {
			try {
				objInputStream1.close();
				if ( m_iResource != RESOURCE_JAR) {
					objInputStream2.close();
				}
			} catch (Exception e) {}
			// Any parse or validation failure, including a stream that failed to open earlier, is
			// reported as JPOS_E_FAILURE.
			throw JposExceptionEx.getObject(
									JPOS_E_FAILURE,
									"It failed in the Pershing.");
	    }

		return;
	}

	// ----------------------------------------------------
	// 指定されたノードまで移動する
	// ----------------------------------------------------
	public void readRootNode(String strNodeName) throws JposException {
		if (m_objDocument == null) {
			throw JposExceptionEx.getObject(JPOS_E_FAILURE, "Document doesn't exist.");
		}

		// The first element with this tag anywhere in the document becomes the root; its children
		// form the list that the child navigation searches.
		m_strTopTagName = strNodeName;

		m_objNode = null;
		m_iLevel = 0;
		m_iIndex = -1;
		m_iNodeIndex = -1;

		try {
			// If the tag is absent, item(0) gives null and the getChildNodes call below throws,
			// which the catch turns into a JposException.
			m_objNode = m_objDocument.getElementsByTagName(m_strTopTagName).item(0);

			m_objNodeList = m_objNode.getChildNodes();
			m_strNodeName = m_strTopTagName;
			m_objMoreNodeList = null;
		} catch (Exception ex) {
			throw JposExceptionEx.getObject(
										JPOS_E_FAILURE,
										strNodeName + " node doesn't exist.");
		}
		return;
	}


	// ----------------------------------------------------
	// 指定されたノードまで移動する
	// ----------------------------------------------------
	public void movePointerToChildNodeByName(String strNodeName) throws JposException {
		// Requires readRootNode to have set a node; it is cleared below, so a failed search leaves
		// the cursor unusable until readRootNode runs again.
		if (m_objDocument == null) {
			throw JposExceptionEx.getObject(JPOS_E_FAILURE,	"Document doesn't exist.");
		}
		if (m_objNode == null) {				// Root の設定を行う
			throw JposExceptionEx.getObject(JPOS_E_FAILURE,	"A node doesn't exist.");
		}

		m_objNode = null;
		m_iIndex = -1;
		m_iNodeIndex = -1;

		int i;
		for (i=0; i<m_objNodeList.getLength(); i++) {
			Node n = m_objNodeList.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				Element e = (Element)n;
				// Children are matched by their Name attribute, not by tag name; an element
				// without it yields an empty string and so matches only an empty strNodeName.
				String str = e.getAttribute(StatisticsXMLConst.XML_SAVE_ATTRIBUTE_NAME);
				if (str.equals(strNodeName)) {
					break;
				}
			}
		}
		// The loop ran to the end without a break, so no child carried the requested name.
		if (i == m_objNodeList.getLength()) {
			throw JposExceptionEx.getObject(
										JPOS_E_FAILURE,
										strNodeName + " node doesn't exist.");
		}
		m_objNode = m_objNodeList.item(i);
		m_objNodeList = m_objNode.getChildNodes();
		m_objMoreNodeList = null;
		// Counts the descent so returnPointerToParentNode cannot climb above the root chosen by
		// readRootNode.
		m_iLevel++;
		m_strNodeName = strNodeName;

		return;
	}

	// ----------------------------------------------------
	// １つ上位ノードに戻る
	// ----------------------------------------------------
	public void returnPointerToParentNode() throws JposException {
		if (m_objNode == null) {
			throw JposExceptionEx.getObject(JPOS_E_FAILURE, "A node doesn't exist.");
		}

		// At the root level the call does nothing and keeps the current selection.
		if (m_iLevel <= 0) {
			return;
		}

		// Moves to the DOM parent and reloads its children, so any previous child selection is
		// cleared.
		m_objNode = m_objNode.getParentNode();
		m_objNodeList = m_objNode.getChildNodes();
		m_objMoreNodeList = null;
		m_iLevel--;
		m_iIndex = -1;
		m_iNodeIndex = -1;

		return;
	}

	/**
	* 現在ノードのノードエレメント数を取得する。
	* @return	ノードエレメント数
	*/
	public int getNodesCount() {
		int count = 0;
		if (m_objNode == null) {
			return count;
		}

		// Counts only element children; whitespace text and comments between them are skipped.
		for (int i=0; i<m_objNodeList.getLength(); i++) {
			Node n = m_objNodeList.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				count ++;
			}
		}

		return count;
	}

	// ----------------------------------------------------
	// ノードエレメント有無を応答する
	// ----------------------------------------------------
	public boolean hasMoreNodes() {

		if (m_objNode == null) {
			return false;
		}

		int i;
		// Advances to the next element child after m_iIndex. With children [text, element, text,
		// element], the first call sets m_iIndex to 1, the second to 3, and the third returns
		// false leaving m_iIndex at 3.
		for (i=m_iIndex + 1; i<m_objNodeList.getLength(); i++) {
			Node n = m_objNodeList.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				break;
			}
		}
		if (i == m_objNodeList.getLength()) {
			return false;
		}
		m_iIndex = i;
		// Choosing a new child clears the nested cursor so hasMoreNodeElements starts over on this
		// child's children.
		m_iNodeIndex = -1;
		m_objMoreNodeList = null;

		return true;
	}

	// ----------------------------------------------------
	// 配下ノードエレメント有無を応答する
	// ----------------------------------------------------
	public boolean hasMoreNodeElements() {
		if (m_objNode == null) {
			return false;
		}

		// Requires a child chosen by hasMoreNodes first.
		if (m_iIndex == -1) {
			return false;
		}

		if (m_iNodeIndex == -1) {
			// The grandchild list is loaded only when the nested cursor starts fresh, keeping the
			// same list across successive calls.
			m_objMoreNodeList = m_objNodeList.item(m_iIndex).getChildNodes();
		}

		int i;
		for (i=m_iNodeIndex + 1; i<m_objMoreNodeList.getLength(); i++) {
			Node n = m_objMoreNodeList.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				break;
			}
		}
		if (i == m_objMoreNodeList.getLength()) {
			// On exhaustion the nested cursor is reset, so getCurrentAttributeValue reads the
			// outer child again and another call starts from its first grandchild.
			m_iNodeIndex = -1;
			m_objMoreNodeList = null;
			return false;
		}
		m_iNodeIndex = i;

		return true;
	}

	// ----------------------------------------------------
	// 属性値を取得する
	// ----------------------------------------------------
	public String getCurrentAttributeValue(String strAttribute) {
		if (m_objNode == null) {
			return("");
		}

		if (m_iIndex == -1) {
			return("");
		}

		Node n;
		// Reads from the grandchild when the nested cursor is active, otherwise from the child
		// selected by hasMoreNodes; the selected node is always an element because both cursors
		// stop only on elements.
		if (m_iNodeIndex == -1) {
			n = m_objNodeList.item(m_iIndex);
		}
		else {
			n = m_objMoreNodeList.item(m_iNodeIndex);
		}

			Element e = (Element)n;
			return e.getAttribute(strAttribute);
	}

//	---------------------------------------------------------------------------------------------
//	It is public processing for Create Document.
//	---------------------------------------------------------------------------------------------

	/**
	 * 文書の作成
	 *
	* @param	iDepth		最大階層数
	 */
	public void createEmptyDocument(int iDepth) {
		// Replaces any parsed document and resets the read cursor, so reading and building share
		// one document slot.
		m_objDocument = new DocumentImpl();

		m_objNode = null;
		m_iLevel = 0;
		m_iIndex = -1;
		m_iNodeIndex = -1;

		if (iDepth < 1) {
			iDepth = 1;
		}
		// One extra slot beyond iDepth: with iDepth 3 both arrays get length 4 and levels 1 to 4
		// pass the bounds check in the build methods.
		m_objElement = new Element[iDepth+1];
		m_objText = new Text[iDepth+1];
		for (int i=0; i<m_objElement.length; i++) {
			m_objElement[i] = null;
			m_objText[i] = null;
		}

	}

	/**
	 * エレメント生成
	 * <p>エレメント生成とテキスト生成を行う。
	 * <p>指定レベル未満の場合は、処理を行わない。
	 *
	* @param	iLevel		生成階層(0は不可)
	 */
	public void createElement(int iLevel, String strNodeName) {

		if (m_objDocument == null) {
			return;
		}

		if (m_objElement.length < iLevel) {
			return;
		}

		if (iLevel <= 0) {
			return;		// レベル０は拒否
		}

		int index = iLevel - 1;
		// A new element replaces whatever was in this level's slot; it is not attached until
		// appendNode runs.
		m_objElement[index] = m_objDocument.createElement(strNodeName);
		// A text node is made alongside each element, holding the name plus "txt" until setText
		// replaces it.
		m_objText[index] = m_objDocument.createTextNode(strNodeName + "txt");

	}

	/**
	 * エレメントの関連づけ
	 * <p>指定階層のエレメントを、１つレベルの高いエレメントに関連づける。
	 * <p>ただし、レベル１のエレメントは文書に関連づけられる。
	 *
	* @param	iLevel		処理階層
	 */
	public void appendNode(int iLevel) {

		if (m_objDocument == null) {
			return;
		}

		if (m_objElement.length < iLevel) {
			return;
		}

		if (iLevel <= 0) {
			return;		// レベル０は拒否
		}
		int index = iLevel - 1;

		// Level 1 goes straight under the document; deeper levels attach to the element held one
		// level up, which must still be in its slot.
		if (index == 0) {		// レベル１の場合
			m_objDocument.appendChild(m_objElement[index]);
		}
		else {
			m_objElement[index-1].appendChild(m_objElement[index]);
		}

		// Clears this level and every deeper slot, so attributes set on those levels after the
		// append are silently dropped; children should be appended before their parent.
		for (int i=index; i<m_objElement.length; i++) {
			// 移送後のクリア
			m_objElement[i] = null;
		}
		return;
	}

	/**
	 * テキストの関連づけ
	 * <p>指定階層のテキストを、１つレベルの高いエレメントに関連づける。
	 * <p>ただし、レベル１のテキストは文書に関連づけられる。
	 *
	* @param	iLevel		処理階層
	 */
	public void appendText(int iLevel) {

		if (m_objDocument == null) {
			return;
		}

		if (m_objText.length < iLevel) {
			return;
		}

		if (iLevel <= 0) {
			return;		// レベル０は拒否
		}
		int index = iLevel - 1;

		// Same rule as appendNode: level 1 text goes under the document, deeper text under the
		// element one level up.
		if (index == 0) {		// レベル１の場合
			m_objDocument.appendChild(m_objText[index]);
		}
		else {
			m_objElement[index-1].appendChild(m_objText[index]);
		}

		// Clears this level's text and all deeper text slots once attached.
		for (int i=index; i<m_objText.length; i++) {
			// 移送後のクリア
			m_objText[i] = null;
		}
		return;
	}

	/**
	 * 属性の設定
	 * <p>指定階層のエレメントに属性を設定する。
	 * <p>レベルが存在しない場合は、処理を行わない。
	 * <p>エレメントが存在しない場合は、処理を行わない。
	 *
	* @param	iLevel		処理階層
	* @param	strName		名前
	* @param	strValue	値
	 */
	public void setAttribute(int iLevel, String strName, String strValue) {

		if (m_objDocument == null) {
			return;
		}

		if (m_objElement.length < iLevel) {
			return;
		}

		if (iLevel <= 0) {
			return;		// レベル０は拒否
		}
		int index = iLevel - 1;

		// Nothing happens once the slot was cleared by appendNode or before createElement filled
		// it.
		if (m_objElement[index] == null) {
			return;
		}

		m_objElement[index].setAttribute(strName,strValue);
		return;
	}

	/**
	 * テキストの設定
	 * <p>指定階層にテキストを設定する。
	 * <p>レベルが存在しない場合は、処理を行わない。
	 * <p>テキストが存在しない場合は、処理を行わない。
	 *
	* @param	iLevel		処理階層
	* @param	strText		テキスト
	 */
	public void setText(int iLevel, String strText) {

		if (m_objDocument == null) {
			return;
		}

		if (m_objText.length < iLevel) {
			return;
		}

		if (iLevel <= 0) {
			return;		// レベル０は拒否
		}
		int index = iLevel - 1;

		// Needs the text node made by createElement and not yet cleared by appendText.
		if (m_objText[index] == null) {
			return;
		}

		m_objText[index].setNodeValue(strText);
		return;
	}


	/**
	 * XML文書書込み
	 * <p>ドキュメントノードをXML文書に変換する
	 *
	* @param	strCode		byte -> string に変換するための文字コード
	* @return				変換文字列
	* @throws JposException 
	 */
	public String serialize(String strCode) throws JposException {

	    ByteArrayOutputStream	objBout		= null;
		DataOutputStream		objDout		= null;

		String  strTxt = new String();

		try {
			objBout = new ByteArrayOutputStream();
			objDout = new DataOutputStream(objBout);
		} catch (Throwable ex) {
			throw JposExceptionEx.getObject(
									JPOS_E_FAILURE,
									"It failed in the formation of OutputStream.");
		}


	/* Serialize DOM */
	    try {
	    	// The true flag turns on indenting; strCode is both the declared and the written
	    	// encoding.
	    	OutputFormat format  = new OutputFormat(m_objDocument, strCode, true);
	    	XMLSerializer serial = new XMLSerializer(objDout, format);
               serial.asDOMSerializer();
               serial.serialize(m_objDocument);
	/* Validate document */
			m_iParseMode = PARSEMODE_UPOSSTAT;
		    XMLReader reader = getXMLReader();
		    reader.parse(new InputSource(new ByteArrayInputStream(objBout.toByteArray())));


			// The bytes are decoded with strCode, the charset they were written in.
			strTxt = objBout.toString(strCode);
	    } catch (Exception ex) {
			// Any serialization or validation failure is reported as JPOS_E_FAILURE with no string
			// returned.
			throw JposExceptionEx.getObject(
									JPOS_E_FAILURE,
									"It failed in serialize of XML.");
	    }

		return strTxt;
	}


	/**
	 * XML文書書込み
	 * <p>ドキュメントノードをXML文書に変換する
	 *
	* @param	strCode		byte -> string に変換するための文字コード
	* @param	strFilnam	ファイル名
	* @throws JposException 
	 */
	public void serialize(String strCode, String strFilnam) throws JposException {

		File					objFile		= null;
	    FileOutputStream		objFout		= null;

		try {
			objFile = new File(strFilnam);
			objFout = new FileOutputStream(objFile);
		} catch (Throwable ex) {
			throw JposExceptionEx.getObject(
									JPOS_E_FAILURE,
									"It failed in the formation of OutputStream.");
		}


	/* Serialize DOM */
	    try {
	    	// Writes the document straight to the file; unlike the string version, no schema
	    	// validation follows.
	    	OutputFormat format  = new OutputFormat(m_objDocument, strCode, true);
	    	XMLSerializer serial = new XMLSerializer(objFout, format);
               serial.asDOMSerializer();
               serial.serialize(m_objDocument);
	    } catch (Exception ex) {
			throw JposExceptionEx.getObject(
									JPOS_E_FAILURE,
									"It failed in serialize of XML.");
	    } finally {
			try {
				// The stream is closed whether or not serialization succeeded; a close failure is
				// ignored.
				objFout.close();
			} catch (IOException ex) {}
	    }

		return;
	}



	XMLReader getXMLReader() throws SAXException, ParserConfigurationException {
    	// The reader is made once and reused for every validating parse; because resolveEntity
    	// reads m_iParseMode at resolve time, one reader serves all schemas.
    	if (m_xmlReader == null) {
			SAXParserFactory	fact = new SAXParserFactoryImpl();
			// Namespace handling together with both validation features makes the reader check
			// documents against XML Schema rather than only for well-formedness.
			fact.setFeature("http://xml.org/sax/features/namespaces", true);
			fact.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			fact.setFeature("http://xml.org/sax/features/validation", true);
			fact.setFeature("http://apache.org/xml/features/validation/schema", true);

			javax.xml.parsers.SAXParser	parser = fact.newSAXParser();
	    	m_xmlReader = parser.getXMLReader();
	    	// Parser errors are rethrown by the handler methods below; warnings are ignored.
	    	m_xmlReader.setErrorHandler(this);
	    	m_xmlReader.setEntityResolver(this);
		}
		return m_xmlReader;
	}


	//	---------------------------------------------------------------------------------------------
	//	It is EntityResolver method.
	//	---------------------------------------------------------------------------------------------
	public InputSource resolveEntity(String publicId, String systemId) {

		String strSysId = "";
		// Ignores publicId and systemId and serves the bundled schema for the current mode; the
		// case numbers match the PARSEMODE constants, and any other value falls back to
		// uposstat.xsd.
		switch(m_iParseMode) {
			case 1 :	// PARSEMODE_UPOSSTAT
				strSysId = SCHEMA_UPOSSTAT;
				break;
			case 2 :	// PARSEMODE_SAVEDATA
				strSysId = SCHEMA_SAVEDATA;
				break;
			case 3 :	// PARSEMODE_DEVICE
				strSysId = SCHEMA_DEVICE;
				break;
			case 4 :	// PARSEMODE_STATISTICS
				strSysId = SCHEMA_STATISTICS;
				break;
			default :
				strSysId = SCHEMA_UPOSSTAT;
				break;
		}
		return new InputSource(new InputStreamReader(getClass().getResourceAsStream(strSysId)));
	}


	//	---------------------------------------------------------------------------------------------
	//	It is ErrorHandler method.
	//	---------------------------------------------------------------------------------------------
	public void error(SAXParseException ex) throws SAXException {
		// Rethrowing stops the parse at the first validation error, which the calling methods turn
		// into a JposException.
		throw ex;
	}

	public void fatalError(SAXParseException ex) throws SAXException {
		throw ex;
	}

	/**
	 * Warnings are left out so they never abort a parse.
	 */
	public void warning(SAXParseException ex) throws SAXException {
	}

}
