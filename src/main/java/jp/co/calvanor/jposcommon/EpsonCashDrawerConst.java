package jp.co.calvanor.jposcommon;

/**
 * Cash Drawer で使う JavaPOS_CATEGORY 依存の IF です。
 */
public interface EpsonCashDrawerConst
{
    //
    // (1) Direct I/O Data
    //
    /**
     * [Direct I/O Data]
     * Open drawer.
     */
    int DRW_DI_OPEN_DRAWER = 100;

}
