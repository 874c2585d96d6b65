/*
 * Endpoint that sends the caller's parameters together with the session's access token and a
 * show_name flag of "1" or "0" to a fixed profile URL. On a response it stores only its own flag
 * on the account and does not read the JSON body.
 */
package unnamed;

import org.json.JSONObject;

public final class ProfileRequest implements AuthEndpoint
{
    public final boolean showName;
    
    public ProfileRequest(final boolean showName) {
        this.showName = showName;
    }
    
    @Override
    public ImmutableList<KeyValuePair<String, String>> buildParams(final AuthToken session, final KeyValuePair<String, String>... params) {
        // The capacity is the caller's pairs plus the two added here, so the array never has to
        // grow; three params, for example, give a capacity of 5.
        final GrowableArray array = GrowableArray.createWithCapacity(KeyValuePair.class, params.length + 2);
        for (final KeyValuePair<String, String> pair : params) {
            array.add(pair);
        }
        array.add(KeyValuePair.of("access_token", session.getAccessToken()));
        String s;
        if (this.showName) {
            s = "1";
        }
        else {
            s = "0";
        }
        array.add(KeyValuePair.of("show_name", s));
        return array.readOnlyView();
    }
    
    @Override
    public String getUrl() {
        return "https://www.service.example/oauth2/profile.php";
    }
    
    @Override
    public void parseResponse(final AuthAccessor account, final JSONObject jsonObject) {
        account.setShowName(this.showName);
    }
}
