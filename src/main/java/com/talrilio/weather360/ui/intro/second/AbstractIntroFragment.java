package com.talrilio.weather360.ui.intro.second;

import com.talrilio.weather360.ui.base.ToolbarFragment;

/**
 * onSlideShown and onSlideHidden are emptied here, so the super calls from subclasses stop at this class.
 */
public abstract class AbstractIntroFragment extends ToolbarFragment {

    public void onSlideShown() {
    }

    public void onSlideHidden() {
    }
}
