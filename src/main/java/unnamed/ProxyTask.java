/*
 * Concrete task that adds nothing to BaseProxyTask beyond binding a target.
 */
package unnamed;

public final class ProxyTask extends BaseProxyTask {
    public ProxyTask(ProxyTarget target) {
        super(target);
    }
}
