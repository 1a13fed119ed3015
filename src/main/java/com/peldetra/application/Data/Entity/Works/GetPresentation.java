/*
 * Holds a GetSlide array, and each slide carries its own order number.
 */
package com.peldetra.application.Data.Entity.Works;

public class GetPresentation {
    GetSlide[] slides;

    public GetSlide[] getSlides() {
        return slides;
    }

    public void setSlides(GetSlide[] slides) {
        this.slides = slides;
    }
}
