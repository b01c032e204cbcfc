/*
 * Keeps the settings of one statistics item together with three typed value holders, one each for
 * the counted, reset and saved value. The constructor gives every setting a default and builds all
 * three holders with type "String". setProperties then overrides settings one key at a time, and
 * the "Type" key rebuilds all three holders. Callers pick a holder with a kind code
 * (DATA_KIND_COUNT, DATA_KIND_RESET or DATA_KIND_SAVE) and pass it to clear, setData, countData or
 * a to... reader, each of which only routes the call to that holder.
 */
package jp.co.calvanor.jposcommon.statistics;

public class ItemProps implements StatisticsXMLConst, StatisticsPropsConst {

	/**
	 * Identity of the item, set by the constructor; no method here changes these four fields
	 * afterwards.
	 */
	protected String 			m_strSystemName = null;
	protected int 				m_iSeq = 0;
	protected String 			m_strCategory = null;
	protected String 			m_strUserName = null;

	/**
	 * Settings from here on get defaults in the constructor and are overwritten by setProperties,
	 * which stores a fresh String copy of each given value.
	 */
	protected String 			m_strID = null;
	protected String 			m_strGroup = null;
	protected String 			m_strType = null;
	protected String 			m_strDefine = null;
	/**
	 * The constructor does not set this flag, so it stays false until a "Surely" key arrives.
	 */
	protected boolean 			m_bSurely = false;
	protected String 			m_strCount = null;
	protected boolean 			m_bRetrieve = false;
	protected boolean 			m_bUpdate = false;
	protected boolean 			m_bReset = false;
	protected boolean 			m_bSaveXML = false;

	protected String 			m_strReadCommand = null;
	protected String 			m_strUpdateCommand = null;
	protected String 			m_strResetCommand = null;

	protected String 			m_strDefautValue = null;
	protected String 			m_strFailedValue = null;

	/**
	 * Kind codes that select a holder. With any other int, clear, setData and countData do
	 * nothing, and the readers return their fallback value.
	 */
	public final static int DATA_KIND_COUNT = 1;
	public final static int DATA_KIND_RESET = 2;
	public final static int DATA_KIND_SAVE = 3;

	/**
	 * In this class the three holders are only ever replaced together. All three therefore share
	 * one type: the value of the last "Type" key, or "String" before any is given.
	 */
	protected ItemData m_countData = null;
	protected ItemData m_resetData = null;
	protected ItemData m_saveData = null;

	/**
	 * seq, systemName, userName and category are stored as given, with no null check.
	 */
	public ItemProps(int seq, String systemName, String userName, String category) {
		this.m_iSeq = seq;
		this.m_strSystemName = systemName;
		this.m_strUserName = userName;
		this.m_strCategory = category;
		this.m_strID = new String("");
		this.m_strGroup = new String("Equipment");
		this.m_strType = new String("String");
		this.m_strDefine = new String("UPOS");
		this.m_strCount = new String("Service");
		this.m_bRetrieve = true;
		this.m_bUpdate = true;
		this.m_bReset = true;
		this.m_bSaveXML = true;
		this.m_strReadCommand = new String("");
		this.m_strUpdateCommand = new String("");
		this.m_strResetCommand = new String("");
		this.m_strDefautValue = new String("");
		this.m_strFailedValue = new String("");
		// These start as "String" holders; a later "Type" key replaces them.
		m_countData = new ItemData("String");
		m_resetData = new ItemData("String");
		m_saveData = new ItemData("String");
	}

