// Stand-in under another name for BinderStub (a Play services binder stub base), which can't be had here.
package unnamed;

public class LocationBinderStub extends BinderStub {
    public LocationBinderStub(String descriptor) {
        super(descriptor);
    }
}
