/*
 * Creates providers only for ad configs that carry provider data, returning null otherwise; each
 * PendingRequests it creates gets the context, connection config, provider data and options, plus
 * the stored FontProviderQuery.
 */
package unnamed;

import androidx.annotation.Keep;

import android.content.Context;

@Keep
public final class ProviderFactoryImpl
        implements ProviderFactory
{

    public FontProviderQuery factory;

    public ProviderFactoryImpl( final FontProviderQuery factory ) {
        this.factory = factory;
    }

    @Override
    public final Provider createProvider(
        final Context context,
        final ConnectionConfig config,
        final AdConfig adConfig
    ) {
        if ( adConfig.providerData == null ) {
            return null;
        } else {
            return new PendingRequests( context, config, adConfig.providerData, adConfig.providerOptions, factory );
        }
    }

}
