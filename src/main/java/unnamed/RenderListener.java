/*
 * Callback interface that receives the AdRequestContext of a rendered ad.
 */
package unnamed;

public interface RenderListener {
    void onRendered(AdRequestContext adRequestContext);
}
