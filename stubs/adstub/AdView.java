package adstub;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for an ad network's banner, which can't be had here: an empty view that loads and
 * shows nothing.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void load() {
    }

    public void destroy() {
    }
}