	/**
	 * Matches key case-sensitively against a fixed set of names and ignores an unknown key; a null
	 * key throws at the first equals. For a matched key the value must not be null, since it is
	 * either copied or lower-cased. Flag keys become true only when the value equals "true"
	 * ignoring case, so "TRUE" gives true, while "yes" or "1" gives false.
	 */
	public void setProperties(String key, String value) {
		if (key.equals("ID")) 			this.m_strID = new String(value);
		else if (key.equals("Group")) 	this.m_strGroup = new String(value);
		else if (key.equals("Type")) {
			// Rebuilding the holders drops the old holder objects and whatever they held, so a
			// "Type" key given after data was stored loses that data. For example,
			// "Type"="Integer" leaves three new holders built with "Integer".
			this.m_strType = new String(value);
			m_countData = new ItemData(value);
			m_resetData = new ItemData(value);
			m_saveData = new ItemData(value);
		} else if (key.equals("Define")) this.m_strDefine = new String(value);
		else if (key.equals("Surely")) 	this.m_bSurely =
			((value.toLowerCase()).equals("true")) ? true : false;
		else if (key.equals("Dfault")) 	this.m_strDefautValue = new String(value);
		else if (key.equals("Failed")) 	this.m_strFailedValue = new String(value);
		else if (key.equals("Count")) 	this.m_strCount = new String(value);
		else if (key.equals("Retrieve")) this.m_bRetrieve=
			((value.toLowerCase()).equals("true")) ? true : false;
		else if (key.equals("Update")) 	this.m_bUpdate =
			((value.toLowerCase()).equals("true")) ? true : false;
		else if (key.equals("Reset")) 	this.m_bReset =
			((value.toLowerCase()).equals("true")) ? true : false;
		else if (key.equals("Save")) 	this.m_bSaveXML =
			((value.toLowerCase()).equals("true")) ? true : false;
		else if (key.equals("ReadCommand")) this.m_strReadCommand = new String(value);
		else if (key.equals("UpdateCommand")) this.m_strUpdateCommand = new String(value);
		else if (key.equals("ResetCommand")) this.m_strResetCommand = new String(value);
	}

	/**
	 * The String getters return the stored reference. It is never null after construction, except
	 * for the four identity fields when a null was passed to the constructor.
	 */
	public String getSystemName() 		{ return m_strSystemName; }
	public int getSeq() 				{ return m_iSeq; }
	public String getCategory() 		{ return m_strCategory; }
	public String getUserName() 		{ return m_strUserName; }
	public String getID() 				{ return m_strID; }
	public String getGroup() 			{ return m_strGroup; }
	public String getType() 			{ return m_strType; }
	public String getDefine() 			{ return m_strDefine; }
	public boolean getSurely() 			{ return m_bSurely; }
	public String getCountAt() 			{ return m_strCount; }
	public boolean getCapRetrieve() 	{ return m_bRetrieve; }
	public boolean getCapUpdate() 		{ return m_bUpdate; }
	public boolean getCapReset() 		{ return m_bReset; }
	public boolean getSaveXML() 		{ return m_bSaveXML; }
	public String getReadCommand() 		{ return m_strReadCommand; }
	public String getUpdateCommand() 	{ return m_strUpdateCommand; }
	public String getResetCommand() 	{ return m_strResetCommand; }
	public String getDefautValue() 		{ return m_strDefautValue; }
	public String getFailedValue() 		{ return m_strFailedValue; }

