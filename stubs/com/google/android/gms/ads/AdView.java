// Stand-in for the ad SDK's banner view: the real one shows ads from an ad service, which is not
// rebuilt here. It is an empty view that the launcher pauses, resumes and destroys.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Empty in this stub; the SDK's AdView pauses, resumes and destroys its ad.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
