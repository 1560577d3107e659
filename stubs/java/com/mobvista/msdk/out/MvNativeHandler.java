// Stand-in for the Mobvista SDK's MvNativeHandler: registered views report clicks on a campaign
// through onClick().
package com.mobvista.msdk.out;

import android.view.View;

import java.util.Collections;
import java.util.List;

public class MvNativeHandler {

    public void registerView(View view, Campaign campaign) {
        registerView(view, Collections.singletonList(view), campaign);
    }

    public void registerView(View view, List<View> clickableViews, final Campaign campaign) {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MvNativeHandler.this.onClick(campaign);
                }
            });
        }
        onImpression();
    }

    /** Hooks for the loader that made the campaign. */
    protected void onClick(Campaign campaign) {}

    protected void onImpression() {}
}
