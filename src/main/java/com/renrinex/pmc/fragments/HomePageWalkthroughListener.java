/*
 * Advances the home page showcase walkthrough on each click, using the fragment's counter field as
 * the step index. Step 0 moves the showcase to the signal target and step 1 to the weather target,
 * each with its own title and text. Step 2 hides the showcase and starts showOverLayWalkthrough2.
 * The counter rises after every click, so later clicks match no case and only count up.
 */
package com.renrinex.pmc.fragments;

import android.view.View;

import com.github.amlcurran.showcaseview.targets.Target;

class HomePageWalkthroughListener implements View.OnClickListener {
    
    final HomePageFragment homePageFragment;
    final Target signalTarget;
    final Target weatherTarget;
    
        /**
         * The caller supplies both targets, so the points the showcase moves to come from the
         * targets built outside this class.
         */
        HomePageWalkthroughListener(HomePageFragment fragment, Target target, Target target2) {
            this.homePageFragment = fragment;
            this.signalTarget = target;
            this.weatherTarget = target2;
        }
    
        @Override
        public void onClick(View view) {
            switch (this.homePageFragment.counter) {
                case 0:
                    this.homePageFragment.showcaseView.setTarget(this.signalTarget);
                    this.homePageFragment.showcaseView.setContentTitle("Internet Strength");
                    this.homePageFragment.showcaseView.setContentText("This shows the strength of your internet");
                    break;
                case 1:
                            this.homePageFragment.showcaseView.setTarget(this.weatherTarget);
                            this.homePageFragment.showcaseView.setContentTitle("Weather Icon");
                            this.homePageFragment.showcaseView.setContentText("Click here for weather details");
                    break;
                case 2:
                    this.homePageFragment.showcaseView.hide();
                    this.homePageFragment.showOverLayWalkthrough2();
                    break;
        }
                // The increment comes after the switch, so the first click uses step 0 while
                // counter starts at 0.
                HomePageFragment homePageFragment=this.homePageFragment;
                homePageFragment.counter++;
        }
}