	/**
	 * Clears only the holder chosen by kind; the other two keep their contents.
	 */
	public void clear(int kind) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.clear();
			break;
		case DATA_KIND_RESET:	m_resetData.clear();
			break;
		case DATA_KIND_SAVE:	m_saveData.clear();
			break;
		default:
			break;
		}
	}

	/**
	 * Each setData overload passes value unchanged to the same-named method of the holder chosen
	 * by kind. How an int, float or other value fits the holder's type is decided there.
	 */
	public void setData(int kind, String value) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.setData(value);
			break;
		case DATA_KIND_RESET:	m_resetData.setData(value);
			break;
		case DATA_KIND_SAVE:	m_saveData.setData(value);
			break;
		default:
			break;
		}
	}

	public void setData(int kind, int value) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.setData(value);
			break;
		case DATA_KIND_RESET:	m_resetData.setData(value);
			break;
		case DATA_KIND_SAVE:	m_saveData.setData(value);
			break;
		default:
			break;
		}
	}

	public void setData(int kind, boolean value) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.setData(value);
			break;
		case DATA_KIND_RESET:	m_resetData.setData(value);
			break;
		case DATA_KIND_SAVE:	m_saveData.setData(value);
			break;
		default:
			break;
		}
	}

	public void setData(int kind, float value) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.setData(value);
			break;
		case DATA_KIND_RESET:	m_resetData.setData(value);
			break;
		case DATA_KIND_SAVE:	m_saveData.setData(value);
			break;
		default:
			break;
		}
	}

	public void setData(int kind, long value) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.setData(value);
			break;
		case DATA_KIND_RESET:	m_resetData.setData(value);
			break;
		case DATA_KIND_SAVE:	m_saveData.setData(value);
			break;
		default:
			break;
		}
	}

	/**
	 * The countData overloads route the same way, but they call the holder's countData instead of
	 * its setData.
	 */
	public void countData(int kind, String value) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.countData(value);
			break;
		case DATA_KIND_RESET:	m_resetData.countData(value);
			break;
		case DATA_KIND_SAVE:	m_saveData.countData(value);
			break;
		default:
			break;
		}
	}

	public void countData(int kind, int value) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.countData(value);
			break;
		case DATA_KIND_RESET:	m_resetData.countData(value);
			break;
		case DATA_KIND_SAVE:	m_saveData.countData(value);
			break;
		default:
			break;
		}
	}

	public void countData(int kind, boolean value) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.countData(value);
			break;
		case DATA_KIND_RESET:	m_resetData.countData(value);
			break;
		case DATA_KIND_SAVE:	m_saveData.countData(value);
			break;
		default:
			break;
		}
	}

	public void countData(int kind, float value) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.countData(value);
			break;
		case DATA_KIND_RESET:	m_resetData.countData(value);
			break;
		case DATA_KIND_SAVE:	m_saveData.countData(value);
			break;
		default:
			break;
		}
	}

	public void countData(int kind, long value) {
		switch(kind) {
		case DATA_KIND_COUNT:	m_countData.countData(value);
			break;
		case DATA_KIND_RESET:	m_resetData.countData(value);
			break;
		case DATA_KIND_SAVE:	m_saveData.countData(value);
			break;
		default:
			break;
		}
	}

	/**
	 * Returns "" when kind is none of the three codes, without touching any holder.
	 */
	public String toString(int kind) {
		String value = "";
		switch(kind) {
		case DATA_KIND_COUNT:	value = m_countData.toString();	break;
		case DATA_KIND_RESET:	value = m_resetData.toString();	break;
		case DATA_KIND_SAVE:	value = m_saveData.toString();	break;
		default:																			break;
		}
		return value;
	}

	/**
	 * Falls back to 0 for an unknown kind, so a result of 0 alone does not show that kind was
	 * valid.
	 */
	public int toInteger(int kind) {
		int value = 0;
		switch(kind) {
		case DATA_KIND_COUNT:	value = m_countData.toInteger();	break;
		case DATA_KIND_RESET:	value = m_resetData.toInteger();	break;
		case DATA_KIND_SAVE:	value = m_saveData.toInteger();	break;
		default:																				break;
		}
		return value;
	}

	/**
	 * An unknown kind gives false.
	 */
	public boolean toBoolean(int kind) {
		boolean value = false;
		switch(kind) {
		case DATA_KIND_COUNT:	value = m_countData.toBoolean();	break;
		case DATA_KIND_RESET:	value = m_resetData.toBoolean();	break;
		case DATA_KIND_SAVE:	value = m_saveData.toBoolean();	break;
		default:																				break;
		}
		return value;
	}

	/**
	 * An unknown kind gives 0.
	 */
	public float toFloat(int kind) {
		float value = 0;
		switch(kind) {
		case DATA_KIND_COUNT:	value = m_countData.toFloat();	break;
		case DATA_KIND_RESET:	value = m_resetData.toFloat();	break;
		case DATA_KIND_SAVE:	value = m_saveData.toFloat();	break;
		default:																			break;
		}
		return value;
	}

	/**
	 * An unknown kind gives 0.
	 */
	public long toLong(int kind) {
		long value = 0;
		switch(kind) {
		case DATA_KIND_COUNT:	value = m_countData.toLong();	break;
		case DATA_KIND_RESET:	value = m_resetData.toLong();	break;
		case DATA_KIND_SAVE:	value = m_saveData.toLong();	break;
		default:																			break;
		}
		return value;
	}
}
