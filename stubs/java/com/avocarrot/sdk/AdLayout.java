/*
 * Stand-in for Avocarrot (ad network SDK, not rebuilt here): the views an ad is bound to.
 */
package com.avocarrot.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AdLayout {

    final TextView title;
    final TextView text;
    final TextView callToAction;
    final List<View> clickableViews;

    private AdLayout(BuilderWithView builder) {
        title = builder.title;
        text = builder.text;
        callToAction = builder.callToAction;
        clickableViews = builder.clickableViews;
    }

    public static class BuilderWithView {
        private final View view;
        private final List<View> clickableViews = new ArrayList<>();
        private TextView title;
        private TextView text;
        private TextView callToAction;

        public BuilderWithView(View view) {
            this.view = view;
        }

        public BuilderWithView setTitle(TextView title) {
            this.title = title;
            return this;
        }

        public BuilderWithView setText(TextView text) {
            this.text = text;
            return this;
        }

        public BuilderWithView setCallToAction(TextView callToAction) {
            this.callToAction = callToAction;
            return this;
        }

        /**
         * setIcon, like setAdChoices below, drops the view it is given, so bindView never fills
         * it; Avocarrot's builder keeps these views so the ad's icon and choices mark are shown.
         */
        public BuilderWithView setIcon(ImageView icon) {
            return this;
        }

        public BuilderWithView setAdChoices(ImageView adChoices) {
            return this;
        }

        public BuilderWithView addClickableView(View view) {
            if (view != null) {
                clickableViews.add(view);
            }
            return this;
        }

        public AdLayout build() {
            return new AdLayout(this);
        }
    }
}
