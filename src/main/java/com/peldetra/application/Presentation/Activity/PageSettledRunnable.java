/*
 * Owned by a HomePageChangeListener. When run, it reads currentIndex at that moment, not at
 * creation, and shows that page.
 */
package com.peldetra.application.Presentation.Activity;

class PageSettledRunnable implements Runnable {
    final HomePageChangeListener owner;
    PageSettledRunnable(HomePageChangeListener owner) {
        this.owner = owner;
    }
    public void run() {
        owner.activity.showPage(owner.activity.currentIndex);
    }
}
