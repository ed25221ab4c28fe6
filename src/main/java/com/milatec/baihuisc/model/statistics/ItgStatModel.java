package com.milatec.baihuisc.model.statistics;

/**
 * Points (佣金) of a month or day (Statistics/itgStat): 1 earned, 2 spent.
 */
public class ItgStatModel {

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
