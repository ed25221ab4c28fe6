/*
 * Two text amounts with getters and setters; the field names and shape match ItgStatModel's one
 * for one, though the two classes are unrelated types.
 */
package com.milatec.baihuisc.model.statistics;

/**
 * Balance of a month or day (Statistics/balStat): 1 earned, 2 spent.
 */
public class BalStatModel {

    private String symbol_1;
    private String symbol_2;

    public String getSymbol_1() {
        return symbol_1;
    }

    public void setSymbol_1(String symbol_1) {
        this.symbol_1 = symbol_1;
    }

    public String getSymbol_2() {
        return symbol_2;
    }

    public void setSymbol_2(String symbol_2) {
        this.symbol_2 = symbol_2;
    }
}
