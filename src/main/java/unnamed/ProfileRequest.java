package unnamed;

import org.json.JSONObject;

public final class ProfileRequest implements HeaderWriter
{
    public final boolean showName;
    
    public ProfileRequest(final boolean showName) {
        this.showName = showName;
    }
    
    @Override
    public ReadOnlyList<Pair<String, String>> buildParameters(final AuthSession session, final Pair<String, String>... params) {
        // Capacity is the caller's params plus the two pairs added below.
        final GrowableArray array = GrowableArray.createWithCapacity(Pair.class, params.length + 2);
        for (final Pair<String, String> pair : params) {
            array.add(pair);
        }
        // Caller params come first, followed by access_token and then show_name, which is "1" or
        // "0".
        array.add(Pair.of("access_token", session.getAccessToken()));
        String s;
        if (this.showName) {
            s = "1";
        }
        else {
            s = "0";
        }
        array.add(Pair.of("show_name", s));
        return array.readOnlyView();
    }
    
    @Override
    public String getUrl() {
        return "https://www.service.example/oauth2/profile.php";
    }
    
    @Override
    public void onResponse(final AuthAccount account, final JSONObject jsonObject) {
        // Records the flag this request was sent with; the response JSON is not read.
        account.setShowName(this.showName);
    }
}
