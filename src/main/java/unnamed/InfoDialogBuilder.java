package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** A dialog of an image, an HTML text, a footer and further views, one under the other. */
public final class InfoDialogBuilder {
    public enum ImageAlign {
        left(Gravity.START), center(Gravity.CENTER_HORIZONTAL), right(Gravity.END);

        public final int gravity;

        ImageAlign(int gravity) {
            this.gravity = gravity;
        }
    }

    public final Context context;
    public final LinearLayout content;
    public String title;
    public int icon;

    public InfoDialogBuilder(Context context) {
        this.context = context;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(24, 16, 24, 16);
    }

    public static InfoDialogBuilder create(Context context) {
        return new InfoDialogBuilder(context);
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(int titleId) {
        title = context.getString(titleId);
    }

    public void setImage(int drawableId, ImageAlign align) {
        ImageView image = new ImageView(context);
        image.setImageResource(drawableId);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = align.gravity;
        content.addView(image, params);
    }

    public void setHtmlText(String html) {
        addView(htmlView(html));
    }

    public void setFooterText(String html) {
        addView(htmlView(html));
    }

    public TextView htmlView(String html) {
        TextView text = new TextView(context);
        text.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        text.setMovementMethod(LinkMovementMethod.getInstance());
        return text;
    }

    public void addView(View view) {
        content.addView(view);
    }

    public void show(DialogHelper callback) {
        ScrollView scroll = new ScrollView(context);
        scroll.addView(content);
        MessageDialogs.showViewDialogWithCallback(title, icon, scroll, callback);
    }
}
