package jp.co.calvanor.jposcommon.statistics;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.calvanor.jposcommon.JposExceptionEx;

import jpos.JposConst;
import jpos.JposException;

/**
 * <p>統計情報設定クラス</p>
 */
public class StatisticsProps
    implements JposConst, StatisticsConst, StatisticsXMLConst
{
    /**
     * <p>プロパティ値格納変数</p>
     */
    protected ItemProps[]   m_objProp           = {null};
    /**
     * <p>カテゴリ格納変数</p>
     */
    protected String[]      m_strCategorys      = {null};
    /**
     * <p>ユーザ項目キー→システム項目キーマップ</p>
     */
    protected Hashtable     m_hItemUserIDMAP    = null;
    /**
     * <p>システム項目キー→項目IDマップ</p>
     */
    protected Hashtable     m_hItemSystemIDMAP  = null;
    /**
     * <p>項目ID→プロパティ番号マップ</p>
     */
    protected Hashtable     m_hPropertiesMAP    = null;
    /**
     * <p>登録数</p>
     */
    protected int           m_iSeq              = -1;
    /**
     * <p>電源投入時間</p>
     */
    protected long          m_lstartTime        = -1;
    /**
     * <p>XML解析クラス用のインスタンス</p>
     */
    public static XMLPars   m_objPars       = new XMLPars(XMLPars.RESOURCE_JAR);

    /**
     * <p>デバイス毎に設定された外部統計情報を設定する</p>
     * @param   strCategorys 使用するカテゴリ
     * @param   strDeviceName デバイス名
     * @throws  JposException
     */
    public void readStatisticsProps(String[] strCategorys, String strDeviceName)
        throws JposException
    {
        // The array is kept by reference; it is used by editProperties and every category lookup,
        // so it must not be null.
        m_strCategorys      = strCategorys;
        Hashtable hProp     = new Hashtable();
        Hashtable hPropAdd  = new Hashtable();
        String    strFileName = new String(getPropFileName());

        //デバイス共通の統計情報の設定を読み込む
        try {
            //statistics.xmlの読み込み
            StatisticsProps.m_objPars.parse(strFileName);
        }
        catch (JposException e) {
            throw e;
        }
        try {
            //rootNodeの読み込み
            StatisticsProps.m_objPars.readRootNode("Statistics");
        }
        catch (JposException e) {
            throw e;
        }
        try {
            //カテゴリー<Common>の取得
            hProp = editCommonProperties(hProp, StatisticsProps.m_objPars, "Common");
        }
        catch (JposException e) {
            throw e;
        }
        //カテゴリー<ユーザ定義>の取得
        for(int i = 0; i < m_strCategorys.length; i++) {
            try {
                hProp = editCommonProperties(hProp, StatisticsProps.m_objPars, m_strCategorys[i]);
            }
            catch (JposException e) {
                throw e;
            }
        }

        strFileName = new String("/jp/co/calvanor/jposcommon/statistics/settings/" + strDeviceName + ".xml");
        //デバイス別の統計情報追加設定読み込み（設定が無くてもエラーとしない）
        try {
            //deviceName.xmlの読み込み
            StatisticsProps.m_objPars.parse(strFileName);
        }
        catch (JposException e) {
        }
        try {
            //rootNodeの読み込み
            StatisticsProps.m_objPars.readRootNode("Device");
        }
        catch (JposException e) {
        }
        //カテゴリー<Common>の取得
        try {
            hPropAdd = editDeviceProperties(hProp, hPropAdd, StatisticsProps.m_objPars, "Common");
        }
        catch (JposException e) {
        }
        //カテゴリー<ユーザ定義>の取得
        for(int i = 0; i < m_strCategorys.length; i++) {
            try {
                hPropAdd = editDeviceProperties(hProp, hPropAdd, StatisticsProps.m_objPars, m_strCategorys[i]);
            }
            catch (JposException e) {
            }
        }

        //プロパティの編集
        editProperties(hProp, hPropAdd);
    }

    /**
     * <p>プロパティ情報を設定ファイルより読み込み、システムで定義されたプロパティ情報をHashtableに保存します</p>
     * @param   hashtableProp エディット結果を格納するハッシュテーブル
     * @param   objPars パーサクラス
     * @param   strCategoryName カテゴリ名
     * @return  Hashtable プロパティデータ
     * @throws  JposException
     */
    protected Hashtable editCommonProperties(Hashtable hashtableProp, XMLPars objPars, String strCategoryName)
        throws JposException
    {
        try {
            objPars.movePointerToChildNodeByName(strCategoryName);
        }
        catch (JposException e) {
            throw e;
        }
        ItemProps objProp = null;
        while(objPars.hasMoreNodes()) {
            String strName          = new String();
            String strSysName       = new String();
            strName                 = objPars.getCurrentAttributeValue("Name");
            strSysName              = objPars.getCurrentAttributeValue("Value");
            // An empty Value attribute means the system name is the same as the user name.
            if(strSysName.equals(""))
                strSysName          = strName;

            // m_iSeq is raised once per item read, so sequences run 0..m_iSeq and size m_objProp
            // in editProperties; reading the same category twice uses new sequence numbers.
            objProp                 = new ItemProps(++m_iSeq, strName, strSysName, strCategoryName);
            String strAttrName      = new String();
            String strAttrValue     = new String();
            while(objPars.hasMoreNodeElements()) {
                strAttrName         = objPars.getCurrentAttributeValue("Name");
                strAttrValue        = objPars.getCurrentAttributeValue("Value");
                objProp.setProperties(strAttrName, strAttrValue);
            }
            String strKey = editKey(strCategoryName, strName);
            //項目IDのチェック
            if(objProp.getID().equals("")) {
                //項目IDが定義されていない場合、エラーとする。
                throw JposExceptionEx.getObject(JPOS_E_FAILURE, "ID isn't defined by a properties file.(" + strKey + ")");
            }
            else {
                // A later item with the same category.name key replaces the earlier one, but keeps
                // the sequence number it consumed.
                hashtableProp.put(strKey, objProp);
            }
        }
        try {
            objPars.returnPointerToParentNode();
        }
        catch (JposException e) {
            throw e;
        }
        return hashtableProp;
    }

    /**
     * <p>デバイス毎のプロパティデータをHashtableに保存する。また、デバイス毎に、Saveに対する属性の設定変更を行う。</p>
     * @param   hashtableProp デバイス毎のデータの設定を読み込むハッシュテーブル
     * @param   hashtablePropAdd エディットされたHashtableを格納する
     * @param   objPars パーサクラス
     * @param   strCategoryName カテゴリ名
     * @return  Hashtable プロパティ
     * @throws  JposException
     */
    protected Hashtable editDeviceProperties(Hashtable hashtableProp, Hashtable hashtablePropAdd, XMLPars objPars, String strCategoryName)
        throws JposException
    {
        //カテゴリーに属する項目ごとの情報の編集
        String strCategory = new String();
        try {
            objPars.movePointerToChildNodeByName(strCategoryName);
        }
        catch (JposException e) {
            throw e;
        }

        ItemProps objProps = null;
        while(objPars.hasMoreNodes()) {
            String strName      = objPars.getCurrentAttributeValue("Name");
            String strKey       = editKey(strCategoryName, strName);
            //共通プロパティと比較をする。
            ItemProps objPropsBase = (ItemProps)hashtableProp.get(strKey);

            // The device file may only adjust items already defined in the common file; an unknown
            // key throws, and the caller drops that exception.
            if(objPropsBase != null) {
                //デバイス標準で定義されている項目である場合
                objProps    = objPropsBase;
            }
            else {
                // back to the root, so that the next category can still be read
                objPars.returnPointerToParentNode();
                throw JposExceptionEx.getObject(JPOS_E_FAILURE, "This key isn't defined by common properties. .(" + strKey + ")");
            }

            String strAttrName  = new String();
            String strAttrValue = new String();
            while(objPars.hasMoreNodeElements()) {
                strAttrName     = objPars.getCurrentAttributeValue("Name");
                strAttrValue    = objPars.getCurrentAttributeValue("Value");
                // The common ItemProps object itself is changed, not a copy, so the entries in
                // hProp see the device settings too.
                objProps.setProperties(strAttrName, strAttrValue);
            }
            hashtablePropAdd.put(strKey, objProps);
        }
        try {
            objPars.returnPointerToParentNode();
        }
        catch (JposException e) {
            throw e;
        }
        return hashtablePropAdd;
    }

    /**
     * <p>カテゴリ名と項目名からキーを作成する</p>
     * @param   strCategoryName カテゴリ名
     * @param   strName 項目名
     * @return  String キー
     */
    protected String editKey(String strCategoryName, String strName)
    {
        // Example: category "Common", name "Foo" gives "Common.Foo".
        return(new String(strCategoryName + "." + strName));
    }

    /**
     * <p>項目ID（シーケンス№）からシステム項目名を求める</p>
     * @param   iSeq 項目ID（シーケンス№）
     * @return  String システム項目名
     */
    public String getSystemName(int iSeq)
    {
        // An unknown sequence gives the UNKNOWN placeholder, so this returns its system name
        // instead of failing.
        return(getPropsObjectID(String.valueOf(iSeq)).getSystemName());
    }

    /**
     * <p>プロパティ情報をセットする</p>
     * @param   hProp プロパティ情報
     * @param   hPropAdd 使用情報を除く、項目の設定情報
     */
    protected void editProperties(Hashtable hProp, Hashtable hPropAdd)
    {
        m_hPropertiesMAP    = new Hashtable();
        m_hItemUserIDMAP    = new Hashtable();
        m_hItemSystemIDMAP  = new Hashtable();
        // Sized from the last sequence number; slots whose items were replaced by a duplicate key
        // stay null.
        m_objProp           = new ItemProps[m_iSeq + 1];

        Enumeration enumData = hProp.keys();
        while(enumData.hasMoreElements()) {
            String strKey = (String)enumData.nextElement();

            ItemProps objItemProps = null;
            //Saveの設定を持つItemPropsクラスの取得
            objItemProps = (ItemProps)hPropAdd.get(strKey);
            // Items the device file did not touch fall back to the common definition.
            if(objItemProps == null) {
                //デバイス別の設定は空の状態
                objItemProps = (ItemProps)hProp.get(strKey);
            }
            int iSeq = objItemProps.getSeq();
            Integer intSeq = new Integer(iSeq);
            m_objProp[iSeq] = objItemProps;

            //PropertiesMapに登録
            m_hPropertiesMAP.put(objItemProps.getID(), intSeq);
            //項目の登録
            String strCategory = objItemProps.getCategory();
            String strUserKey = new String();
            String strSysKey = new String();
            strUserKey = editKey(strCategory, objItemProps.getUserName());
            strSysKey = editKey(strCategory, objItemProps.getSystemName());
            m_hItemUserIDMAP.put(strUserKey, strSysKey);
            m_hItemSystemIDMAP.put(strSysKey, objItemProps.getID());
            // Common items are also registered under every user category, so "Cat.Name" finds them
            // as well as "Common.Name".
            if(strCategory.equals("Common")) {
                //カテゴリー名<Common>の場合
                for(int j = 0; j < m_strCategorys.length; j++) {
                    //<Common>以外のカテゴリー名でも登録する。
                    strUserKey = editKey(m_strCategorys[j], objItemProps.getUserName());
                    strSysKey = editKey(m_strCategorys[j], objItemProps.getSystemName());
                    m_hItemUserIDMAP.put(strUserKey, strSysKey);
                    m_hItemSystemIDMAP.put(strSysKey, objItemProps.getID());
                }
            }
        }
    }

    /**
     * <p>カテゴリー名のユーザ項目名を取得</p>
     * @param   strCategory カテゴリー名
     * @return  Vector ユーザ項目名
     */
    public Vector getCategoryUserNames(String strCategory)
    {
        Vector vDat = new Vector();
        for(int i = 0; i < m_objProp.length; i++) {
            String strTmpCategory = m_objProp[i].getCategory();
            // Common items are returned for any category; a null slot in m_objProp throws
            // NullPointerException here.
            if(strTmpCategory.equals(strCategory) || strTmpCategory.equals("Common")) {
                vDat.addElement(m_objProp[i].getUserName());
            }
        }
        return(vDat);
    }

    /**
     * <p>項目数を取得</p>
     * @return  int 項目数
     */
    public int getItemsCount()
    {
        int     iRet    = 0;
        // Returns 0 before readStatisticsProps has built the maps.
        if(m_hPropertiesMAP == null)
            return(iRet);

        iRet        = m_hPropertiesMAP.size();
        return(iRet);
    }

    /**
     * <p>プロパティを取得</p>
     * @return  Enumeration プロパティ
     */
    public Enumeration getPropElements()
    {
        Vector vTmp = new Vector();
        for(int i = 0; i < m_objProp.length; i++)
            vTmp.addElement(m_objProp[i]);

        return(vTmp.elements());
    }

    /**
     * <p>統計情報ファイルを取得</p>
     * @return  String ファイル名
     */
    public String getPropFileName()
    {
        return("/jp/co/calvanor/jposcommon/statistics/settings/statistics.xml");
    }

    /**
     * <p>カテゴリーを取得</p>
     * @return  String[] カテゴリー
     */
    public String[] getCategorys()
    {
        return(m_strCategorys);
    }

    /**
     * <p>共通カテゴリー＋ユーザ定義カテゴリを取得</p>
     * @return  String[] カテゴリー
     */
    public String[] getCommonPlusCategorys()
    {
        // Slot 0 is always "Common", followed by the user categories in their given order.
        String[] strRets = new String[m_strCategorys.length + 1];

        strRets[0]  = new String("Common");
        for(int i = 0; i < m_strCategorys.length; i++)
            strRets[i + 1] = new String(m_strCategorys[i]);
        return(strRets);
    }

    /**
     * <p>カテゴリー・項目名からシーケンス値を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  int シーケンス値
     */
    public int getSeq(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getSeq());
    }

    /**
     * <p>カテゴリー・項目名からシステム名を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String システム名
     */
    public String getSystemName(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getSystemName());
    }

    /**
     * <p>カテゴリー・項目名からユーザ項目名を取得する。</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String ユーザ項目名
     */
    public String getUserName(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getUserName());
    }

    /**
     * <p>カテゴリー・項目名から項目IDを取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String 項目ID
     */
    public String getId(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getID());
    }

    /**
     * <p>カテゴリー・項目名からそのカテゴリー名を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String カテゴリー
     */
    public String getCategory(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getCategory());
    }

    /**
     * <p>カテゴリー・項目名からそのグループ名を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String グループ名
     */
    public String getGroup(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getGroup());
    }

    /**
     * <p>カテゴリー・項目名から値のタイプを取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String タイプ
     */
    public String getType(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getType());
    }

    /**
     * <p>カテゴリー・項目名からこの統計情報の定義を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String 統計情報の定義
     */
    public String getDefine(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getDefine());
    }

    /**
     * <p>カテゴリー・項目名から取得可・不可属性を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  boolean 取得可:true、取得不可:false
     */
    public boolean getSurely(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getSurely());
    }

    /**
     * <p>カテゴリー・項目名からカウント時間を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String カウント周期
     */
    public String getCountAT(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getCountAt());
    }

    /**
     * <p>カテゴリー・項目名から取得属性を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  boolean 取得属性
     */
    public boolean getCapRetrieve(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getCapRetrieve());
    }

    /**
     * <p>カテゴリー・項目名から更新属性を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  boolean 更新属性
     */
    public boolean getCapUpdate(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getCapUpdate());
    }

    /**
     * <p>カテゴリー・項目名からリセット属性を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  boolean リセット属性
     */
    public boolean getCapReset(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getCapReset());
    }

    /**
     * <p>カテゴリー・項目名からXMLの保存属性を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  boolean XMLの保存属性
     */
    public boolean getSaveXML(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getSaveXML());
    }

    /**
     * <p>カテゴリー・項目名から読み込みコマンドを取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String 読み込みコマンド
     */
    public String getReadCommand(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getReadCommand());
    }

    /**
     * <p>カテゴリー・項目名から更新コマンドを取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String 更新コマンド
     */
    public String getUpdateCommand(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getUpdateCommand());
    }

    /**
     * <p>カテゴリー・項目名からリセットコマンドを取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String リセットコマンド
     */
    public String getResetCommand(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getResetCommand());
    }

    /**
     * <p>カテゴリー・項目名からデフォルト値を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String デフォルト値
     */
    public String getDefautValue(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getDefautValue());
    }

    /**
     * <p>カテゴリー・項目名から取得失敗時値を取得</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String 取得失敗値
     */
    public String getFailedValue(String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).getFailedValue());
    }

    /**
     * <p>カテゴリー・項目名から削除を行う</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     */
    public void clear(int iAttr, String strCategory, String strName)
    {
        getPropsObject(strCategory, strName).clear(iAttr);
    }

    /**
     * <p>カテゴリー・項目名から文字列で保持する。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   strData 文字列
     */
    public void setData(int iAttr, String strCategory, String strName, String strData)
    {
        getPropsObject(strCategory, strName).setData(iAttr, strData);
    }

    /**
     * <p>カテゴリー・項目名からint型で保持する。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   iData int型
     */
    public void setData(int iAttr, String strCategory, String strName, int iData)
    {
        getPropsObject(strCategory, strName).setData(iAttr, iData);
    }

    /**
     * <p>カテゴリー・項目名からboolean型で保持する。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   bData boolean型
     */
    public void setData(int iAttr, String strCategory, String strName, boolean bData)
    {
        getPropsObject(strCategory, strName).setData(iAttr, bData);
    }

    /**
     * <p>カテゴリー・項目名からfloat型で保持する。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   dData float型
     */
    public void setData(int iAttr, String strCategory, String strName, float dData)
    {
        getPropsObject(strCategory, strName).setData(iAttr, dData);
    }

    /**
     * <p>カテゴリー・項目名からlong型で保持する。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   lData long型
     */
    public void setData(int iAttr, String strCategory, String strName, long lData)
    {
        getPropsObject(strCategory, strName).setData(iAttr, lData);
    }

    /**
     * <p>カテゴリー・項目名から文字列をカウントする。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   strData 文字列
     */
    public void countData(int iAttr, String strCategory, String strName, String strData)
    {
        getPropsObject(strCategory, strName).countData(iAttr, strData);
    }

    /**
     * <p>カテゴリー・項目名からint型でカウントする。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   iData int型
     */
    public void countData(int iAttr, String strCategory, String strName, int iData)
    {
        getPropsObject(strCategory, strName).countData(iAttr, iData);
    }

    /**
     * <p>カテゴリー・項目名からboolean型でカウントする。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   bData boolean型
     */
    public void countData(int iAttr, String strCategory, String strName, boolean bData)
    {
        getPropsObject(strCategory, strName).countData(iAttr, bData);
    }

    /**
     * <p>カテゴリー・項目名からfloat型でカウントする。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   dData float型
     */
    public void countData(int iAttr, String strCategory, String strName, float dData)
    {
        getPropsObject(strCategory, strName).countData(iAttr, dData);
    }

    /**
     * <p>カテゴリー・項目名からlong型でカウントする。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   lData long型
     */
    public void countData(int iAttr, String strCategory, String strName, long lData)
    {
        getPropsObject(strCategory, strName).countData(iAttr, lData);
    }

    /**
     * <p>カテゴリー・項目名からプロパティを更新する。</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   strProp プロパティ
     * @param   strValue 更新用文字列
     */
    public void updateProp(String strCategory, String strName, String strProp, String strValue)
    {
        getPropsObject(strCategory, strName).setProperties(strProp, strValue);
    }

    /**
     * <p>カテゴリー・項目名からプロパティを更新する。</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @param   strProp プロパティ
     * @param   bValue 更新用boolean
     */
    public void updateProp(String strCategory, String strName, String strProp, boolean bValue)
    {
        getPropsObject(strCategory, strName).setProperties(strProp, String.valueOf(bValue));
    }

    /**
     * <p>カテゴリー・項目名からString型で返す。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String 値
     */
    public String toString(int iAttr, String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).toString(iAttr));
    }

    /**
     * <p>カテゴリー・項目名からint型で返す。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  int 値
     */
    public int toInteger(int iAttr, String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).toInteger(iAttr));
    }

    /**
     * <p>カテゴリー・項目名からboolean型で返す。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  boolean 値
     */
    public boolean toBoolean(int iAttr, String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).toBoolean(iAttr));
    }

    /**
     * <p>カテゴリー・項目名からfloat型で返す。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  float 値
     */
    public float toFloat(int iAttr, String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).toFloat(iAttr));
    }

    /**
     * <p>カテゴリー・項目名からlong型で返す。</p>
     * @param   iAttr 属性
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  long 値
     */
    public long toLong(int iAttr, String strCategory, String strName)
    {
        return(getPropsObject(strCategory, strName).toLong(iAttr));
    }

    /**
     * <p>オブジェクトを取得する。</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  ItemProps ItemPropsクラス
     */
    protected ItemProps getPropsObject(String strCategory, String strName)
    {
        ItemProps objItemProps  = null;
        String strKey           = editKey(strCategory, strName);
        String strID            = (String)m_hItemSystemIDMAP.get(strKey);

        if(strID == null) {
            // An unregistered key gets a new throwaway ItemProps with sequence -1, so reads see its
            // initial values and writes to it are lost rather than raising an error.
            objItemProps = new ItemProps(-1, strName, strName, strCategory);
        }
        else {
            objItemProps = getPropsObjectID(strID);
        }
        return(objItemProps);
    }

    /**
     * <p>項目IDからプロパティ情報を取得する。</p>
     * @param   strID 項目ID
     * @return  ItemProps ItemPropsクラス
     */
    protected ItemProps getPropsObjectID(String strID)
    {
        ItemProps objRet    = null;
        Integer intSeq  = (Integer)m_hPropertiesMAP.get(strID);

        if(intSeq == null) {
            //intSeqが得られなかった場合は、UnknownのItemPropsクラスを渡す。
            objRet = new ItemProps(0, "UNKNOWN", "UNKNOWN", "UNKNOWN");
        }
        else {
            int iSeq = intSeq.intValue();
            objRet   = m_objProp[iSeq];
        }
        return(objRet);
    }

    /**
     * <p>ユーザ項目名をシステム項目名へ変換する。</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String システム項目名
     */
    public String convUserNameToSystemName(String strCategory, String strName)
    {
        String strUserKey       = new String();
        String strSystemKey     = new String();
        String strItemID        = new String();
        String strConvName      = new String();

        strUserKey  = editKey(strCategory, strName);
        // A user name with no entry is returned unchanged.
        strSystemKey= (String)m_hItemUserIDMAP.get(strUserKey);
        //未登録のユーザ項目名の場合は変換しない
        strItemID   = (strSystemKey == null) ? null : (String)m_hItemSystemIDMAP.get(strSystemKey);

        if(strItemID == null) {
            strConvName = strName;
        }
        else {
            strConvName = getPropsObjectID(strItemID).getSystemName();
        }
        return(strConvName);
    }

    /**
     * <p>カテゴリー名、項目名から統計データを取得します。</p>
     * @param   strCategory カテゴリー
     * @param   strName 項目名
     * @return  String 統計データ
     */
    public String   getStatisticsData(String strCategory, String strName)
    {
        String strRet   = new String();
        // An unknown category or name gives the sequence -1 placeholder, which has no slot below.
        int iSeq = getSeq(strCategory, strName);

        String strType = getType(strCategory, strName);

        if(strType.equals("Numeric")) {
            //Type="Numeric"の場合
            long lRet = (long)m_objProp[iSeq].toInteger(ItemProps.DATA_KIND_COUNT) + (long)m_objProp[iSeq].toInteger(ItemProps.DATA_KIND_SAVE) - (long)m_objProp[iSeq].toInteger(ItemProps.DATA_KIND_RESET);
            if(lRet > Integer.MAX_VALUE)          lRet = Integer.MAX_VALUE;
            else if(lRet < Integer.MIN_VALUE)     lRet = Integer.MIN_VALUE;
            strRet = String.valueOf(lRet);
        }
        else if(strType.equals("Float")) {
            //Type="Float"の場合
            double dRet = (double)m_objProp[iSeq].toFloat(ItemProps.DATA_KIND_COUNT) + (double)m_objProp[iSeq].toFloat(ItemProps.DATA_KIND_SAVE) - (double)m_objProp[iSeq].toFloat(ItemProps.DATA_KIND_RESET);
            // Clamped to the float range in both directions; a result between the two limits
            // passes unchanged.
            if(dRet > Float.MAX_VALUE)          dRet = Float.MAX_VALUE;
            else if(dRet < -Float.MAX_VALUE)    dRet = -Float.MAX_VALUE;
            strRet = String.valueOf(dRet);
        }
        else if(strType.equals("Hours")) {
            //Type="Hours"の場合
            long lRetMax = 128849018820L;
            long lRetMin = -128849018880L;
            // Same running + saved - reset sum as Numeric, but in long and clamped to the fixed
            // limits set just above.
            long lRet = m_objProp[iSeq].toLong(ItemProps.DATA_KIND_COUNT) + m_objProp[iSeq].toLong(ItemProps.DATA_KIND_SAVE) - m_objProp[iSeq].toLong(ItemProps.DATA_KIND_RESET);
            if(lRet > lRetMax)          lRet = lRetMax;
            else if(lRet < lRetMin)     lRet = lRetMin;
            strRet = String.valueOf(lRet);
        }
        else {
            // For other types the live string wins, then the saved string, then the configured
            // default; an empty string counts as not set.
            String strData = m_objProp[iSeq].toString(ItemProps.DATA_KIND_COUNT);

            if(strData.length() <= 0) {
                strData = m_objProp[iSeq].toString(ItemProps.DATA_KIND_SAVE);
                if(strData.length() <= 0) {
                    strData = getDefautValue(strCategory, strName);
                }
            }
            strRet = strData;
        }
        return(strRet);
    }

    /**
     * <p>電源を投入した時刻を取得する</p>
     */
    public void setStartTime()
    {
        // Only the first call records the start time; m_lstartTime stays -1 until then, and later
        // calls leave it unchanged.
        if(m_lstartTime >= 0)
            return;

        m_lstartTime = System.currentTimeMillis();
    }

    /**
     * <p>通電時間をリセットする</p>
     */
    public void resetStartTime()
    {
        // Nothing to reset before setStartTime has run.
        if(m_lstartTime < 0)
            return;

        long lNow = System.currentTimeMillis();
        long lCountTime = 0;
        if(lNow >= m_lstartTime)
            lCountTime = lNow - m_lstartTime;
        else
            lCountTime = ((Long.MAX_VALUE - m_lstartTime) + lNow);
        // One minute in milliseconds.
        long lMinuteMillis = 1000 * 60;
        long lMinutes = lCountTime / lMinuteMillis;
        // Only the part of a minute already run is kept, so the powered count starts again from 0.
        if(lMinutes != 0)
            lCountTime = lCountTime % lMinuteMillis;
        m_lstartTime = lNow - lCountTime;
    }

    /**
     * <p>通電時間を取得する</p>
     * @return int　通電時間（分）
     */
    public int getHoursPowerdCount()
    {
        int     iRet = 0;

        // Returns 0 until setStartTime has run.
        if(m_lstartTime < 0)
            return(iRet);

        long lNow = System.currentTimeMillis();
        long lCountTime = 0;
        if(lNow >= m_lstartTime)
            lCountTime = lNow - m_lstartTime;
        else
            lCountTime = ((Long.MAX_VALUE - m_lstartTime) + lNow);
        long lMinuteMillis = 1000 * 60;
        lCountTime = lCountTime / lMinuteMillis;
        // Minutes powered, narrowed to int; a count beyond Integer.MAX_VALUE minutes wraps here.
        iRet = (int) lCountTime;
        return(iRet);
    }

    /**
     * <p>引数で指定されるSaveData.xmlから統計情報を読み込む。</p>
     * @param   strFileName XMLファイル名
     * @throws  JposException
     */
    public void readSaveData(String strFileName)
        throws JposException
    {
        // A separate parser instance, so the shared static m_objPars keeps the statistics settings
        // document.
        XMLPars objSaveData = new XMLPars(XMLPars.RESOURCE_SAVE);

        //Saveファイルを読み込む
        try {
            objSaveData.parse(strFileName);
        }
        catch (JposException e) {
            throw e;
        }
        //RootNodeを読み込む
        try {
            objSaveData.readRootNode("SaveData");
        }
        catch (JposException e) {
            throw e;
        }

        String[]    strCategorys        = getCommonPlusCategorys();
        //カテゴリを読み込む
        for(int i = 0; i < strCategorys.length; i++) {
            try {
                // Every category from getCommonPlusCategorys must be present in the file, or the
                // JposException stops the load.
                objSaveData.movePointerToChildNodeByName(strCategorys[i]);
            }
            catch (JposException e) {
                throw e;
            }
            while(objSaveData.hasMoreNodes()) {
                //項目の最新パラメータを補正する。
                String strItemName = objSaveData.getCurrentAttributeValue("Name");
                // An unknown item resolves to a throwaway ItemProps with sequence -1 and is skipped.
                int iSeq = getSeq(strCategorys[i], strItemName);

                //ProperiesのSeq値が-1（初期値）の場合、下記ループの処理を行わない
                if(iSeq == -1)
                    continue;

                while(objSaveData.hasMoreNodeElements()) {
                    String strDataName      = objSaveData.getCurrentAttributeValue("Name");
                    String strDataValue     = objSaveData.getCurrentAttributeValue("Value");

                    // "Reset" restores the baseline (attribute 2) and "Save" restores the saved
                    // count (attribute 3); other Data names are ignored.
                    if(strDataName.equals("Reset"))
                        m_objProp[iSeq].setData(ItemProps.DATA_KIND_RESET, strDataValue);
                    if(strDataName.equals("Save"))
                        m_objProp[iSeq].setData(ItemProps.DATA_KIND_SAVE, strDataValue);
                }
            }
            try {
                objSaveData.returnPointerToParentNode();
            }
            catch (JposException e) {
                throw e;
            }
        }
    }

    /**
     * <p>統計情報をXMLファイルに出力する。</p>
     * @param   strFileName XMLファイル名
     * @throws  JposException
     */
    public void writeSaveData(String strFileName)
        throws JposException
    {
        XMLPars objSaveData = new XMLPars(XMLPars.RESOURCE_SAVE);
        //NodeTypeRoot
        objSaveData.createEmptyDocument(4);
        objSaveData.createElement(1, "SaveData");
        //SaveDataのxml root
        objSaveData.setAttribute(1, "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        objSaveData.setAttribute(1, "xsi:noNamespaceSchemaLocation", "savedata.xsd");

        //PropertiesXMLクラスの追加作成（Properties情報の読み込み）
        XMLPars objProps = new XMLPars(XMLPars.RESOURCE_JAR);
        //プロパティ情報の読み込み
        String  strFileNameProp = getPropFileName();
        try {
            objProps.parse(strFileNameProp);
        }
        catch (JposException e) {
            throw e;
        }
        try {
            objProps.readRootNode("Statistics");
        }
        catch (JposException e) {
            throw e;
        }
        String[]    strCategorys        = getCommonPlusCategorys();
        //カテゴリを読み込む
        for(int i = 0; i < strCategorys.length; i++) {
            objSaveData.createElement(2, "Category");
            objSaveData.setAttribute(2, "Name", strCategorys[i]);

            try {
                objProps.movePointerToChildNodeByName(strCategorys[i]);
            }
            catch (JposException e) {
                throw e;
            }
            while(objProps.hasMoreNodes()) {
                //Saveファイルに出力する項目の選別
                String strItemName = objProps.getCurrentAttributeValue("Name");
                String strSave          = new String();
                //XMLに保存を行うか判定する
                boolean bSave = getSaveXML(strCategorys[i], strItemName);
                if(!bSave)
                    continue;

                //保存項目のシーケンス値
                int iSeq = getSeq(strCategorys[i], strItemName);

                //SaveDataXML作成
                objSaveData.createElement(3, "Item");
                objSaveData.setAttribute(3, "Name", strItemName);

                objSaveData.createElement(4, "Data");
                objSaveData.setAttribute(4, "Name", "Reset");
                objSaveData.setAttribute(4, "Type", "String");
                // The reset baseline is written as text so readSaveData can restore it into
                // attribute 2.
                objSaveData.setAttribute(4, "Value", m_objProp[iSeq].toString(ItemProps.DATA_KIND_RESET));
                objSaveData.appendNode(4);

                objSaveData.createElement(4, "Data");
                objSaveData.setAttribute(4, "Name", "Save");
                objSaveData.setAttribute(4, "Type", "String");

                String strType = getType(strCategorys[i], strItemName);
                if(strType.equals("Numeric")) {
                    //Typeが"Numeric"の場合
                    strSave = String.valueOf(m_objProp[iSeq].toInteger(ItemProps.DATA_KIND_SAVE));
                }
                else if(strType.equals("Float")) {
                    //Typeが"Float"の場合
                    strSave = String.valueOf(m_objProp[iSeq].toFloat(ItemProps.DATA_KIND_SAVE));
                }
                else if(strType.equals("Hours")) {
                    //Typeが"Hours"の場合
                    strSave = String.valueOf(m_objProp[iSeq].toLong(ItemProps.DATA_KIND_SAVE));
                }
                else {
                    // For other types the saved string is written, or the live string when nothing
                    // has been saved yet.
                    strSave = m_objProp[iSeq].toString(ItemProps.DATA_KIND_SAVE);
                    if(strSave.length() <= 0) {
                        strSave = m_objProp[iSeq].toString(ItemProps.DATA_KIND_COUNT);
                    }
                }
                objSaveData.setAttribute(4, "Value", strSave);
                objSaveData.appendNode(4);
                //ItemTagの終了
                objSaveData.appendNode(3);
            }
            //CategoryTagの終了
            objSaveData.appendNode(2);

            try {
                objProps.returnPointerToParentNode();
            }
            catch (JposException e) {
                throw e;
            }
        }
        //SaveDataXMLに文字コードをつけて出力する
        objSaveData.appendNode(1);
        try {
            objSaveData.serialize("UTF-8", strFileName);
        }
        catch (JposException e) {
            throw e;
        }
    }

    /**
     * <p>現在のプロパティ設定の内容を文字列にして返す</p>
     * @return  String プロパティ設定の内容
     */
    public String    getPropertiesString()
    {
        String strRet   = new String();

        Enumeration objKeys = m_hItemUserIDMAP.keys();
        while(objKeys.hasMoreElements()) {
            String strKey = (String)objKeys.nextElement();
            // Keys are "category.name" from editKey; a name containing a dot is cut at the second
            // token here, so the lookups below use only its first part.
            StringTokenizer objToken = new StringTokenizer(strKey, ".");
            String strCategory  = objToken.nextToken();
            String strName      = objToken.nextToken();

            strRet = strRet + "-----------------------------------------------------------\n";
            strRet = strRet + "< Statistics Item Key : " + strKey + ">\n";
            strRet = strRet + " Name        = " + strName + "\n";
            strRet = strRet + " SeqNo       = " + getSeq(strCategory, strName) + "\n";
            strRet = strRet + " SystemName  = " + getSystemName(strCategory, strName) + "\n";
            strRet = strRet + " UserName    = " + getUserName(strCategory, strName) + "\n";
            strRet = strRet + " CategoryName= " + getCategory(strCategory, strName) + "\n";
            strRet = strRet + " ItemID      = " + getId(strCategory, strName) + "\n";
            strRet = strRet + " GroupName   = " + getGroup(strCategory, strName) + "\n";
            strRet = strRet + " Type        = " + getType(strCategory, strName) + "\n";
            strRet = strRet + " Define      = " + getDefine(strCategory, strName) + "\n";
            strRet = strRet + " CapRetrieve = " + getCapRetrieve(strCategory, strName) + "\n";
            strRet = strRet + " CapUpdate   = " + getCapUpdate(strCategory, strName) + "\n";
            strRet = strRet + " CapReset    = " + getCapReset(strCategory, strName) + "\n";
            strRet = strRet + " SaveXML     = " + getSaveXML(strCategory, strName) + "\n";
            strRet = strRet + " ReadCommand = " + getReadCommand(strCategory, strName) + "\n";
            strRet = strRet + " UpdCommand  = " + getUpdateCommand(strCategory, strName) + "\n";
            strRet = strRet + " ResCommand  = " + getResetCommand(strCategory, strName) + "\n";
            strRet = strRet + " DefaultValue= " + getDefautValue(strCategory, strName) + "\n";
            strRet = strRet + " FailedValue = " + getFailedValue(strCategory, strName) + "\n";
        }
        return(strRet);
    }

    /**
     * <p>現在日時を取得する。(yyyy-mm-dd)</p>
     * @return  String 現在日時
     */
    public String getDate()
    {
        Calendar    cal     = Calendar.getInstance();
        int         iYear   = cal.get(Calendar.YEAR);
        int         iMonth  = cal.get(Calendar.MONTH) + 1;

        // Calendar.MONTH counts from 0, so after adding 1 it is 1 to 12 and this branch never
        // runs.
        if(iMonth > 12) {
            iMonth = 1;
            iYear  = iYear + 1;
        }
        String strYear;
        String strMonth;
        String strDay;
        strYear  = new String("" + iYear);
        strMonth = new String("" + iMonth);
        strDay   = new String("" + cal.get(Calendar.DAY_OF_MONTH));

        // Month and day are padded to two digits; for example March 5 gives "03" and "05".
        if(strMonth.trim().length() == 1)
            strMonth = "0" + strMonth.trim();
        if(strDay.trim().length() == 1)
            strDay = "0" + strDay.trim();

        String  strDate     = strYear + "-" + strMonth + "-" + strDay;
        return(strDate);
    }

}
