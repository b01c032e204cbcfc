/*
 * Adds to the loader's service-instance contract a setter that takes the device's JposEntry
 * configuration.
 */
package jp.co.calvanor.jposcommon;

import jpos.config.JposEntry;
import jpos.loader.JposServiceInstance;

/**
 * 各デバイス共通の JavaPOS_CATEGORY依存の IF です。<BR>
 * JavaPOS_SERIESごとにそれぞれ用意されています。
 */
public interface EpsonJposServiceInstance extends JposServiceInstance
{
    void setEntry(JposEntry entry);
}
