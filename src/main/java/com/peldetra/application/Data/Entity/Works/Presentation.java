/*
 * Holds a Slide array. GetPresentation has the same shape with GetSlide elements.
 */
package com.peldetra.application.Data.Entity.Works;

public class Presentation {
    Slide[] slides;

    public Slide[] getSlides() {
        return slides;
    }

    public void setSlides(Slide[] slides) {
        this.slides = slides;
    }
}
