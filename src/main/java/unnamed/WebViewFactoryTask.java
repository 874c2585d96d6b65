/*
 * Callable that builds an ad web view from captured settings. call() passes all eleven stored
 * values to WebViewFactory.create and wraps the result in zzarh. It then installs a web view
 * client made by AdsCore's client factory for the same view and clientFlag, plus a ChromeClient
 * bound to that view, and returns the view.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzarh;

import java.util.concurrent.Callable;

public final class WebViewFactoryTask implements Callable<Object> {

    public final Context context;

    public final WebViewConfig webViewConfig;

    public final String name;

    public final boolean flag;

    public final boolean clientFlag;

    public final AdContext adContext;

    public final ConnectionConfig connectionConfig;

    public final AdSettings adSettings;

    public final MetadataSource metadataSource;

    public final BridgeFactory bridgeFactory;

    public final SignalSource signalSource;

    /**
     * The constructor only stores the arguments; no work happens until call(), so the task can be
     * created now and run later.
     */
    public WebViewFactoryTask(Context context, WebViewConfig webViewConfig, String name, boolean flag, boolean clientFlag, AdContext adContext, ConnectionConfig connectionConfig, AdSettings adSettings, MetadataSource metadataSource, BridgeFactory bridgeFactory, SignalSource signalSource) {
        this.context = context;
        this.webViewConfig = webViewConfig;
        this.name = name;
        this.flag = flag;
        this.clientFlag = clientFlag;
        this.adContext = adContext;
        this.connectionConfig = connectionConfig;
        this.adSettings = adSettings;
        this.metadataSource = metadataSource;
        this.bridgeFactory = bridgeFactory;
        this.signalSource = signalSource;
    }

    @Override
    public final Object call() {
        // The fields are copied into locals before use; since every field is final, this behaves
        // the same as reading them directly.
        Context context = this.context;
        WebViewConfig webViewConfig = this.webViewConfig;
        String name = this.name;
        boolean flag = this.flag;
        boolean clientFlag = this.clientFlag;
        AdContext adContext = this.adContext;
        ConnectionConfig connectionConfig = this.connectionConfig;
        AdSettings adSettings = this.adSettings;
        MetadataSource metadataSource = this.metadataSource;
        BridgeFactory bridgeFactory = this.bridgeFactory;
        SignalSource signalSource = this.signalSource;
        // clientFlag is used twice: here by the factory and below by the client factory.
        AdWebView webView = new zzarh(WebViewFactory.create(context, webViewConfig, name, flag, clientFlag, adContext, connectionConfig, adSettings, metadataSource, bridgeFactory, signalSource));
        webView.setWebViewClient(AdsCore.getClientFactory().createClient(webView, clientFlag));
        webView.setWebChromeClient(new ChromeClient(webView));
        // Returned as Object to fit Callable<Object>, so callers must cast the result to
        // AdWebView.
        return webView;
    }
}
