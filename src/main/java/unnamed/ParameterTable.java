/*
 * Plain record of 195 public int fields plus an array of twelve handler objects that each receive
 * this table when it is created. Letters A to M and a to z each have four fields (the base, then
 * 0, 1 and 2), while N to Z have three (the base, 0 and 1). No field has an initializer, so every
 * int starts at 0 until code outside this class assigns it. The table only holds this state;
 * nothing here reads or writes the ints.
 */
package unnamed;

public final class ParameterTable {
    /**
     * Public and mutable, so any code that holds the table or one of its handlers can change these
     * values.
     */
    public int fieldA;
    public int fieldA0;
    public int fieldA1;
    public int fieldA2;
    public int fieldB;
    public int fieldB0;
    public int fieldB1;
    public int fieldB2;
    public int fieldC;
    public int fieldC0;
    public int fieldC1;
    public int fieldC2;
    public int fieldD;
    public int fieldD0;
    public int fieldD1;
    public int fieldD2;
    public int fieldE;
    public int fieldE0;
    public int fieldE1;
    public int fieldE2;
    public int fieldF;
    public int fieldF0;
    public int fieldF1;
    public int fieldF2;
    public int fieldG;
    public int fieldG0;
    public int fieldG1;
    public int fieldG2;
    public int fieldH;
    public int fieldH0;
    public int fieldH1;
    public int fieldH2;
    public int fieldI;
    public int fieldI0;
    public int fieldI1;
    public int fieldI2;
    public int fieldJ;
    public int fieldJ0;
    public int fieldJ1;
    public int fieldJ2;
    public int fieldK;
    public int fieldK0;
    public int fieldK1;
    public int fieldK2;
    public int fieldL;
    public int fieldL0;
    public int fieldL1;
    public int fieldL2;
    public int fieldM;
    public int fieldM0;
    public int fieldM1;
    public int fieldM2;
    /**
     * From N onward the uppercase groups stop at index 1; there is no fieldN2 through fieldZ2.
     */
    public int fieldN;
    public int fieldN0;
    public int fieldN1;
    public int fieldO;
    public int fieldO0;
    public int fieldO1;
    public int fieldP;
    public int fieldP0;
    public int fieldP1;
    public int fieldQ;
    public int fieldQ0;
    public int fieldQ1;
    public int fieldR;
    public int fieldR0;
    public int fieldR1;
    public int fieldS;
    public int fieldS0;
    public int fieldS1;
    public int fieldT;
    public int fieldT0;
    public int fieldT1;
    public int fieldU;
    public int fieldU0;
    public int fieldU1;
    public int fieldV;
    public int fieldV0;
    public int fieldV1;
    public int fieldW;
    public int fieldW0;
    public int fieldW1;
    public int fieldX;
    public int fieldX0;
    public int fieldX1;
    public int fieldY;
    public int fieldY0;
    public int fieldY1;
    public int fieldZ;
    public int fieldZ0;
    public int fieldZ1;
    /**
     * The lowercase groups go back to four fields each, base through index 2.
     */
    public int fieldLowerA;
    public int fieldLowerA0;
    public int fieldLowerA1;
    public int fieldLowerA2;
    public int fieldLowerB;
    public int fieldLowerB0;
    public int fieldLowerB1;
    public int fieldLowerB2;
    public int fieldLowerC;
    public int fieldLowerC0;
    public int fieldLowerC1;
    public int fieldLowerC2;
    public int fieldLowerD;
    public int fieldLowerD0;
    public int fieldLowerD1;
    public int fieldLowerD2;
    public int fieldLowerE;
    public int fieldLowerE0;
    public int fieldLowerE1;
    public int fieldLowerE2;
    public int fieldLowerF;
    public int fieldLowerF0;
    public int fieldLowerF1;
    public int fieldLowerF2;
    public int fieldLowerG;
    public int fieldLowerG0;
    public int fieldLowerG1;
    public int fieldLowerG2;
    public int fieldLowerH;
    public int fieldLowerH0;
    public int fieldLowerH1;
    public int fieldLowerH2;
    public int fieldLowerI;
    public int fieldLowerI0;
    public int fieldLowerI1;
    public int fieldLowerI2;
    public int fieldLowerJ;
    public int fieldLowerJ0;
    public int fieldLowerJ1;
    public int fieldLowerJ2;
    public int fieldLowerK;
    public int fieldLowerK0;
    public int fieldLowerK1;
    public int fieldLowerK2;
    public int fieldLowerL;
    public int fieldLowerL0;
    public int fieldLowerL1;
    public int fieldLowerL2;
    public int fieldLowerM;
    public int fieldLowerM0;
    public int fieldLowerM1;
    public int fieldLowerM2;
    public int fieldLowerN;
    public int fieldLowerN0;
    public int fieldLowerN1;
    public int fieldLowerN2;
    public int fieldLowerO;
    public int fieldLowerO0;
    public int fieldLowerO1;
    public int fieldLowerO2;
    public int fieldLowerP;
    public int fieldLowerP0;
    public int fieldLowerP1;
    public int fieldLowerP2;
    public int fieldLowerQ;
    public int fieldLowerQ0;
    public int fieldLowerQ1;
    public int fieldLowerQ2;
    public int fieldLowerR;
    public int fieldLowerR0;
    public int fieldLowerR1;
    public int fieldLowerR2;
    public int fieldLowerS;
    public int fieldLowerS0;
    public int fieldLowerS1;
    public int fieldLowerS2;
    public int fieldLowerT;
    public int fieldLowerT0;
    public int fieldLowerT1;
    public int fieldLowerT2;
    public int fieldLowerU;
    public int fieldLowerU0;
    public int fieldLowerU1;
    public int fieldLowerU2;
    public int fieldLowerV;
    public int fieldLowerV0;
    public int fieldLowerV1;
    public int fieldLowerV2;
    public int fieldLowerW;
    public int fieldLowerW0;
    public int fieldLowerW1;
    public int fieldLowerW2;
    public int fieldLowerX;
    public int fieldLowerX0;
    public int fieldLowerX1;
    public int fieldLowerX2;
    public int fieldLowerY;
    public int fieldLowerY0;
    public int fieldLowerY1;
    public int fieldLowerY2;
    public int fieldLowerZ;
    public int fieldLowerZ0;
    public int fieldLowerZ1;
    public int fieldLowerZ2;
    /**
     * Filled once in the constructor; its length and order are fixed there.
     */
    public pv0[] handlers;

    public ParameterTable() {
        // Each handler gets this table as its first constructor argument and null as its second.
        // The order is not alphabetical: sv0 and tv0 come last at indexes 10 and 11, after bw0 and
        // cw0, so index-based lookups depend on this exact order.
        handlers = new pv0[]{new qv0(this,null),new rv0(this,null),new uv0(this,null),new vv0(this,null),new wv0(this,null),new xv0(this,null),new yv0(this,null),new zv0(this,null),new bw0(this,null),new cw0(this,null),new sv0(this,null),new tv0(this,null)};
    }
}
