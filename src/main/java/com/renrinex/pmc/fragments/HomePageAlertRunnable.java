/*
 * Calls showAlertDialog with the fragment's msg; homePageFragment must be set before run.
 */
package com.renrinex.pmc.fragments;

class HomePageAlertRunnable implements Runnable {
    HomePageFragment homePageFragment;

    @Override
    public void run() {
        this.homePageFragment.showAlertDialog(this.homePageFragment.msg);
    }

}
