/*
 * Posted by BackgroundFragment.onCreateView one second after the first load starts, to hide the
 * static refresh spinner.
 */
package com.valvolix.car.photo.edit.background;

class FragmentRefreshStopper implements Runnable {

    final BackgroundFragment fragment;

    FragmentRefreshStopper(BackgroundFragment backgroundFragment) {
        fragment = backgroundFragment;
    }

    @Override
    public void run() {
        BackgroundFragment.refreshLayout.setRefreshing(false);
    }
}
