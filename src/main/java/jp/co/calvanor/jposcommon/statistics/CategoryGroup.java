package jp.co.calvanor.jposcommon.statistics;

import jpos.JposConst;
import jpos.JposException;

/*!
 * @brief A class to manage statistics category groups.
 */
public class CategoryGroup  implements JposConst,StatisticsXMLConst
{
	/**
	 * Default tables of category names and their group names.
	 * They are replaced by the contents of a parameter file when the
	 * file-reading constructor is used.
	 */
	protected String []CATEGORY_NAME = {
		"POSPrinter",		// POSPrinter
		"MICR",				// MICR
		"CheckScanner",		// CheckScanner
		"LineDisplay",		// LineDisplay
		"CashDrawer",		// CashDrawer
		"Scanner",			// Scanner
		"MSR",				// MSR
		"Keylock"			// Keylock
	};
	
	/**
	 * Parallel to CATEGORY_NAME: entry i here is the group of entry i there, so both arrays must
	 * keep the same length and order.
	 */
	protected String []CATEGORY_GROUP_NAME = {
		"Printer",			// POSPrinter
		"Printer",			// MICR
		"Printer",			// CheckScanner
		"LineDisplay",		// LineDisplay
		"CashDrawer",		// CashDrawer
		"Scanner",			// Scanner
		"MSR",				// MSR
		"Keylock"			// Keylock
	};

	/*!
	 * @brief Constructor.
	 * 
	 * @note Set a CategoryGroup object to return values painless.
	 */
	public CategoryGroup()
	{
		// maybe we can not find anything from any files.
		// at this time, we use these hard coded tables.
	}

	/*!
	 * @brief Constructor.
	 * 
	 * @param devicename The file name for looking for.
	 * 
	 * @note Open a parameter file to get a CategoryGroup item list.
	 *       We do not throw any exception when some errors occured at this
	 *       constructor. Instead the item table is left empty when cannot open 
	 *       the file or do not nessesary nodes on the parameter file.
	 */
	public CategoryGroup
	(
		String devicename		// device category name can set
	)
	{
		// The defaults are dropped at once, so if neither file yields a table, a one-entry table
		// remains instead of the hard-coded lists, and lookups of named categories return their
		// argument.
		String		file;
		
		CATEGORY_NAME = new String[1];
		CATEGORY_GROUP_NAME = new String[1];
		
		CATEGORY_NAME[0] = new String();
		CATEGORY_GROUP_NAME[0] = new String();
		
		//
		// first,look for the class name statistsics's item
		//
		file = new String("/jp/co/calvanor/jposcommon/statistics/settings/"+ devicename+".xml");
		//
		try
		{
			// The device file wins: returning here means statistics.xml is read only when the
			// device file fails to parse or lacks the Device root or the CategoryGroup node.
			editTable(file,"Device");
			return;
		}
		catch(JposException e)
		{
			// we must read the next file
		}
		
		//
		// last,we read a common file
		//
		file = new String("/jp/co/calvanor/jposcommon/statistics/settings/statistics.xml");
		//
		try
		{
			editTable(file,"Statistics");
			return; 
		}
		catch(JposException e)
		{
			// nothing more to read
		}
	}

	/*!
	 * @brief An internal use method. Read parameter files to get
	 *        statistics item properties.
	 * 
	 * @param filename The file name for looking for.
	 *        rootname The root of the file.
	 * 
	 * @throw An exception will be thrown when failed on file parsing,
	 *        root finding or category node searching.
	 */
	protected void editTable
	(
		String filename,
		String rootname
	) throws JposException
	{
		XMLPars		pars = null;
		int			i = 0,nodescount = 0;

		// set up parser
		pars = new XMLPars(XMLPars.RESOURCE_JAR);

		// read item list file
		try{ pars.parse(filename); }
		catch (JposException e){ throw e;  }

		try{ pars.readRootNode(rootname); }
		catch (JposException e){ throw e;  }

		try{ pars.movePointerToChildNodeByName("CategoryGroup"); }
		catch (JposException e){ throw e;  }
		
		// get the number of category
		nodescount = pars.getNodesCount();
		
		// An empty CategoryGroup node counts as success, so the constructor returns without trying
		// statistics.xml and keeps the one-entry table.
		if ( nodescount == 0 )
			return;		// allowed:do not category when it will not used
		
		//
		// read all category values
		// 
		CATEGORY_NAME = new String[nodescount];
		CATEGORY_GROUP_NAME = new String[nodescount];
		
		// i indexes arrays sized from nodescount, so hasMoreNodes must yield no more than that
		// many entries.
		for ( i = 0;pars.hasMoreNodes(); i++ )
		{
			CATEGORY_NAME[i] = new String(pars.getCurrentAttributeValue("Name"));
			CATEGORY_GROUP_NAME[i] = new String(pars.getCurrentAttributeValue("Value"));
		}
		
		return;
	}
	
	/*!
	 * @brief Get a category group name corresponding the specified category.
	 * 
	 * @param catname A category name to look for.
	 * 
	 * @note Return the parameter instance when the specified category's 
	 *       group name is not found.
	 */
	public String	getCategoryGroup
	(
		String catname		// a category name you want serch a group name
	)
	{
		int		i = 0;

		for ( i = 0; i < CATEGORY_NAME.length; i++ )
		{
			// Exact, case-sensitive match; with duplicate names the first entry wins.
			if ( CATEGORY_NAME[i].equals(catname) )
				return CATEGORY_GROUP_NAME[i];
		}
		// failed,return a parameter object
		return catname;
	}

	/*!
	 * @brief Get all category name same group name.
	 * 
	 * @param groupname A group name to look for.
	 * 
	 * @note Return the parameter instance when the specified group's 
	 *       category name is not found.
	 */
	public String[] getCategorys
	(
		String groupname		// a group name you want serch categories
	)
	{
		// With the default tables, "Printer" gives {"POSPrinter", "MICR", "CheckScanner"}; an
		// unknown group gives a one-element array holding the argument, so the result is never
		// empty.
		int			count = 0,i = 0,j = 0;
		String []	retString = null;
		
		// Execute search and count up matched group
		count = getCategoryCount(groupname);
		
		// return parameter when failed
		if ( count == 0 )
		{
			retString = new String[1];
			retString[0] = groupname;
			
			return retString;
		}
		
		// allocate return array
		retString = new String[count];
		
		// Copy category names managed by the specified group name
		for ( i = 0; i < CATEGORY_GROUP_NAME.length; i++ )
		{
			if ( CATEGORY_GROUP_NAME[i].equals(groupname) )
				retString[j++] = CATEGORY_NAME[i];
		}
		
		return retString;
	}

	//
	// Get category category names count for serching the specified
	// group name.
	//
	private int getCategoryCount
	(
		String groupname
	)
	{
		int		i = 0,count = 0;

		for ( i = 0; i < CATEGORY_NAME.length; i++ )
		{
			if ( CATEGORY_GROUP_NAME[i].equals(groupname) )
				count++;
		}
		// return
		return count;
	}
}
