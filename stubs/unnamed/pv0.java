// Stand-in for obfuscated ads SDK internals (pv0 and the twelve handlers of a ParameterTable), which can't be had here.
package unnamed;

public class pv0 {
    public final ParameterTable table;

    public pv0(ParameterTable table, Object unused) {
        this.table = table;
    }
}

class qv0 extends pv0 {
    qv0(ParameterTable table, Object unused) { super(table, unused); }
}

class rv0 extends pv0 {
    rv0(ParameterTable table, Object unused) { super(table, unused); }
}

class sv0 extends pv0 {
    sv0(ParameterTable table, Object unused) { super(table, unused); }
}

class tv0 extends pv0 {
    tv0(ParameterTable table, Object unused) { super(table, unused); }
}

class uv0 extends pv0 {
    uv0(ParameterTable table, Object unused) { super(table, unused); }
}

class vv0 extends pv0 {
    vv0(ParameterTable table, Object unused) { super(table, unused); }
}

class wv0 extends pv0 {
    wv0(ParameterTable table, Object unused) { super(table, unused); }
}

class xv0 extends pv0 {
    xv0(ParameterTable table, Object unused) { super(table, unused); }
}

class yv0 extends pv0 {
    yv0(ParameterTable table, Object unused) { super(table, unused); }
}

class zv0 extends pv0 {
    zv0(ParameterTable table, Object unused) { super(table, unused); }
}

class bw0 extends pv0 {
    bw0(ParameterTable table, Object unused) { super(table, unused); }
}

class cw0 extends pv0 {
    cw0(ParameterTable table, Object unused) { super(table, unused); }
}
