/*
 * Serializable holder of four strings named txmaintitle, txnum, txprice and txtitle, set and read
 * through plain accessors.
 */
package com.nortanex.loveman.info;

import java.io.Serializable;

public class GoodsBean implements Serializable {

    private static final long serialVersionUID = 6795234572104153082L;

    private String txmaintitle;
    private String txnum;
    private String txprice;
    private String txtitle;

    /**
     * The accessor pair spells TxMaintitle, so bean introspection sees a property txMaintitle
     * while the field is txmaintitle; field-based and accessor-based mapping expect different
     * keys.
     */
    public String getTxMaintitle() {
        return txmaintitle;
    }

    public String getTxnum() {
        return txnum;
    }

    public String getTxprice() {
        return txprice;
    }

    public String getTxtitle() {
        return txtitle;
    }

    public void setTxMaintitle(String txMaintitle) {
        this.txmaintitle = txMaintitle;
    }

    public void setTxnum(String txnum) {
        this.txnum = txnum;
    }

    public void setTxprice(String txprice) {
        this.txprice = txprice;
    }

    public void setTxtitle(String txtitle) {
        this.txtitle = txtitle;
    }

}
