// Stand-in under another name for BinderStub (a Play services binder stub base), which can't be had here.
package unnamed;

public class StubBase extends BinderStub {
    public StubBase(String descriptor) {
        super(descriptor);
    }
}
