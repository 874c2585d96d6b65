// Stand-in under another name for BinderStub (a Play services binder stub base), which can't be had here.
package unnamed;

public class MapsBinderStub extends BinderStub {
    public MapsBinderStub(String descriptor) {
        super(descriptor);
    }
}
