/*
 * Builds a tab showing a map image and buttons that open a map page, a forum page and three social
 * profiles. onCreateView inflates the layout and hands it to bindButtons, which wires each view to
 * one of the start methods. Every start method builds an ACTION_VIEW intent and passes it to
 * launchIntent. The profile methods first try an app-specific link and fall back to a web URL when
 * that attempt throws.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import de.solravik.floq.ui.R;

import fix.std.appl.FXAapplication;

/**
 * Tab showing a map and links to the map, the forum and social media profiles.
 */
public final class MiscMapFragment extends BaseActivity {

    
    /**
     * String resource ids, not URLs; startResourceLink passes them to getResourceUrl to get the
     * address to open.
     */
    public static final int floqForumLinkRes = R.string.NCQA_TAB_MAP_LINK_FLOQ_FORUM;
    public static final int floqMapLinkRes = R.string.NCQA_TAB_MAP_LINK_FLOQ_MAP;

    
    @Override
    public String getTitle() {
        // Fixed tag, also used as the log tag in onCreateView.
        return "NCQAuiMiscMapFragment";
    }

    
    @Override
    public String getTopBarTitle() {
        return StringResources.getString(
                R.string.NCQA_TAB_MAP_TOP_BAR_TITLE);
    }

    
    @Override
    public Drawable getTopBarIcon() {
        return null;
    }

    
    public static int getFloqMapLinkRes() {
        return floqMapLinkRes;
    }

    
    public static int getFloqForumLinkRes() {
        return floqForumLinkRes;
    }

    
    /**
     * Unlike the profile methods there is no fallback here, so any exception from launchIntent
     * reaches the click listener.
     */
    public final void startResourceLink(int resourceId) {
        String uri = getResourceUrl(resourceId);
        launchIntent(new Intent("android.intent.action.VIEW",
                Uri.parse(uri)));
    }

    
    public final void startGplusProfile(String uri) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            String name = "com.google.android.apps.plus";

            intent.setClassName(name,
                    "com.google.android.apps.plus.phone.UrlGatewayActivity");

            intent.putExtra("customAppUri", uri);
            launchIntent(intent);
        } catch (ActivityNotFoundException ex) {
            String temporary = "https://plus.google.com/";
            String temporary2 = temporary + uri + "/posts";

            launchIntent(new Intent("android.intent.action.VIEW",
                    Uri.parse(temporary2)));
        }
    }

    
    public final void startFacebookProfile(String uri) {
        try {
            String rgex = "fb://profile/" + uri;

            launchIntent(new Intent("android.intent.action.VIEW",
                    Uri.parse(rgex)));
        } catch (ActivityNotFoundException ex) {
            String temporary = "https://facebook.com/";
            String temporary2 = temporary + uri;

            launchIntent(new Intent("android.intent.action.VIEW",
                    Uri.parse(temporary2)));
        }
    }

    
    public final void startTwitterProfile(String uri) {
        try {
            PackageManager pm = getActivity().getPackageManager();
            String temporary = "com.twitter.android";
            pm.getPackageInfo(temporary, 0);
            String temporary2 = "twitter://user?user_id=";
            String temporary3 = temporary2 + uri;
            launchIntent(new Intent("android.intent.action.VIEW",
                    Uri.parse(temporary3)));
        } catch (Throwable ex) {
            String temporary4 = "https://twitter.com/account/redirect_by_id/";
            String temporary5 = temporary4 + uri;
            launchIntent(new Intent("android.intent.action.VIEW",
                    Uri.parse(temporary5)));
        }
    }


    /**
     * Expects the view inflated from ncqa_tab_map: a missing id makes findViewById return null and
     * the following setOnClickListener throw NullPointerException, and a different view type fails
     * the cast. The map image and the map button both open the map link, and the logo button opens
     * the forum link.
     */
    public final void bindButtons(View view) {
        ((ImageView) view.findViewById(R.id.ncqa_tab_map_mImgMap))
                .setOnClickListener(new ClickCallback() {
                    @Override
                    public void onClick() {
                        startResourceLink(getFloqMapLinkRes());
                    }
                });

        ImageButton imgGplus = (ImageButton) view.findViewById(R.id.ncqa_tab_map_mBtnGplus);
        ImageButton imgFacebook = (ImageButton) view.findViewById(R.id.ncqa_tab_map_mBtnFbook);
        ImageButton imgTwitter = (ImageButton) view.findViewById(R.id.ncqa_tab_map_mBtnTwitter);
        ImageButton imgLogo = (ImageButton) view.findViewById(R.id.ncqa_tab_map_mBtnFloq);

        imgGplus.setOnClickListener(new ClickCallback() {
            @Override
            public void onClick() {
                startGplusProfile("100000000000000000000");
            }
        });

        imgFacebook.setOnClickListener(new ClickCallback() {
            @Override
            public void onClick() {
                startFacebookProfile("100000000000000");
            }
        });

        imgTwitter.setOnClickListener(new ClickCallback() {
            @Override
            public void onClick() {
                startTwitterProfile("1000000000");
            }
        });

        imgLogo.setOnClickListener(new ClickCallback() {
            @Override
            public void onClick() {
                startResourceLink(getFloqForumLinkRes());
            }
        });

        ((Button) view.findViewById(R.id.ncqa_tab_map_mBtnMap)).setOnClickListener(
                new ClickCallback() {
                    @Override
                    public void onClick() {
                        startResourceLink(
                                getFloqMapLinkRes());
                    }
                });
    }

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Logs a line tagged with getTitle() only when FXAapplication.isDebug() is true.
        if (FXAapplication.isDebug()) {
            Logger2.debug(this.getTitle(), CommonUtils.getCallerMethodName(1));
        }
        // A null parent means the inflated view is not attached here; it is wired up and returned
        // unattached.
        View main = inflater.inflate(R.layout.ncqa_tab_map, null);
        this.bindButtons(main);
        return main;
    }

}
